// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record Player(Level level, Inventory getInventory) {
    public Player(Level level) { this(level, new Inventory()); }

    // Equipment: held item, offhand, armor.
    public List<ItemStack> getAllSlots() {
        List<ItemStack> slots = new ArrayList<>(getInventory.armor);
        slots.add(getInventory.items.get(getInventory.selected));
        slots.add(getInventory.offhand.get(0));
        return slots;
    }

    /**
     * A new unseeded source on each call, where a Minecraft entity keeps one; positions here are
     * always the origin.
     */
    public RandomSource getRandom() { return new RandomSource(); }
    public double getX() { return 0; }
    public double getY() { return 0; }
    public double getZ() { return 0; }

    public static class Inventory {
        public final List<ItemStack> items = slots(36), armor = slots(4), offhand = slots(1);
        public int selected;

        private static List<ItemStack> slots(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    }
}
