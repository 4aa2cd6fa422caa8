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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/**
 * Client-only rendering hooks + per-tick maintenance.
 *
 *  - {@link RenderPlayerEvent.Pre} takes the hidden armor pieces off the player before rendering.
 *  - {@link RenderPlayerEvent.Post} puts them back right after the render call.
 *  - {@link ClientTickEvent.Post} restores any player still hidden at the end of the tick.
 */
public final class ClientHandler {

    /**
     * Only these four slots are ever stripped; shouldHide returns false for anything else.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    /** Players (by UUID) currently rendered with invisible armor and their original pieces. */
    private static final Map<UUID, Map<EquipmentSlot, ItemStack>> HIDDEN = new HashMap<>();

    private ClientHandler() {}

    // ---------------------------------------------------------------------
    // Rendering
    // ---------------------------------------------------------------------

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        // Eligible players lose their hidden pieces for this frame and get them back in Post. The
        // else-branch clears an entry left from an earlier frame, e.g. after hideOnOtherPlayers
        // was switched off.
        Player player = event.getEntity();
        if (isEligible(player)) {
            hide(player);
        } else {
            // Not eligible: make sure nothing stays hidden on this player.
            restore(player);
        }
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        // Runs right after the draw, so the gear is only missing while the player is rendered.
        restore(event.getEntity());
    }

    /**
     * Hides the local player's armor for first-person rendering; onRenderGuiPre puts it back.
     */
    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Player player = Minecraft.getInstance().player;
        if (player != null && Config.hideInFirstPerson()) {
            hide(player);
        }
    }

    /** Puts back the armor hidden for the hand pass before the GUI draws. */
    @SubscribeEvent
    public static void onRenderGuiPre(RenderGuiEvent.Pre event) {
        Player player = Minecraft.getInstance().player;
        if (player != null) restore(player);
    }

    // ---------------------------------------------------------------------
    // Maintenance
    // ---------------------------------------------------------------------

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // Drains every queued press so clicks don't pile up. The screen opens only when no other
        // screen is open and a player exists.
        while (KeyBindings.OPEN_CONFIG.consumeClick()) {
            if (mc.screen == null && mc.player != null) {
                mc.setScreen(new ArmorHideScreen(null));
            }
        }

        // Safety net for ourselves.
        if (mc.player != null) {
            // Returns pieces removed by onRenderHand if no GUI pass ran.
            restore(mc.player);
        }

        // Restore anyone still hidden; drop entries for players no longer in the level.
        if (HIDDEN.isEmpty()) return;
        // With no level, no player can be looked up, so every entry is dropped.
        if (mc.level == null) {
            HIDDEN.clear();
            return;
        }
        // Iterates a copy because restore() and remove() both modify HIDDEN.
        for (UUID id : new ArrayList<>(HIDDEN.keySet())) {
            Player p = mc.level.getPlayerByUUID(id);
            if (p != null) {
                restore(p);
            } else {
                // The saved stacks are discarded, not returned to anyone.
                HIDDEN.remove(id);
            }
        }
    }

    // ---------------------------------------------------------------------
    // Internals
    // ---------------------------------------------------------------------

    private static boolean isEligible(Player player) {
        Minecraft mc = Minecraft.getInstance();
        boolean self = mc.player != null && mc.player.getUUID().equals(player.getUUID());
        return self || Config.hideOnOtherPlayers();
    }

    /**
     * Restoring first also stops a second call in the same frame from overwriting the entry and
     * losing the stacks removed the first time.
     */
    private static void hide(Player player) {
        // Always restore first, then re-hide with current config rules.
        // This means a config change is picked up on the next render frame.
        restore(player);

        // Created lazily, so a player with nothing hidden gets no HIDDEN entry.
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
            default -> false;
        };
    }

    private static void restore(Player player) {
        // remove() means each saved map is applied at most once. A second restore without a hide
        // in between does nothing.
        Map<EquipmentSlot, ItemStack> saved = HIDDEN.remove(player.getUUID());
        if (saved == null) return;
        for (Map.Entry<EquipmentSlot, ItemStack> entry : saved.entrySet()) {
            // Don't clobber anything that changed in the meantime (defensive).
            if (player.getItemBySlot(entry.getKey()).isEmpty()) {
                // If the slot was refilled meanwhile, the saved stack is dropped.
                player.setItemSlot(entry.getKey(), entry.getValue());
            }
        }
    }
}
