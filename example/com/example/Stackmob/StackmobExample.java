/*
 * Builds Stackmob and StackmobClient, registers StackEvents on the global NeoForge bus, puts three
 * chickens one block apart at y 64 in a new level, ticks it and prints the custom name of the
 * first entity left.
 */
package com.example.Stackmob;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;

public class StackmobExample {

    public static void main(String[] args) {
        new Stackmob(BusBuilder.builder().build(), new ModContainer());
        new StackmobClient(new ModContainer());
        NeoForge.EVENT_BUS.register(StackEvents.class);

        ServerLevel level = new ServerLevel();
        for (int x = 0; x < 3; x++) {
            var chicken = EntityType.CHICKEN.create(level, EntitySpawnReason.COMMAND);
            chicken.setPos(x, 64, 0);
            level.addFreshEntity(chicken);
        }
        // The loop bound of 400 with <= gives 401 ticks, the same count the tests wait before they
        // check a merge.
        for (int tick = 0; tick <= 400; tick++) level.tick();
        System.out.println(level.entities.get(0).getCustomName().getString());
    }
}
