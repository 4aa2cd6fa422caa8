/*
 * Declares the mod's boolean options in one config spec built once in a static initializer, and
 * exposes getters that read each value on every call. The per-slot getters combine the master
 * toggle with that slot's own flag, while the other-players and first-person getters return their
 * flag alone. The chest getter picks between two flags based on the type of the worn item.
 */
package net.valridex.client;

import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Mod configuration. The getters read the values on every call, so runtime
 * config changes take effect immediately.
 */
public final class Config {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue MASTER_ENABLED;

    public static final ModConfigSpec.BooleanValue HIDE_HELMET;
    public static final ModConfigSpec.BooleanValue HIDE_CHESTPLATE;
    public static final ModConfigSpec.BooleanValue HIDE_ELYTRA;
    public static final ModConfigSpec.BooleanValue HIDE_LEGGINGS;
    public static final ModConfigSpec.BooleanValue HIDE_BOOTS;

    public static final ModConfigSpec.BooleanValue HIDE_OTHER_PLAYERS;
    public static final ModConfigSpec.BooleanValue HIDE_FIRST_PERSON;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // Every define between this push and the pop below is stored under the general section;
        // the pop has to come before build so the builder is back at the root.
        b.comment("No Armor Render — visually hide worn armor (works with modded armor too).")
         .push("general");

        MASTER_ENABLED = b.comment("Master toggle for the whole mod.")
                .define("enabled", true);

        HIDE_HELMET = b.define("hideHelmet", true);
        HIDE_CHESTPLATE = b.define("hideChestplate", true);
        HIDE_ELYTRA = b.comment("Hide elytra (chest slot). Off by default.")
                .define("hideElytra", false);
        HIDE_LEGGINGS = b.define("hideLeggings", true);
        HIDE_BOOTS = b.define("hideBoots", true);

        HIDE_OTHER_PLAYERS = b.comment("Hide armor on OTHER players too. When false, only your own armor is hidden.")
                .define("hideOnOtherPlayers", true);

        HIDE_FIRST_PERSON = b.comment("Hide armor on your arm/body in first-person view.")
                .define("hideInFirstPerson", true);

        b.pop();
        SPEC = b.build();
    }

    private Config() {}

    public static boolean master() {
        return MASTER_ENABLED.get();
    }

    public static boolean hideHelmet() {
        return master() && HIDE_HELMET.get();
    }

    public static boolean hideLeggings() {
        return master() && HIDE_LEGGINGS.get();
    }

    public static boolean hideBoots() {
        return master() && HIDE_BOOTS.get();
    }

    public static boolean hideOnOtherPlayers() {
        return HIDE_OTHER_PLAYERS.get();
    }

    public static boolean hideInFirstPerson() {
        return HIDE_FIRST_PERSON.get();
    }

    /**
     * Elytra items are judged by the elytra flag and anything else in the chest slot by the
     * chestplate flag; with master on and the defaults, an elytra gives false and a chestplate
     * gives true.
     */
    public static boolean hideChestFor(ItemStack stack) {
        if (!master()) return false;
        if (stack.getItem() instanceof ElytraItem) {
            return HIDE_ELYTRA.get();
        }
        return HIDE_CHESTPLATE.get();
    }
}
