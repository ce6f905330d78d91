// Stand-in for Forge 40's mixin launch: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml.loading.mixin;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class StandInGlobalProperties implements IGlobalPropertyService {
    /**
     * Properties are kept only in this instance's HashMap, not in a launcher-wide store such as
     * ModLauncher's blackboard.
     */
    private final Map<String, Object> values = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) values.get(((Key) key).name()); }
    @Override public void setProperty(IPropertyKey key, Object value) { values.put(((Key) key).name(), value); }
    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(((Key) key).name(), def); }
    @Override public String getPropertyString(IPropertyKey key, String def) { Object v = values.get(((Key) key).name()); return v == null ? def : v.toString(); }
}
