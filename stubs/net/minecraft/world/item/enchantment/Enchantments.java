// Stand-in for Minecraft's Enchantments; an enchantment is its own key.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Key MENDING = new Key("mending"), UNBREAKING = new Key("unbreaking");

    public record Key(String name) {
        public boolean is(Key key) { return equals(key); }
    }
}
