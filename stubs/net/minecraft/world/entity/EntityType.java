// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(String description, BiFunction<EntityType<T>, Level, T> factory) {
    public static final EntityType<Mob> VILLAGER = new EntityType<>("Villager", Mob::new);
    public static final EntityType<Mob> WANDERING_TRADER = new EntityType<>("Wandering Trader", Mob::new);
    public static final EntityType<Chicken> CHICKEN = new EntityType<>("Chicken", Chicken::new);
    public static final EntityType<Sheep> SHEEP = new EntityType<>("Sheep", Sheep::new);
    public static final EntityType<Slime> SLIME = new EntityType<>("Slime", Slime::new);

    /**
     * The spawn reason is ignored and a new entity is always built, while Minecraft's create can
     * return null.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }

    public Component getDescription() { return Component.literal(description); }
}
