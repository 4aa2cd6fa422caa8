package net.valridex.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Entry point. ClientForgeEvents subscribes itself to the game bus; ClientHandler, the same
 * handler under another name, stays unregistered so no player is processed twice.
 */
@Mod(value = "valridex", dist = Dist.CLIENT)
public final class ValridexClient {

    public ValridexClient(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        modBus.addListener(KeyBindings::onRegisterKeyMappings);
    }
}
