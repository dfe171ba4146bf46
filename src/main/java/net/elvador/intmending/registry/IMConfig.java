/*
 * Declares the mod's client and server config specs and exposes their values as static fields. The
 * static block builds each spec by passing a fresh Builder to the matching constructor.
 * CLIENT_SPEC holds only an empty client section, while SERVER_SPEC carries the two repair
 * settings that IMEvents reads at runtime.
 */
package net.elvador.intmending.registry;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class IMConfig {
    public static final CLIENT CLIENT;
    public static final SERVER SERVER;
    public static final ModConfigSpec CLIENT_SPEC;
    public static final ModConfigSpec SERVER_SPEC;
    
    public static class CLIENT {
        CLIENT(ModConfigSpec.Builder builder) {
            builder.comment("Client Configuration Settings").push("client");

            builder.pop();
        }
    }
    public static class SERVER {
        public final ModConfigSpec.BooleanValue consumeXP;
        /**
         * Durability restored per XP point, limited to 1 through 100, with a default of 2.
         */
        public final ModConfigSpec.IntValue repairProduct;

        /**
         * Every define between push and pop lands under the server section, so pop must close it.
         */
        SERVER(ModConfigSpec.Builder builder) {
            builder.comment("Server Configuration Settings").push("server");

            consumeXP = builder.comment("""
                                         Whether the item will consume the xp to repair. If false, player will gain the xp, even if the item gets repaired.
                                          Default: true""")
                    .define("mending_consume_xp", true);

            repairProduct = builder
                    .comment("\n\nHow much durability each orb will repair.")
                    .defineInRange("xp_repair_product", 2, 1, 100);

            builder.pop();
        }
    }
    
    static {
        // configure runs the constructor against the builder and returns the built values paired
        // with the finished spec.
        Pair<CLIENT, ModConfigSpec> clientPair = new ModConfigSpec.Builder().configure(CLIENT::new);
        CLIENT = clientPair.getLeft();
        CLIENT_SPEC = clientPair.getRight();
        Pair<SERVER, ModConfigSpec> serverPair = new ModConfigSpec.Builder().configure(SERVER::new);
        SERVER = serverPair.getLeft();
        SERVER_SPEC = serverPair.getRight();
    }
}
