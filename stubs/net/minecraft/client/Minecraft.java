// Stand-in for Minecraft's client: its state, a tick, and one frame drawn as lines of text.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public Player player;
    public ClientLevel level;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this);
    }

    /** Host side: the end of one client tick. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Host side: draws one frame; each line is one thing drawn, with the armor as it was drawn. */
    public List<String> render() {
        List<String> drawn = new ArrayList<>();
        boolean firstPerson = options.getCameraType().isFirstPerson();
        if (level != null) {
            for (Player p : level.players()) {
                if (p == player && firstPerson) continue;
                NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p));
                drawn.add(p + " " + armor(p));
                NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p));
            }
        }
        if (player != null && firstPerson) {
            NeoForge.EVENT_BUS.post(new RenderHandEvent());
            drawn.add("hand " + armor(player));
        }
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre());
        if (player != null) drawn.add("hud " + armor(player));
        if (screen != null) {
            drawn.add(screen.getTitle().getString());
            for (Button button : screen.buttons) drawn.add("[" + button.getMessage().getString() + "]");
        }
        return drawn;
    }

    /** Host side: the four armor slots as they are now. */
    public static List<ItemStack> armor(Player p) {
        return Arrays.stream(EquipmentSlot.values()).map(p::getItemBySlot).toList();
    }
}
