// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
    public static final Item EGG = new Item(), WHEAT = new Item(), SHEARS = new ShearsItem();
}
