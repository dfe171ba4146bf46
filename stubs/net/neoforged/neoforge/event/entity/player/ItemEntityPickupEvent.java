// Stand-in for NeoForge's ItemEntityPickupEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

public abstract class ItemEntityPickupEvent extends Event {
    private final ItemEntity itemEntity;

    /**
     * Carries no player here; NeoForge's Pre and Post events also take the player picking up the
     * item.
     */
    protected ItemEntityPickupEvent(ItemEntity itemEntity) { this.itemEntity = itemEntity; }
    public ItemEntity getItemEntity() { return itemEntity; }

    public static class Pre extends ItemEntityPickupEvent {
        public Pre(ItemEntity itemEntity) { super(itemEntity); }
    }

    public static class Post extends ItemEntityPickupEvent {
        public Post(ItemEntity itemEntity) { super(itemEntity); }
    }
}
