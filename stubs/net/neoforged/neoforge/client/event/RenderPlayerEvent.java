// Stand-in for NeoForge's RenderPlayerEvent: posted around one player's draw.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;

    /**
     * Only the player here; NeoForge's event also carries renderer, pose stack, buffers and light.
     */
    protected RenderPlayerEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player) {
            super(player);
        }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player player) {
            super(player);
        }
    }
}
