// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft;

import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);

    public static <T> T m_137469_(T object, Consumer<T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static String m_137492_(String type, ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
