package net.valridex.client;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/**
 * Forge-bus client listeners that drive the invisibility behaviour:
 *
 *  - {@link #onRenderPlayerPre} / {@link #onRenderPlayerPost} temporarily
 *    strip armor pieces (per {@link Config}) before the player model draws
 *    and put them back afterwards.
 *  - {@link #onClientTick} polls the open-screen keybinding.
 */
@Mod.EventBusSubscriber(modid = "valridex", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientForgeEvents {

    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    /** Saved equipment per player so it can be put back after rendering. */
    private static final Map<UUID, Map<EquipmentSlot, ItemStack>> HIDDEN = new HashMap<>();

    private ClientForgeEvents() {}

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        if (shouldProcess(player)) {
            hide(player);
        } else {
            // Players not processed this frame get any leftover hidden armor back, which covers
            // config changes between frames.
            restore(player);
        }
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        restore(event.getEntity());
    }

    /**
     * Hides the local player's armor for the first-person hand pass, using the
     * same {@link #hide}/{@link #restore} logic as the world model. The armor
     * is put back before the GUI renders or at the end of the client tick.
     */
    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) return;
        if (!Config.hideInFirstPerson()) return;
        // Only strip in first-person.
        if (!mc.options.getCameraType().isFirstPerson()) return;
        // Undone by onRenderGuiPre or by the tick self-heal.
        hide(player);
    }

    /**
     * Puts back armor hidden for the hand pass before the GUI is drawn.
     */
    @SubscribeEvent
    public static void onRenderGuiPre(RenderGuiEvent.Pre event) {
        Player player = Minecraft.getInstance().player;
        if (player != null) restore(player);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The loop drains every queued press in one tick; presses made while a screen is open are
        // consumed without opening anything.
        while (KeyBindings.OPEN_CONFIG.consumeClick()) {
            // Only open when no other screen is shown.
            if (mc.screen == null && mc.player != null) {
                mc.setScreen(new ArmorHideScreen(null));
            }
        }

        // Self-heal: put back any armor still held in the bookkeeping map and
        // drop entries for players that are no longer in the level.
        if (!HIDDEN.isEmpty()) {
            // Without a level no player can be looked up, so pending entries are discarded instead
            // of restored.
            if (mc.level == null) {
                HIDDEN.clear();
                return;
            }
            // Iterate over a copy because restore removes keys from HIDDEN, and removing during
            // direct keySet iteration would throw ConcurrentModificationException.
            for (UUID id : new ArrayList<>(HIDDEN.keySet())) {
                Player p = mc.level.getPlayerByUUID(id);
                if (p != null) restore(p);
                else HIDDEN.remove(id);
            }
        }
    }

    private static boolean shouldProcess(Player player) {
        Minecraft mc = Minecraft.getInstance();
        boolean self = (mc.player != null) && mc.player.getUUID().equals(player.getUUID());
        if (self) {
            // In first person the local player follows the first-person setting;
            // otherwise it is always processed.
            if (mc.options.getCameraType().isFirstPerson()) {
                return Config.hideInFirstPerson();
            }
            return true;
        }
        return Config.hideOnOtherPlayers();
    }

    private static void hide(Player player) {
        // Apply any pending restore first so we never save already-cleared slots.
        restore(player);

        // Allocated lazily, so HIDDEN only gets an entry when at least one piece was actually
        // removed.
        Map<EquipmentSlot, ItemStack> saved = null;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.getItemBySlot(slot);
            if (stack.isEmpty()) continue;
            if (!shouldHide(slot, stack)) continue;
            if (saved == null) saved = new EnumMap<>(EquipmentSlot.class);
            saved.put(slot, stack);
            player.setItemSlot(slot, ItemStack.EMPTY);
        }
        if (saved != null) {
            HIDDEN.put(player.getUUID(), saved);
        }
    }

    private static boolean shouldHide(EquipmentSlot slot, ItemStack stack) {
        return switch (slot) {
            case HEAD -> Config.hideHelmet();
            case CHEST -> Config.hideChestFor(stack);
            case LEGS -> Config.hideLeggings();
            case FEET -> Config.hideBoots();
            // Never reached through ARMOR_SLOTS, which holds only the four armor slots.
            default -> false;
        };
    }

    private static void restore(Player player) {
        // Removing the entry before re-equipping makes restore idempotent: a second call finds
        // nothing and returns, so Post, the GUI hook and the tick can all call it.
        Map<EquipmentSlot, ItemStack> saved = HIDDEN.remove(player.getUUID());
        if (saved == null) return;
        for (Map.Entry<EquipmentSlot, ItemStack> entry : saved.entrySet()) {
            // Only put the armor back if the player isn't already wearing
            // something in that slot.
            if (player.getItemBySlot(entry.getKey()).isEmpty()) {
                // If the slot was refilled since hiding, the saved stack is dropped here rather
                // than overwriting it, because the entry is already removed.
                player.setItemSlot(entry.getKey(), entry.getValue());
            }
        }
    }
}
