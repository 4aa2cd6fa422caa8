// Stand-in for Minecraft's Component: a lang key with arguments.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    /** The loaded lang file's entries, filled by the loader. */
    public static final Map<String, String> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // An unknown key shows as itself, as in the game.
        return String.format(LANG.getOrDefault(key, key), shown);
    }
}
