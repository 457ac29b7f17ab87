/*
 * Lets nearby mobs of the same kind merge into one entity whose STACK_COUNT attachment holds how
 * many mobs it stands for, and splits them apart again on death, shearing and breeding. The tick
 * handler runs on the server and lets an older mob absorb matching neighbours within 4 blocks, up
 * to a total of 50, discarding each one it absorbs. The death handler spawns a copy carrying the
 * count minus one. The interaction handler peels single animals off a stack for shears or breeding
 * food. updateName keeps a visible " xN" name tag in step with every count change.
 */
package com.example.Stackmob;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = Stackmob.MODID)
public class StackEvents {

    @SubscribeEvent
    public static void onMobTick(EntityTickEvent.Pre event) {
        // Only server-side Mob entities are handled; the client copy and non-mob entities return
        // at once.
        if (event.getEntity().level().isClientSide() || !(event.getEntity() instanceof Mob self)) return;

        if (self.getType() == EntityType.VILLAGER || self.getType() == EntityType.WANDERING_TRADER) {
            return;
        }
        if (self instanceof Animal animal) {
            // An animal in love mode neither absorbs others here nor is absorbed by the filter
            // below, so a breeding pair stays apart.
            if (animal.isInLove()) return;
        }

        // The attachment defaults to 1, so a mob that never stacked reads as a single mob.
        int currentStack = self.getData(Stackmob.STACK_COUNT);

        if (self.getType() == EntityType.CHICKEN && currentStack > 1) {
            // Each extra chicken adds one chance in 6000 per tick, so a stack of 10 has a 9/6000
            // chance per tick and lays about one egg every 667 ticks.
            if (self.getRandom().nextInt(6000) < (currentStack - 1)) {
                // The difference of two random floats lies between -1 and 1, giving a pitch
                // between 0.8 and 1.2.
                self.playSound(SoundEvents.CHICKEN_EGG, 1.0F, (self.getRandom().nextFloat() - self.getRandom().nextFloat()) * 0.2F + 1.0F);

                // spawnAtLocation requires a ServerLevel
                if (self.level() instanceof ServerLevel serverLevel) {
                    self.spawnAtLocation(serverLevel, new ItemStack(Items.EGG));
                }
            }
        }

        // Merging runs only once every 20 ticks, only after the mob has lived 400 ticks, and stops
        // once the stack reaches the cap of 50.
        if (self.tickCount % 20 != 0) return;
        if (self.tickCount < 400) return;
        if (currentStack >= 50) return;

        AABB box = self.getBoundingBox().inflate(4.0);
        // The search uses the mob's runtime class, so only entities of that class or its
        // subclasses are candidates.
        Class<Mob> mobClass = (Class<Mob>) self.getClass();

        List<Mob> neighbors = self.level().getEntitiesOfClass(mobClass, box, mob -> {
            // Candidates must be alive and old enough, must match self in being a baby or adult,
            // must not be in love and must not require persistence.
            if (mob == self || !mob.isAlive() || mob.isBaby() != self.isBaby()) return false;
            if (mob.tickCount < 400) return false;
            if (mob instanceof Animal neighborAnimal && neighborAnimal.isInLove()) return false;
            if (mob.isPersistenceRequired()) return false;

            // Slimes merge only at equal size, and sheep only when both are unsheared and share a
            // colour, so the copies made on death or when split off look like the original.
            if (self instanceof Slime selfSlime && mob instanceof Slime neighborSlime) {
                if (selfSlime.getSize() != neighborSlime.getSize()) return false;
            }
            if (self instanceof Sheep selfSheep && mob instanceof Sheep neighborSheep) {
                if (selfSheep.isSheared() || neighborSheep.isSheared()) return false;
                if (selfSheep.getColor() != neighborSheep.getColor()) return false;
            }
            return true;
        });

        for (Mob neighbor : neighbors) {
            int neighborStack = neighbor.getData(Stackmob.STACK_COUNT);

            // A neighbour that would push the total past 50 is skipped, not split; with 45
            // stacked, a neighbour of 8 is passed over and a later one of 3 brings the count to
            // 48.
            if (currentStack + neighborStack <= 50) {
                currentStack += neighborStack;
                self.setData(Stackmob.STACK_COUNT, currentStack);

                updateName(self, currentStack);
                // The count is stored and the name updated before the neighbour is removed, so its
                // members are carried over.
                neighbor.discard();
            }
        }
    }

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        if (event.getEntity().level().isClientSide() || !(event.getEntity() instanceof Mob self)) return;

        if (self.getType() == EntityType.VILLAGER || self.getType() == EntityType.WANDERING_TRADER) return;
        // Slimes larger than size 1 get no survivor here, so the rest of their stack is not
        // respawned.
        if (self instanceof Slime slime && slime.getSize() > 1) return;

        int currentStack = self.getData(Stackmob.STACK_COUNT);

        if (currentStack > 1) {
            // One death removes one member: a new entity of the same type takes the dead mob's
            // place with the count minus one, so a stack of 5 leaves a survivor stack of 4.
            Mob survivor = (Mob) self.getType().create(self.level(), EntitySpawnReason.COMMAND);

            if (survivor != null) {
                survivor.setPos(self.getX(), self.getY(), self.getZ());
                survivor.setYRot(self.getYRot());
                survivor.setXRot(self.getXRot());
                survivor.setYHeadRot(self.getYHeadRot());

                if (self.isBaby()) survivor.setBaby(true);

                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // copyAndClear moves each equipped item to the survivor and empties the dead
                    // mob's slot, so the gear is carried over rather than copied.
                    survivor.setItemSlot(slot, self.getItemBySlot(slot).copyAndClear());
                }

                if (self instanceof Slime oldSlime && survivor instanceof Slime newSlime) {
                    newSlime.setSize(oldSlime.getSize(), true);
                }
                if (self instanceof Sheep oldSheep && survivor instanceof Sheep newSheep) {
                    newSheep.setColor(oldSheep.getColor());
                    newSheep.setSheared(oldSheep.isSheared());
                }

                int newCount = currentStack - 1;
                survivor.setData(Stackmob.STACK_COUNT, newCount);
                // The survivor is new and has no custom name, so its label is built from the type
                // name; when the count reaches 1, no label is set.
                updateName(survivor, newCount);

                self.level().addFreshEntity(survivor);
            }
        }
    }

    @SubscribeEvent
    public static void onAnimalInteract(PlayerInteractEvent.EntityInteract event) {
        // No side check happens here, so both client and server reach the branches below, and only
        // stacks larger than one are handled.
        if (!(event.getTarget() instanceof Animal animal)) return;

        int currentStack = animal.getData(Stackmob.STACK_COUNT);
        if (currentStack <= 1) return;

        ItemStack itemInHand = event.getEntity().getItemInHand(event.getHand());

        // --- SHEARING ---
        if (animal instanceof Sheep sheep && itemInHand.getItem() instanceof ShearsItem && !sheep.isSheared() && !sheep.isBaby()) {
            if (!event.getLevel().isClientSide()) {
                int newStack = currentStack - 1;
                sheep.setData(Stackmob.STACK_COUNT, 1);
                updateName(sheep, 1);

                Sheep clone = (Sheep) sheep.getType().create(sheep.level(), EntitySpawnReason.COMMAND);
                if (clone != null) {
                    clone.setPos(sheep.getX(), sheep.getY(), sheep.getZ());
                    clone.setYRot(sheep.getYRot());
                    clone.setColor(sheep.getColor());
                    clone.setSheared(false);
                    clone.setData(Stackmob.STACK_COUNT, newStack);
                    updateName(clone, newStack);
                    sheep.level().addFreshEntity(clone);
                }
            }
            return;
        }

        // --- BREEDING ---
        if (animal.isFood(itemInHand) && animal.getAge() == 0 && animal.canFallInLove()) {

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);

            if (!event.getLevel().isClientSide()) {
                // Players in instant-build mode keep their item.
                if (!event.getEntity().getAbilities().instabuild) {
                    itemInHand.shrink(1);
                }

                int newStack = currentStack - 1;
                animal.setData(Stackmob.STACK_COUNT, newStack);
                updateName(animal, newStack);

                Animal partner = (Animal) animal.getType().create(animal.level(), EntitySpawnReason.COMMAND);
                if (partner != null) {
                    partner.setPos(animal.getX(), animal.getY(), animal.getZ());
                    partner.setYRot(animal.getYRot());

                    if (animal instanceof Sheep oldSheep && partner instanceof Sheep newSheep) {
                        newSheep.setColor(oldSheep.getColor());
                        newSheep.setSheared(oldSheep.isSheared());
                    }

                    partner.setData(Stackmob.STACK_COUNT, 1);

                    partner.setInLove(event.getEntity());
                    animal.level().addFreshEntity(partner);
                }
            }
        }
    }

    /**
     * Labels take the form "<base> xN". The base is the current custom name up to its last " x",
     * or else the type's display name, so "Cow x7" becomes "Cow x9" at 9. At a count of 1, a name
     * containing " x" is cleared and hidden, while other custom names stay. Counts below 1 change
     * nothing.
     */
    private static void updateName(Mob mob, int count) {
        if (count > 1) {
            String baseName = mob.getType().getDescription().getString();
            if (mob.hasCustomName()) {
                String currentName = mob.getCustomName().getString();
                if (currentName.contains(" x")) {
                    baseName = currentName.substring(0, currentName.lastIndexOf(" x"));
                } else {
                    baseName = currentName;
                }
            }

            mob.setCustomName(Component.literal(baseName + " x" + count));
            mob.setCustomNameVisible(true);
        }
        else if (count == 1) {
            String currentName = mob.hasCustomName() ? mob.getCustomName().getString() : "";
            if (currentName.contains(" x")) {
                mob.setCustomName(null);
                mob.setCustomNameVisible(false);
            }
        }
    }
}
