// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerInteractEvent {
    public static class EntityInteract extends Event implements ICancellableEvent {
        private final Player player;
        private final InteractionHand hand;
        private final Entity target;
        /**
         * Starts as null here, while NeoForge starts it at PASS.
         */
        private InteractionResult cancellationResult;

        public EntityInteract(Player player, InteractionHand hand, Entity target) { this.player = player; this.hand = hand; this.target = target; }

        public Player getEntity() { return player; }
        public InteractionHand getHand() { return hand; }
        public Entity getTarget() { return target; }
        /**
         * Read from the target here; NeoForge reads the player's level.
         */
        public Level getLevel() { return target.level(); }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
    }
}
