// Stand-in for Minecraft's ItemStack; a max damage of 0 cannot be damaged.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0);
    private final Map<String, ItemEnchantments> components = new HashMap<>();
    private final int maxDamage;
    private int damage;

    public ItemStack(int maxDamage) { this.maxDamage = maxDamage; }
    public ItemEnchantments get(String type) { return components.get(type); }
    public void set(String type, ItemEnchantments value) { components.put(type, value); }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public boolean isDamaged() { return damage > 0; }
    public int getDamageValue() { return damage; }
    /**
     * Stores any value; Minecraft clamps the damage to between 0 and the max damage.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
}
