// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private final Random random = new Random();
    private final Map<Supplier<?>, Object> attachments = new HashMap<>();
    private double x, y, z;
    private float yRot, xRot;
    private boolean alive = true;
    private Component customName;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Random getRandom() { return random; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getYRot() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getXRot() { return xRot; }

    public AABB getBoundingBox() { return new AABB(x, y, z, x + 1, y + 1, z + 1); }
    public boolean isAlive() { return alive; }
    public void discard() { alive = false; level.entities.remove(this); }

    /**
     * Plays nothing here, while Minecraft plays the sound.
     */
    public void playSound(SoundEvents sound, float volume, float pitch) {}
    /**
     * Only appends to the level's drops list; Minecraft spawns an item entity.
     */
    public void spawnAtLocation(ServerLevel level, ItemStack stack) { level.drops.add(stack); }

    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    /**
     * Ignored here; Minecraft stores whether the name is shown.
     */
    public void setCustomNameVisible(boolean visible) {}

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.getOrDefault(type, type.get().defaultValue().get());
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) { attachments.put(type, value); }
}
