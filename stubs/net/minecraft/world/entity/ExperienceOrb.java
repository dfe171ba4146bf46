// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

public class ExperienceOrb {
    public int value;
    private boolean removed;

    public ExperienceOrb(int value) { this.value = value; }
    /**
     * Only flags removal; Minecraft's discard also takes the entity out of its level.
     */
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
}
