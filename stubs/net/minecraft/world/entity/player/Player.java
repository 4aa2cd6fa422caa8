// Stand-in for Minecraft's Player: a name, an id and what it wears.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final UUID id = UUID.randomUUID();
    private final String name;
    private final Map<EquipmentSlot, ItemStack> worn = new EnumMap<>(EquipmentSlot.class);

    public Player(String name) {
        this.name = name;
    }

    public UUID getUUID() {
        return id;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return worn.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        worn.put(slot, stack);
    }

    @Override
    public String toString() {
        // Only the name here; Minecraft's Entity.toString adds class, id, level and position.
        return name;
    }
}
