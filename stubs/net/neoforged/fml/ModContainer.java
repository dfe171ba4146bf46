// Stand-in for NeoForge's ModContainer; config/ is in the working directory.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Map<Class<?>, Object> extensions) {
    public ModContainer(String modId) { this(modId, new HashMap<>()); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T> T getCustomExtension(Class<T> point) { return point.cast(extensions.get(point)); }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // Loads the file at once; NeoForge only registers the spec here and loads it later.
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
