// Stand-in for Minecraft's Level; a sound is printed.
package net.minecraft.world.level;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean isClientSide;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    /**
     * Only prints the name; Minecraft plays the sound at the position for nearby players other
     * than the one given.
     */
    public void playSound(Player except, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound);
    }
}
