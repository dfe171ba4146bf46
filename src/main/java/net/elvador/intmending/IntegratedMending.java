/*
 * Entry point that NeoForge constructs for the mod intmending; it registers the client and server
 * config specs from IMConfig with the container, which ties each spec to its own TOML file.
 */
package net.elvador.intmending;

import net.elvador.intmending.registry.IMConfig;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("intmending")
public class IntegratedMending {
    public static final Logger LOGGER = LoggerFactory.getLogger(IntegratedMending.class);

    public IntegratedMending(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, IMConfig.CLIENT_SPEC);
        container.registerConfig(ModConfig.Type.SERVER, IMConfig.SERVER_SPEC);
    }
}
