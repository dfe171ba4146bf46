// Stand-in for the NeoForge loader and the game: loads the mod, plays a round.
package host;

import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;

import java.util.Set;

import net.elvador.intmending.*;
import net.elvador.intmending.event.IMEvents;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.*;

public class Host {
    public static IEventBus gameBus;

    public static ModContainer load() {
        IEventBus modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer("intmending");
        new IntegratedMending(container);
        new IntegratedMendingClient(container);
        modBus.register(IntegratedMendingClient.class);
        gameBus.register(IMEvents.class);
        // Unlike NeoForge, which fires client setup once during startup and only on a client, this
        // posts it on every load, right after the constructors.
        modBus.post(new FMLClientSetupEvent());
        return container;
    }

    public static ItemStack sword(int damage, Key... keys) {
        ItemStack sword = new ItemStack(250);
        sword.setDamageValue(damage);
        sword.set(ENCHANTMENTS, new ItemEnchantments(Set.of(keys)));
        return sword;
    }

    public static ItemStack book(Key... keys) {
        ItemStack book = new ItemStack(0);
        book.set(STORED_ENCHANTMENTS, new ItemEnchantments(Set.of(keys)));
        return book;
    }

    public static Player player(ItemStack held, boolean clientSide) {
        Player player = new Player(new Level(clientSide));
        player.getInventory().items.set(0, held);
        return player;
    }

    public static void main(String[] args) {
        ModContainer container = load();
        System.out.println("Config button opens "
                + container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, null).getClass().getSimpleName());
        ItemStack sword = sword(100, MENDING, UNBREAKING);
        Player player = player(sword, false);
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        ExperienceOrb orb = gameBus.post(new PlayerXpEvent.PickupXp(player, new ExperienceOrb(7))).getOrb();
        System.out.println("Sword " + sword.get(ENCHANTMENTS).keySet() + " damage " + sword.getDamageValue() + "/100; orb "
                + orb.value + " XP, discarded " + orb.isRemoved());
        System.out.println("Anvil with a Mending book cancelled: " + gameBus.post(new AnvilUpdateEvent(sword, book(MENDING))).isCanceled());
    }
}
