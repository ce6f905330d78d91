// Stand-in for Forge 40's launcher: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.mixin.MixinBoot;

/** Entry point of README's start commands: server (console on standard input), client, data. */
public final class StandInMain {
    private StandInMain() {
    }

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "server";
        switch (mode) {
            case "client" -> {
                MixinBoot.boot(true);
                StandInLoader.boot(Dist.CLIENT, false);
            }
            case "data" -> {
                MixinBoot.boot(false);
                StandInLoader.boot(Dist.DEDICATED_SERVER, true);
            }
            default -> {
                MixinBoot.boot(false);
                StandInLoader.boot(Dist.DEDICATED_SERVER, false);
            }
        }
    }
}
