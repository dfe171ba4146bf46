package net.elvador.intmending;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only entry point. The dist restriction is what makes it valid to reference client classes
 * such as Minecraft in this class.
 */
@Mod(value = "intmending", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "intmending", value = Dist.CLIENT)
public class IntegratedMendingClient {
    public IntegratedMendingClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        IntegratedMending.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Reads the local user's name from the client instance, which exists only on the client
        // dist this class is limited to.
        IntegratedMending.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
