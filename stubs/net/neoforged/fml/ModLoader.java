// Stand-in for NeoForge's mod loader: what it does at start for one client mod.
package net.neoforged.fml;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ModLoader {
    /** The real loader finds the subscriber classes by scanning; here the caller names them. */
    public static void load(Class<?> modClass, Class<?>... subscribers) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        Files.createDirectories(Path.of("config"));
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
        for (Class<?> subscriber : subscribers) {
            // The annotation's dist and modid are ignored here; NeoForge registers a subscriber
            // only on the dists it names.
            Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        String lang = "/assets/" + modId + "/lang/en_us.json";
        try (Reader in = new InputStreamReader(modClass.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(in, Map.class));
        }
        modBus.post(new RegisterKeyMappingsEvent());
    }
}
