// Stand-in for NeoForge's ModContainer: one loaded mod and its configs.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;

    ModContainer(String modId) {
        this.modId = modId;
    }

    /** Loads config/{modid}-{type}.toml, writing the defaults and comments into it where missing. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
