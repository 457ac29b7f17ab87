// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Animal extends Mob {
    private boolean inLove;

    public Animal(EntityType<?> type, Level level) { super(type, level); }

    public boolean isFood(ItemStack stack) { return stack.getItem() == Items.WHEAT; }
    public int getAge() { return isBaby() ? -24000 : 0; }
    /**
     * Love is a plain flag here that never runs out, unlike Minecraft's countdown timer.
     */
    public void setInLove(Player player) { inLove = true; }
    public boolean isInLove() { return inLove; }
    public boolean canFallInLove() { return !inLove; }
}
