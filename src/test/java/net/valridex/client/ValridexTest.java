/*
 * Drives the mod the way the game would, by posting ticks, drawing frames and clicking H, then
 * checks the drawn lines and the config file. The mod loads once for the class, after a
 * hand-written config file sets hideBoots to false. Each test gets a fresh level with two players
 * in iron armor and a third-person camera. Afterwards the file is deleted and reloaded, so later
 * tests start from defaults and only the test ordered first sees the edited value. Drawn lines
 * read "name [head, chest, legs, feet]", with "-" for an empty slot.
 */
package net.valridex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.*;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The mod's jobs, driven as the game drives them, with the mod loaded once as the example loads it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ValridexTest {

    private static final Minecraft MC = Minecraft.getInstance();
    private static final Path FILE = Path.of("config/valridex-client.toml");
    /**
     * The full set as Minecraft.armor prints it; BARE is the same four slots, all empty.
     */
    private static final String WORN = "[iron_helmet, iron_chestplate, iron_leggings, iron_boots]";
    private static final String BARE = "[-, -, -, -]";

    private Player self;
    private Player other;

    @BeforeAll
    static void load() throws Exception {
        // Edited by hand before the start: one value changed, the others missing.
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "[general]\nhideBoots = false\n");
        // Registering the config inside load reads the file, so the file must be written before
        // this call.
        ModLoader.load(ValridexClient.class, ClientForgeEvents.class);
    }

    @BeforeEach
    void world() {
        self = Example.dressed("self", new Item("iron_chestplate"));
        other = Example.dressed("other", new Item("iron_chestplate"));
        MC.level = new ClientLevel();
        MC.level.players().addAll(List.of(self, other));
        MC.player = self;
        MC.screen = null;
        MC.options.setCameraType(CameraType.THIRD_PERSON_BACK);
    }

    @AfterEach
    void defaults() throws Exception {
        // Loading a deleted file writes a fresh one of defaults, and since each BooleanValue reads
        // the live config, every set() a test made is undone.
        Files.delete(FILE);
        Config.SPEC.load(FILE);
    }

    /**
     * A click only queues a press, and the tick is where the mod consumes it.
     */
    private static void pressH() {
        KeyMapping.click(InputConstants.KEY_H);
        MC.tick();
    }

    @Test
    void loadingRegistersTheKeyAndTheHandler() {
        assertEquals(List.of(KeyBindings.OPEN_CONFIG), MC.options.keyMappings);
        // Own armor drawn bare in third person shows that the render handler reached the game bus.
        assertEquals("self " + BARE, MC.render().get(0));
    }

    @Test
    @Order(1)
    void configFileGetsDefaultsAndCommentsAndKeepsWhatWasEdited() throws Exception {
        String text = Files.readString(FILE);
        assertTrue(text.contains("[general]") && text.contains("# Hide elytra (chest slot). Off by default."));
        assertTrue(text.contains("hideHelmet = true") && text.contains("hideBoots = false"));
        // Boots stay drawn because the edited false survived loading, while the three missing keys
        // got true.
        assertEquals("self [-, -, -, iron_boots]", MC.render().get(0));
    }

    @Test
    void ownArmorIsHiddenPerPieceOnlyWhileDrawn() {
        Config.HIDE_LEGGINGS.set(false);
        assertEquals(List.of("self [-, -, iron_leggings, -]", "other [-, -, iron_leggings, -]", "hud " + WORN),
                MC.render());
        // The other player's slots are full again after the frame, so hiding lasts only from Pre
        // to Post.
        assertEquals(WORN, Minecraft.armor(other).toString());
    }

    @Test
    void otherPlayersFollowHideOnOtherPlayersAndGetLeftoverArmorBackWhenItIsOff() {
        // A draw that never reached its Post leaves the armor off.
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other));
        // The stray Pre left other bare; with hiding on others off, the render pass gives that
        // armor back.
        Config.HIDE_OTHER_PLAYERS.set(false);
        assertEquals(List.of("self " + BARE, "other " + WORN), MC.render().subList(0, 2));
    }

    @Test
    void firstPersonHandPassHidesArmorUntilTheHud() {
        MC.options.setCameraType(CameraType.FIRST_PERSON);
        // Own body is skipped in first person; the hand draws bare, and the armor is back by the
        // time the hud draws.
        assertEquals(List.of("other " + BARE, "hand " + BARE, "hud " + WORN), MC.render());
        Config.HIDE_FIRST_PERSON.set(false);
        assertEquals("hand " + WORN, MC.render().get(1));
    }

    @Test
    void tickPutsBackWhatDrawsLeftHiddenButNoRefilledSlotAndDropsPlayersAndLevelsGone() {
        // Draws that never reached their Post.
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(self));
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other));
        // Self's helmet is refilled while hidden, and other leaves before the tick: the tick
        // restores self's three pieces, keeps the cap, and drops what it held for other.
        self.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new Item("cap")));
        MC.level.players().remove(other);
        MC.tick();
        assertEquals("[cap, iron_chestplate, iron_leggings, iron_boots]", Minecraft.armor(self).toString());
        MC.level.players().add(other);
        MC.tick();
        // Nothing was left to give back, because other's stored armor was dropped while it was
        // absent.
        assertEquals(BARE, Minecraft.armor(other).toString());

        ClientLevel level = MC.level;
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(self));
        // A tick with no level drops every stored piece, so self stays bare once the level
        // returns.
        MC.level = null;
        MC.tick();
        MC.level = level;
        MC.tick();
        assertEquals(BARE, Minecraft.armor(self).toString());
    }

    @Test
    void elytraFollowsHideElytraAloneAndEnabledGatesOnlyThePieces() {
        self.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new ElytraItem()));
        // Elytra has its own switch, off by default, so it is drawn while the other three pieces
        // hide.
        assertEquals("self [-, elytra, -, -]", MC.render().get(0));
        Config.HIDE_ELYTRA.set(true);
        Config.HIDE_CHESTPLATE.set(false);
        assertEquals(List.of("self " + BARE, "other [-, iron_chestplate, -, -]"), MC.render().subList(0, 2));
        Config.MASTER_ENABLED.set(false);
        // The master switch stops all piece hiding, yet the other-player and first-person getters
        // still report true.
        assertEquals("other " + WORN, MC.render().get(1));
        assertTrue(Config.hideOnOtherPlayers() && Config.hideInFirstPerson());
    }

    @Test
    void keyHOpensOneScreenForQueuedPressesAndNoneOverAnotherOrWithoutPlayer() {
        // Two clicks are queued before one tick, and after it no click is left to consume, yet
        // only one screen is open.
        KeyMapping.click(InputConstants.KEY_H);
        pressH();
        assertFalse(KeyBindings.OPEN_CONFIG.consumeClick());
        Screen open = MC.screen;
        assertInstanceOf(ArmorHideScreen.class, open);
        pressH();
        assertSame(open, MC.screen);
        MC.screen = null;
        MC.player = null;
        // Without a player, the press opens nothing.
        pressH();
        assertNull(MC.screen);
    }

    @Test
    void screenTogglesEachValueAndDoneSaves() throws Exception {
        pressH();
        // Indices 3 to 12 are the title, eight toggles and Done, drawn after the self, other and
        // hud lines.
        assertEquals("Hidden armor, [Enabled: ON], [Hide helmet: ON], [Hide chestplate: ON], [Hide elytra: OFF], "
                + "[Hide leggings: ON], [Hide boots: ON], [Hide on other players: ON], [Hide in first person: ON], "
                + "[Done]", String.join(", ", MC.render().subList(3, 13)));
        MC.screen.buttons.get(1).onPress();
        List<String> frame = MC.render();
        // Frame index 5 is the helmet button; with the helmet switch off, only the helmet is drawn
        // on self.
        assertEquals(List.of("self [iron_helmet, -, -, -]", "[Hide helmet: OFF]"), List.of(frame.get(0), frame.get(5)));
        // Index 8 is Done, after toggles 0 to 7, so it saves the file and returns to the null
        // parent.
        MC.screen.buttons.get(8).onPress();
        assertNull(MC.screen);
        assertTrue(Files.readString(FILE).contains("hideHelmet = false"));
    }
}
