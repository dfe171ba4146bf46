// Stand-in for Minecraft's DataComponents; a type is a name.
package net.minecraft.core.component;

public class DataComponents {
    public static final String ENCHANTMENTS = "enchantments", STORED_ENCHANTMENTS = "stored_enchantments";
}
