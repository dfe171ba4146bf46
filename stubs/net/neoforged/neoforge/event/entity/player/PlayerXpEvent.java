// Stand-in for NeoForge's PlayerXpEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;

public class PlayerXpEvent {
    /**
     * Not cancellable here, unlike NeoForge's PickupXp.
     */
    public static class PickupXp extends PlayerEvent {
        private final ExperienceOrb orb;

        public PickupXp(Player player, ExperienceOrb orb) { super(player); this.orb = orb; }
        public ExperienceOrb getOrb() { return orb; }
    }
}
