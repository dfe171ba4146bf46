// Stand-in for NeoForge's GrindstoneEvent.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class GrindstoneEvent {
    public static class OnTakeItem extends Event {
        private final ItemStack newTop, newBottom;

        /**
         * Holds only the two stacks; NeoForge's event also carries the experience to drop.
         */
        public OnTakeItem(ItemStack newTop, ItemStack newBottom) { this.newTop = newTop; this.newBottom = newBottom; }
        public ItemStack getNewTopItem() { return newTop; }
        public ItemStack getNewBottomItem() { return newBottom; }
    }
}
