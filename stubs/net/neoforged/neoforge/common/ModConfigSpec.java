// Stand-in for NeoForge's ModConfigSpec, on night-config's ConfigSpec and TOML files.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec extends ConfigSpec {
    private final Map<String, String> comments = new HashMap<>();
    private Config values;

    // Values missing or not allowed go back to their defaults.
    public void load(Path file) {
        file.toFile().getParentFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            correct(config);
            comments.forEach(config::setComment);
            config.save();
            values = config;
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String section = "", comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        public Builder push(String name) { section += name + "."; return this; }
        public Builder pop() { section = section.replaceAll("[^.]*\\.$", ""); return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            String path = path(name);
            spec.define(path, defaultValue);
            // Reads the loaded file on every call, and before load it throws a
            // NullPointerException because values is still null; NeoForge's config values throw an
            // IllegalStateException when read before loading.
            return () -> spec.values.get(path);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            String path = path(name);
            spec.defineInRange(path, defaultValue, min, max);
            return () -> spec.values.getInt(path);
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> holder) { return Pair.of(holder.apply(this), spec); }

        private String path(String name) {
            spec.comments.put(section + name, comment);
            comment = null;
            return section + name;
        }
    }

    public interface BooleanValue extends BooleanSupplier {
    }

    public interface IntValue extends IntSupplier {
    }
}
