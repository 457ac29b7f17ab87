// Stand-in for Minecraft.
package net.minecraft.sounds;

public enum SoundEvents { CHICKEN_EGG }
