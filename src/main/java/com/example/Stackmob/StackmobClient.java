/*
 * Client-side mod class for the same mod id; its constructor is empty and it declares no event
 * handlers.
 */
package com.example.Stackmob;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;

@Mod(Stackmob.MODID)
@EventBusSubscriber(modid = Stackmob.MODID, value = Dist.CLIENT)
public class StackmobClient {

    public StackmobClient(ModContainer container) {
    }
}
