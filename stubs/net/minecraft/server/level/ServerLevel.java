// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    public final List<ItemStack> drops = new ArrayList<>();

    /**
     * Only posts the event and counts ticks; Minecraft also runs each entity's own tick.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isAlive()) {
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
                entity.tickCount++;
            }
        }
    }
}
