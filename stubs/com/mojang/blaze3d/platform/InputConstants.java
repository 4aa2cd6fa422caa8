// Stand-in for Minecraft's InputConstants: the key code and key type the mod names.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_H = 72;

    public enum Type { KEYSYM }
}
