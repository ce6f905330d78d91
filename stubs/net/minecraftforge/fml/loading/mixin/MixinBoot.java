// Stand-in for Forge 40's mixin launch: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Applies the mod's mixin config the way the host's loader does: boots Mixin with the stand-in service, then
 * transforms every class as the JVM defines it. Must run before any mixin target class is loaded.
 */
public final class MixinBoot {
    public static final String CONFIG = "nmcmobs.mixins.json";
    private static boolean booted;

    private MixinBoot() {}

    public static synchronized void boot(boolean client) {
        if (booted) return;
        booted = true;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        Mixins.addConfiguration(CONFIG);
        StandInMixinService.phaseSwitch.accept(MixinEnvironment.Phase.INIT);
        StandInMixinService.phaseSwitch.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) StandInMixinService.instance.transformerFactory().createTransformer();
        Instrumentation instrumentation = ByteBuddyAgent.install();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")
                        || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
                String dotted = name.replace('/', '.');
                byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                return out == bytes ? null : out;
            }
        });
    }
}
