// Stand-in for NeoForge's RenderGuiEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {
    /** Posted before the GUI (HUD) draws. */
    public static class Pre extends RenderGuiEvent {}
}
