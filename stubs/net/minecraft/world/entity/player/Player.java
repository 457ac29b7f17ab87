// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
    private final Abilities abilities = new Abilities();

    public static class Abilities { public boolean instabuild; }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public Abilities getAbilities() { return abilities; }
}
