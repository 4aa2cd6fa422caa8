/*
 * Lists each Config boolean as a button labelled with its translated name and current state,
 * followed by a Done button. A press flips the value in memory and relabels only that button,
 * while onClose writes Config.SPEC to disk and returns to the screen that opened this one.
 */
package net.valridex.client;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * One ON/OFF button per config value. A press takes effect on the next frame; closing saves the file.
 */
public final class ArmorHideScreen extends Screen {

    /**
     * List order is button order, with Done added after all of them.
     */
    private static final List<ModConfigSpec.BooleanValue> VALUES = List.of(
            Config.MASTER_ENABLED, Config.HIDE_HELMET, Config.HIDE_CHESTPLATE, Config.HIDE_ELYTRA,
            Config.HIDE_LEGGINGS, Config.HIDE_BOOTS, Config.HIDE_OTHER_PLAYERS, Config.HIDE_FIRST_PERSON
    );

    private final Screen parent;

    public ArmorHideScreen(Screen parent) {
        super(Component.translatable("screen.valridex.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int y = 30;
        for (ModConfigSpec.BooleanValue value : VALUES) {
            addRenderableWidget(Button.builder(label(value), b -> {
                value.set(!value.get());
                b.setMessage(label(value));
            }).bounds(width / 2 - 100, y, 200, 20).build());
            // Rows sit 22 apart for 20-high buttons, so with eight values y ends at 30 + 8*22 =
            // 206 and Done goes at 214.
            y += 22;
        }
        addRenderableWidget(Button.builder(Component.translatable("screen.valridex.done"), b -> onClose())
                .bounds(width / 2 - 100, y + 8, 200, 20).build());
    }

    @Override
    public void onClose() {
        Config.SPEC.save();
        minecraft.setScreen(parent);
    }

    private static Component label(ModConfigSpec.BooleanValue value) {
        String state = value.get() ? "screen.valridex.on" : "screen.valridex.off";
        // The key is screen.valridex plus the dotted path, so a path [general, hideHelmet] gives
        // screen.valridex.general.hideHelmet, with the ON or OFF text as its argument.
        return Component.translatable("screen.valridex." + String.join(".", value.getPath()),
                Component.translatable(state));
    }
}
