/*
 * Runs the mod against the host classes without a test framework. It loads the mod and puts the
 * own player (iron chestplate) and a friend (elytra) in a level. It then prints each frame's drawn
 * lines next to the armor each player wears after the frame, so the two columns show armor hidden
 * while drawn and back afterwards. The run goes from third to first person and clicks H so the
 * next tick opens the screen. Finally it presses two of the screen's buttons and draws again.
 */
package net.valridex.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

/** Plays the host: loads the mod, dresses two players and prints what a few frames draw. */
public final class Example {

    public static void main(String[] args) throws Exception {
        ModLoader.load(ValridexClient.class, ClientForgeEvents.class);
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = dressed("you", new Item("iron_chestplate"));
        mc.level.players().add(mc.player);
        mc.level.players().add(dressed("friend", new ElytraItem()));

        mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        frame("third person", mc);
        mc.options.setCameraType(CameraType.FIRST_PERSON);
        frame("first person", mc);
        KeyMapping.click(InputConstants.KEY_H);
        mc.tick();
        frame("H pressed, tick run", mc);
        // Index 1 is the helmet toggle (0 is the master switch), and the last button is Done,
        // which saves and closes.
        mc.screen.buttons.get(1).onPress();
        mc.screen.buttons.get(mc.screen.buttons.size() - 1).onPress();
        mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        frame("hide helmet toggled, Done pressed, third person", mc);
    }

    /**
     * Shared with ValridexTest; the chest item is a parameter so an elytra can fill that slot.
     */
    static Player dressed(String name, Item chest) {
        Player player = new Player(name);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new Item("iron_helmet")));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(new Item("iron_leggings")));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(new Item("iron_boots")));
        return player;
    }

    private static void frame(String name, Minecraft mc) {
        System.out.println("== " + name);
        mc.render().forEach(line -> System.out.println("  drawn:       " + line));
        mc.level.players().forEach(p -> System.out.println("  worn after:  " + p + " " + Minecraft.armor(p)));
    }
}
