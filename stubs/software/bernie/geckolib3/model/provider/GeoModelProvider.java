// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.model.provider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class GeoModelProvider<T> {
    public double seekTime;
    public boolean shouldCrashOnMissing = false;

    public GeoModel getModel(ResourceLocation location) {
        // Loaded once and kept: the bones of the geo file under assets/, or an empty model where there is none.
        return GeckoLibCache.getInstance().getGeoModels().computeIfAbsent(location, GeoModelProvider::load);
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    /** The bones of the file's first geometry, by name and parent; cubes are not read, since nothing is drawn here. */
    private static GeoModel load(ResourceLocation location) {
        GeoModel model = new GeoModel();
        InputStream in = GeoModelProvider.class.getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) {
            return model;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject geometry = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            Map<String, GeoBone> bones = new HashMap<>();
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                GeoBone bone = new GeoBone();
                bone.name = element.getAsJsonObject().get("name").getAsString();
                bones.put(bone.name, bone);
            }
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                JsonObject json = element.getAsJsonObject();
                GeoBone bone = bones.get(json.get("name").getAsString());
                bone.parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
                (bone.parent != null ? bone.parent.childBones : model.topLevelBones).add(bone);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + location, e);
        }
        return model;
    }
}
