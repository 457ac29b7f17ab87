// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    private int size = 1;

    public Slime(EntityType<?> type, Level level) { super(type, level); }

    public int getSize() { return size; }
    /**
     * Stores the size unclamped and ignores resetHealth, unlike Minecraft.
     */
    public void setSize(int size, boolean resetHealth) { this.size = size; }
}
