/*
 * Drives the mod through the Host harness. Before each test the server config is deleted and the
 * mod is reloaded, so every test starts with fresh event buses and default settings. Tests then
 * post game events on Host.gameBus and check what the handlers did to stacks, orbs or cancel
 * flags. Some tests instead read what loading wrote to the config file or to stderr.
 */
package net.elvador.intmending;

import static host.Host.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Set;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import org.junit.jupiter.api.*;

class IntegratedMendingTest {
    private static final Path SERVER_CONFIG = Path.of("config", "intmending-server.toml");

    @BeforeEach
    void loadWithDefaultConfig() throws IOException {
        // Without the delete, the file edited by the config test would carry its values into later
        // tests, since load reads an existing file before filling in defaults.
        Files.deleteIfExists(SERVER_CONFIG);
        load();
    }

    /**
     * Returns the orb the event carries, so callers see its value and removal flag as the handlers
     * left them.
     */
    private ExperienceOrb pickUp(Player player, int xp) {
        return gameBus.post(new PlayerXpEvent.PickupXp(player, new ExperienceOrb(xp))).getOrb();
    }

    @Test
    void serverConfigIsWrittenWithDefaultsAndEditsTakeEffect() throws IOException {
        // The freshly written file must hold the key's comment directly above its default repair
        // product of 2.
        assertTrue(Files.readString(SERVER_CONFIG).contains("orb will repair.\n\txp_repair_product = 2"));
        Files.writeString(SERVER_CONFIG, "[server]\nmending_consume_xp = false\nxp_repair_product = 0\n");
        load();
        // Product 0 is outside the allowed range, so the reload resets it to 2 and rewrites the
        // file, while consume stays false; with consuming off, the orb still holds all 3 XP on a
        // sword with 100 damage.
        assertEquals(3, pickUp(player(sword(100), false), 3).value);
        assertTrue(Files.readString(SERVER_CONFIG).contains("xp_repair_product = 2"));
    }

    @Test
    void configButtonGetsAConfigurationScreenForThisMod() {
        ModContainer container = load();
        // The second argument is the parent screen, passed as null because no mod list screen
        // exists here.
        Object screen = container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, null);
        assertSame(container, ((ConfigurationScreen) screen).container());
    }

    @Test
    void clientSetupLogsTheSignedInUsersName() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Stderr is swapped only around load and is autoflushing, so the capture holds client
        // setup's output and nothing after it.
        System.setErr(new PrintStream(log, true));
        load();
        System.setErr(err);
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP"));
        // The stub client reports the system user as the signed-in name.
        assertTrue(log.toString().contains("MINECRAFT NAME >> " + System.getProperty("user.name")));
    }

    // Also: client side, empty orb, nothing damaged.
    @Test
    void orbsRepairUpToTheDamageAndLoseOnlyTheXpSpent() {
        ItemStack sword = sword(20);
        // On the client side nothing is spent or repaired, so the sword keeps its 20 damage for
        // the steps below.
        assertEquals(7, pickUp(player(sword, true), 7).value);
        // An empty orb on the server must not be discarded even though it has nothing to spend.
        assertFalse(pickUp(player(sword, false), 0).isRemoved());
        // With product 2, the first 7 XP repairs 14 of 20 damage, leaving 6, so that orb ends at 0
        // and is discarded; the second orb needs only 3 XP for the last 6 damage and keeps 4.
        ExperienceOrb spent = pickUp(player(sword, false), 7), left = pickUp(player(sword, false), 7);
        assertTrue(spent.value == 0 && spent.isRemoved() && left.value == 4 && !left.isRemoved());
        assertEquals(0, sword.getDamageValue());
        // Once the sword is undamaged, an orb passes through untouched.
        assertEquals(7, pickUp(player(sword, false), 7).value);
    }

    @Test
    void loginStripsMendingFromInventoryArmorAndOffhandAndKeepsTheRest() {
        ItemStack sword = sword(0, MENDING, UNBREAKING), helmet = sword(0, MENDING), book = book(MENDING, UNBREAKING);
        Player player = player(sword, false);
        // Filling armor slot 3 and the offhand checks that login reaches equipment outside the
        // main inventory.
        player.getInventory().armor.set(3, helmet);
        player.getInventory().offhand.set(0, book);
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Only Mending is removed; on the book the filtering happens in STORED_ENCHANTMENTS, not
        // ENCHANTMENTS.
        assertEquals(Set.of(UNBREAKING), sword.get(ENCHANTMENTS).keySet());
        assertEquals(Set.of(), helmet.get(ENCHANTMENTS).keySet());
        assertEquals(Set.of(UNBREAKING), book.get(STORED_ENCHANTMENTS).keySet());
    }

    @Test
    void pickupStripsMendingBeforeAndAfter() {
        ItemStack before = sword(0, MENDING), after = sword(0, MENDING);
        gameBus.post(new ItemEntityPickupEvent.Pre(new ItemEntity(before)));
        gameBus.post(new ItemEntityPickupEvent.Post(new ItemEntity(after)));
        assertEquals(Set.of(), before.get(ENCHANTMENTS).keySet());
        assertEquals(Set.of(), after.get(ENCHANTMENTS).keySet());
    }

    @Test
    void mendingOnEitherAnvilInputCancelsIt() {
        // Mending on either the right or the left input cancels the anvil, while a pair without
        // Mending goes through.
        assertTrue(gameBus.post(new AnvilUpdateEvent(sword(9), book(MENDING))).isCanceled());
        assertTrue(gameBus.post(new AnvilUpdateEvent(sword(9, MENDING), sword(0))).isCanceled());
        assertFalse(gameBus.post(new AnvilUpdateEvent(sword(9, UNBREAKING), book(UNBREAKING))).isCanceled());
    }

    @Test
    void grindstoneStripsMendingFromBothStacks() {
        ItemStack top = sword(0, MENDING), bottom = book(MENDING);
        gameBus.post(new GrindstoneEvent.OnTakeItem(top, bottom));
        assertEquals(Set.of(), top.get(ENCHANTMENTS).keySet());
        assertEquals(Set.of(), bottom.get(STORED_ENCHANTMENTS).keySet());
    }
}
