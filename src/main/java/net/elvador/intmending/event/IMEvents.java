/*
 * Repairs gear from experience orbs without the Mending enchantment, and keeps that enchantment
 * out of play. On a server-side XP pickup, one randomly chosen damaged item is repaired by the
 * orb's value times the configured repairProduct. When consumeXP is on, the XP spent is taken from
 * the orb. The other handlers share stripMending to remove Mending from items at login, on pickup
 * and when grindstone results are taken. Anvil updates that involve Mending are cancelled.
 */
package net.elvador.intmending.event;

import java.util.ArrayList;
import java.util.List;

import net.elvador.intmending.registry.IMConfig;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.GrindstoneEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

@EventBusSubscriber(modid = "intmending")
public class IMEvents {

    /**
     * True if any enchantment key in the set is Mending; an empty set gives false.
     */
    private static boolean containsMending(ItemEnchantments enchantments) {
        return enchantments.keySet().stream().anyMatch(enchantment -> enchantment.is(Enchantments.MENDING));
    }

    /**
     * Removes Mending from both the applied enchantments and a book's stored enchantments. A new
     * copy is written back only when Mending is present, so stacks without it are left untouched.
     */
    private static void stripMending(ItemStack stack) {
        // Handle normal enchanted items
        ItemEnchantments itemEnchantments = stack.get(DataComponents.ENCHANTMENTS);
        if (itemEnchantments != null && containsMending(itemEnchantments)) {
            // The component is immutable, so a mutable copy is edited and then stored back with
            // set.
            ItemEnchantments.Mutable mutableEnchants = new ItemEnchantments.Mutable(itemEnchantments);
            mutableEnchants.removeIf(enchantment -> enchantment.is(Enchantments.MENDING));
            stack.set(DataComponents.ENCHANTMENTS, mutableEnchants.toImmutable());
        }

        // Handle enchanted books
        ItemEnchantments storedEnchantments = stack.get(DataComponents.STORED_ENCHANTMENTS);
        if (storedEnchantments != null && containsMending(storedEnchantments)) {
            ItemEnchantments.Mutable mutableStoredEnchants = new ItemEnchantments.Mutable(storedEnchantments);
            mutableStoredEnchants.removeIf(enchantment -> enchantment.is(Enchantments.MENDING));
            stack.set(DataComponents.STORED_ENCHANTMENTS, mutableStoredEnchants.toImmutable());
        }
    }
    @SubscribeEvent
    public static void onXpPickupForRepair(PlayerXpEvent.PickupXp event) {
        Player player = event.getEntity();
        ExperienceOrb orb = event.getOrb();

        // Skips the client side, and orbs with no value to spend.
        if (player.level().isClientSide || orb.value <= 0) {
            return;
        }

        List<ItemStack> repairableItems = new ArrayList<>();
        // Collects each stack from getAllSlots that can take damage and currently has some.
        for (ItemStack stack : player.getAllSlots()) {
            if (stack.isDamageableItem() && stack.isDamaged()) {
                repairableItems.add(stack);
            }
        }

        if (repairableItems.isEmpty()) {
            return;
        }

        RandomSource random = player.getRandom();
        // Exactly one candidate, picked uniformly at random, is repaired per orb.
        ItemStack stackToRepair = repairableItems.get(random.nextInt(repairableItems.size()));

        int potentialRepairAmount = orb.value * IMConfig.SERVER.repairProduct.getAsInt(); // Durability repaired per XP point, from config
        // Repair is capped at the item's current damage, so durability never goes past full. For
        // example, an orb worth 5 with repairProduct 2 offers 10, but an item with damage 7 takes
        // only 7.
        int actualRepairApplied = Math.min(potentialRepairAmount, stackToRepair.getDamageValue());

        stackToRepair.setDamageValue(stackToRepair.getDamageValue() - actualRepairApplied);

        // How much XP was used to perform the repair, rounded up so a partial point costs one
        int xpConsumed = (actualRepairApplied + IMConfig.SERVER.repairProduct.getAsInt() - 1) / IMConfig.SERVER.repairProduct.getAsInt();

        // ONLY consume XP and destroy the orb if consumeXP is TRUE
        if (IMConfig.SERVER.consumeXP.getAsBoolean()) {
            // Continuing the example, xpConsumed is (7 + 1) / 2 = 4, so the orb drops from 5 to 1
            // and survives. A full repair of 10 would cost all 5.
            orb.value -= xpConsumed;

            // The pitch varies randomly between 1.2 and 1.4.
            player.level().playSound(
                    null,
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    SoundEvents.EXPERIENCE_ORB_PICKUP,
                    SoundSource.PLAYERS,
                    0.5F,
                    1.2F + player.getRandom().nextFloat() * 0.2F
            );

            // An orb left with no value is removed. With consumeXP off, the orb keeps its full
            // value and is never discarded here.
            if (orb.value <= 0) {
                orb.discard();
            }
        }
    }

    //The following methods stripMending(...) are to remove vanilla Mending from item stacks on specific events like login, collection, etc.

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // At login, the main inventory, armor and offhand lists are each cleaned of Mending.
        event.getEntity().getInventory().items.forEach(IMEvents::stripMending);
        event.getEntity().getInventory().armor.forEach(IMEvents::stripMending);
        event.getEntity().getInventory().offhand.forEach(IMEvents::stripMending);
    }

    @SubscribeEvent
    public static void onItemCollected(ItemEntityPickupEvent.Pre event) {
        // Strips the picked-up stack before the pickup is processed; the Post handler below strips
        // the same stack again afterwards.
        stripMending(event.getItemEntity().getItem());
    }

    @SubscribeEvent
    public static void onItemCollected(ItemEntityPickupEvent.Post event) {
        stripMending(event.getItemEntity().getItem());
    }

    @SubscribeEvent
    public static void onAnvilRepair(AnvilUpdateEvent event) {
        ItemEnchantments itemEnchantmentsLeft = event.getLeft().get(DataComponents.ENCHANTMENTS);
        ItemEnchantments storedEnchantmentsLeft = event.getLeft().get(DataComponents.STORED_ENCHANTMENTS);
        ItemEnchantments itemEnchantmentsRight = event.getRight().get(DataComponents.ENCHANTMENTS);
        ItemEnchantments storedEnchantmentsRight = event.getRight().get(DataComponents.STORED_ENCHANTMENTS);

        // Any Mending on either input, whether applied or stored, blocks the combination.
        boolean hasMending = (itemEnchantmentsLeft != null && containsMending(itemEnchantmentsLeft)) ||
                             (storedEnchantmentsLeft != null && containsMending(storedEnchantmentsLeft)) ||
                             (itemEnchantmentsRight != null && containsMending(itemEnchantmentsRight)) ||
                             (storedEnchantmentsRight != null && containsMending(storedEnchantmentsRight));
        if (hasMending) {
            System.out.println("Mending");
            // Cancelling the event and clearing the output leaves the anvil with no result.
            event.setCanceled(true);
            event.setOutput(ItemStack.EMPTY);
        }
    }

    /**
     * Runs when the grindstone result is taken; the stacks that remain in the input slots
     * afterwards are stripped.
     */
    @SubscribeEvent
    public static void onGrindstoneProcess(GrindstoneEvent.OnTakeItem event) {
        // Strip Mending from the new bottom slot item.
        IMEvents.stripMending(event.getNewBottomItem());

        // Strip Mending from the new top slot item.
        IMEvents.stripMending(event.getNewTopItem());
    }


}
