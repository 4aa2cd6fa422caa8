// Stand-in for NeoForge's @Mod, with the nested @EventBusSubscriber that NeoForge 21.1 still has.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    Dist[] dist() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid() default "";

        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
