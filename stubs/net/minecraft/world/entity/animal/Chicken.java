// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Lays no eggs of its own here, unlike Minecraft's Chicken.
 */
public class Chicken extends Animal {
    public Chicken(EntityType<?> type, Level level) { super(type, level); }
}
