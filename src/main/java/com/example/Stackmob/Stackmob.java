/*
 * Main mod class: it registers one integer attachment, stack_count, which defaults to 1 and is
 * saved through the integer codec; the event handlers use it as each mob's stack size.
 */
package com.example.Stackmob;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(Stackmob.MODID)
public class Stackmob {
    public static final String MODID = "stackmob";

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MODID);

    public static final Supplier<AttachmentType<Integer>> STACK_COUNT = ATTACHMENTS.register(
            "stack_count", () -> AttachmentType.builder(() -> 1).serialize(Codec.INT).build()
    );

    public Stackmob(IEventBus modEventBus, ModContainer modContainer) {
        // The deferred register is bound to the mod event bus here, so STACK_COUNT resolves at
        // runtime.
        ATTACHMENTS.register(modEventBus);
    }
}
