// Stand-in for Minecraft's SoundEvents; a sound is its name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String EXPERIENCE_ORB_PICKUP = "entity.experience_orb.pickup";
}
