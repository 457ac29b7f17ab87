// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Not an entity here, unlike Minecraft's Player, which is a LivingEntity.
 */
public class Player {
    private ItemStack mainHand = ItemStack.EMPTY;
    private final Abilities abilities = new Abilities();

    public static class Abilities { public boolean instabuild; }

    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
    public Abilities getAbilities() { return abilities; }
}
