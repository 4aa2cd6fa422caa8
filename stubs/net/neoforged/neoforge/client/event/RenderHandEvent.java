// Stand-in for NeoForge's RenderHandEvent: the first-person hand pass is about to draw.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RenderHandEvent extends Event {}
