// Stand-in for Minecraft's ItemEnchantments; levels are left out.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.item.enchantment.Enchantments.Key;

public record ItemEnchantments(Set<Key> keySet) {
    public static class Mutable {
        private final Set<Key> keys;

        public Mutable(ItemEnchantments enchantments) { keys = new HashSet<>(enchantments.keySet); }
        public void removeIf(Predicate<Key> predicate) { keys.removeIf(predicate); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(Set.copyOf(keys)); }
    }
}
