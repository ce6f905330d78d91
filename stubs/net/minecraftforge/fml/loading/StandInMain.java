// Stand-in for Forge 40's launcher: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.mixin.MixinBoot;

/** Entry point of README's start commands: server (console on standard input), integrated (the same console with a client beside the server), client, data. */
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
            case "integrated" -> {
                MixinBoot.boot(true);
                StandInLoader.boot(Dist.CLIENT, false);
                console();
            }
            default -> {
                MixinBoot.boot(false);
                StandInLoader.boot(Dist.DEDICATED_SERVER, false);
                console();
            }
        }
    }

    /** The server's console: command lines from standard input until it ends (or "stop"). */
    private static void console() throws java.io.IOException {
        net.minecraft.server.dedicated.StandInConsole console = new net.minecraft.server.dedicated.StandInConsole(System.out);
        System.out.println("[server] started: overworld, flat ground at y=" + net.minecraft.server.dedicated.StandInServer.GROUND_TOP + "; reading commands from standard input (help)");
        console.run(new java.io.BufferedReader(new java.io.InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8)));
    }
}
