// Stand-in for Minecraft's ItemStack: one item, or EMPTY.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public String toString() {
        // Minecraft prints count and item; here an empty stack prints "-".
        return isEmpty() ? "-" : item.toString();
    }
}
