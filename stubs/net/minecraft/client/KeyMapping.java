// Stand-in for Minecraft's KeyMapping: counts presses until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final int key;
    private int clicks;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    /** Host side: one press of the given key, for every registered mapping bound to it. */
    public static void click(int key) {
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            if (mapping.key == key) mapping.clicks++;
        }
    }
}
