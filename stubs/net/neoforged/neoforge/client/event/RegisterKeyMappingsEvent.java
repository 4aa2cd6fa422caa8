// Stand-in for NeoForge's RegisterKeyMappingsEvent: adds mappings to the game's options.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        Minecraft.getInstance().options.keyMappings.add(key);
    }
}
