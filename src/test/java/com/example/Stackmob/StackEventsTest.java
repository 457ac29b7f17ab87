/*
 * Checks how StackEvents merges, splits and kills stacked mobs by driving it only through the
 * NeoForge bus and simple levels. Helpers spawn a mob with a preset STACK_COUNT, tick a level a
 * fixed number of times, or post a main-hand interaction. Each test then reads the level's entity
 * list, stack counts, custom names and items. Bus registration happens once for the class, while
 * each test gets its own level. Several tests build extra levels so that one case cannot merge
 * into another.
 */
package com.example.Stackmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StackEventsTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty level.
     */
    final ServerLevel level = new ServerLevel();

    /**
     * Runs once before all tests, because the bus is static and outlives any one test instance.
     */
    @BeforeAll
    static void startMod() {
        new Stackmob(BusBuilder.builder().build(), new ModContainer());
        NeoForge.EVENT_BUS.register(StackEvents.class);
    }

    static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, int count) {
        T mob = type.create(level, EntitySpawnReason.COMMAND);
        // X is the entity count before adding, so mobs sit one block apart in spawn order; the
        // third mob spawned goes to x 2.
        mob.setPos(level.entities.size(), 64, 0);
        // The stack size is set before the mob joins the level, so the first tick already sees it.
        mob.setData(Stackmob.STACK_COUNT, count);
        level.addFreshEntity(mob);
        return mob;
    }

    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static PlayerInteractEvent.EntityInteract interact(Player player, ItemStack held, Mob target) {
        // The event carries only the hand, so the item must be in that hand before posting; the
        // posted event is returned so tests can read its cancellation.
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
    }

    @Test
    void mobsOfOneKindMergeIntoOneNamedStack() {
        for (int i = 0; i < 3; i++) spawn(level, EntityType.CHICKEN, 1);
        tick(level, 401);
        assertEquals(1, level.entities.size());
        assertEquals(3, level.entities.get(0).getData(Stackmob.STACK_COUNT));
        assertEquals("Chicken x3", level.entities.get(0).getCustomName().getString());

        // A second level keeps this case away from the merged chickens; the named, persistent Bob
        // is expected to keep its own name with the merged count added.
        ServerLevel named = new ServerLevel();
        spawn(named, EntityType.CHICKEN, 1);
        var bob = spawn(named, EntityType.CHICKEN, 1);
        bob.setCustomName(Component.literal("Bob"));
        bob.setPersistenceRequired();
        tick(named, 401);
        assertEquals("Bob x2", bob.getCustomName().getString());
    }

    /**
     * Both mobs are expected to still exist after 401 ticks, so the change setUpSecond makes on
     * the second mob must block merging.
     */
    static <T extends Mob> void assertApart(EntityType<T> type, int first, int second, Consumer<T> setUpSecond) {
        ServerLevel level = new ServerLevel();
        spawn(level, type, first);
        setUpSecond.accept(spawn(level, type, second));
        tick(level, 401);
        assertEquals(2, level.entities.size());
    }

    @Test
    void rulesKeepMobsApart() {
        // Villagers stay apart even with no change; for the other kinds, one difference (baby, in
        // love, slime size 2, black wool or sheared) is enough to keep two mobs apart.
        assertApart(EntityType.VILLAGER, 1, 1, mob -> {});
        assertApart(EntityType.CHICKEN, 1, 1, chicken -> chicken.setBaby(true));
        assertApart(EntityType.CHICKEN, 1, 1, chicken -> chicken.setInLove(new Player()));
        assertApart(EntityType.SLIME, 1, 1, slime -> slime.setSize(2, true));
        assertApart(EntityType.SHEEP, 1, 1, sheep -> sheep.setColor(DyeColor.BLACK));
        assertApart(EntityType.SHEEP, 1, 1, sheep -> sheep.setSheared(true));
        // Two plain chickens with counts 45 and 6, which sum to 51, also stay apart, so a merge is
        // refused past some total size.
        assertApart(EntityType.CHICKEN, 45, 6, chicken -> {});
    }

    @Test
    void aStackDiesOneAtATime() {
        var dying = spawn(level, EntityType.CHICKEN, 5);
        dying.setBaby(true);
        dying.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.EGG));
        // A death posted for a stack of 5 is expected to leave a new entity of count 4 that keeps
        // the baby state and takes the head item, so the dying mob's head slot ends at count 0.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(dying));
        // Discarding removes the dying chicken from index 0, so the survivor, added after it, is
        // then at index 0.
        dying.discard();
        var survivor = (Mob) level.entities.get(0);
        assertEquals(4, survivor.getData(Stackmob.STACK_COUNT));
        assertEquals("Chicken x4", survivor.getCustomName().getString());
        assertTrue(survivor.isBaby());
        assertSame(Items.EGG, survivor.getItemBySlot(EquipmentSlot.HEAD).getItem());
        assertEquals(0, dying.getItemBySlot(EquipmentSlot.HEAD).getCount());

        var slime = spawn(level, EntityType.SLIME, 5);
        slime.setSize(2, true);
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(slime));
        // The level then holds the survivor, the slime and this chicken, so a count of 3 shows
        // that neither the size-2 slime stack nor the single chicken got a replacement.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(spawn(level, EntityType.CHICKEN, 1)));
        assertEquals(3, level.entities.size());
    }

    @Test
    void shearingSplitsOffTheShornSheep() {
        var sheep = spawn(level, EntityType.SHEEP, 3);
        sheep.setColor(DyeColor.BLACK);
        sheep.setCustomName(Component.literal("Sheep x3"));
        // The shorn sheep is expected to end as a lone, unnamed count of 1, while a clone at index
        // 1 carries the other 2 and keeps the black wool.
        interact(new Player(), new ItemStack(Items.SHEARS), sheep);
        assertEquals(1, sheep.getData(Stackmob.STACK_COUNT));
        assertFalse(sheep.hasCustomName());
        Sheep clone = (Sheep) level.entities.get(1);
        assertEquals(2, clone.getData(Stackmob.STACK_COUNT));
        assertEquals("Sheep x2", clone.getCustomName().getString());
        assertEquals(DyeColor.BLACK, clone.getColor());
    }

    @Test
    void feedingSplitsOffOnePartnerInLove() {
        var stack = spawn(level, EntityType.CHICKEN, 3);
        Player player = new Player();
        ItemStack wheat = new ItemStack(Items.WHEAT, 5);
        // Wheat on a stack of 3 should use one item (5 to 4), cancel the event with SUCCESS, and
        // split off one chicken in love as a new entity, leaving the stack at 2.
        var event = interact(player, wheat, stack);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(4, wheat.getCount());
        assertEquals(2, stack.getData(Stackmob.STACK_COUNT));
        assertTrue(((Animal) level.entities.get(1)).isInLove());

        // With instabuild on, a second feeding must leave the wheat at 4.
        player.getAbilities().instabuild = true;
        interact(player, wheat, stack);
        assertEquals(4, wheat.getCount());
    }

    @Test
    void stackedChickensLayEggs() {
        ServerLevel single = new ServerLevel();
        // The 50-count chicken goes into the shared level and the single one into its own level;
        // after 4000 ticks only the stack has dropped an egg.
        spawn(level, EntityType.CHICKEN, 50);
        spawn(single, EntityType.CHICKEN, 1);
        tick(level, 4000);
        tick(single, 4000);
        assertSame(Items.EGG, level.drops.get(0).getItem());
        assertTrue(single.drops.isEmpty());
    }
}
