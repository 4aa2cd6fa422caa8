/*
 * Declares the in-game key mapping, bound to H by default, whose clicks the tick handler consumes
 * to open the config screen; it works once onRegisterKeyMappings adds it during the registration
 * event.
 */
package net.valridex.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public final class KeyBindings {

    public static final KeyMapping OPEN_CONFIG = new KeyMapping(
            "key.valridex.open_config",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_H,
            "key.categories.valridex"
    );

    private KeyBindings() {}

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_CONFIG);
    }
}
