// Stand-in for Minecraft's Screen: a title and the buttons it adds, for the host to press.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> buttons = new ArrayList<>();
    public int width = 427;
    protected Minecraft minecraft;
    private final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Host side: called by setScreen before the screen is shown. */
    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        buttons.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        buttons.add(widget);
        return widget;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
