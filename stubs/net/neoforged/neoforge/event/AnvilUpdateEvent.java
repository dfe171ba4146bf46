// Stand-in for NeoForge's AnvilUpdateEvent.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public class AnvilUpdateEvent extends Event implements ICancellableEvent {
    private final ItemStack left, right;
    private ItemStack output;

    public AnvilUpdateEvent(ItemStack left, ItemStack right) { this.left = left; this.right = right; }
    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    /**
     * The output is stored but cannot be read back here; NeoForge's event also offers getOutput,
     * the cost and the name.
     */
    public void setOutput(ItemStack output) { this.output = output; }
}
