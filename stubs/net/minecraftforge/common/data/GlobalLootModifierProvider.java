// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;

// Writes data/forge/loot_modifiers/global_loot_modifiers.json listing the modifiers start() adds.
public abstract class GlobalLootModifierProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final DataGenerator gen;
    private final String modid;
    private final List<String> entries = new ArrayList<>();

    public GlobalLootModifierProvider(DataGenerator gen, String modid) {
        this.gen = gen;
        this.modid = modid;
    }

    protected abstract void start();

    @Override
    public void m_6865_(HashCache cache) throws IOException {
        // Nothing in this stub can add entries, so the file always lists none; Forge's provider
        // has an add method that fills the list and also writes each modifier's own JSON under
        // data/<modid>/loot_modifiers.
        this.entries.clear();
        this.start();
        Path forgePath = this.gen.m_123916_().resolve("data/forge/loot_modifiers/global_loot_modifiers.json");
        JsonObject json = new JsonObject();
        json.addProperty("replace", false);
        JsonArray list = new JsonArray();
        this.entries.forEach(list::add);
        json.add("entries", list);
        DataProvider.m_123920_(GSON, cache, json, forgePath);
    }

    @Override
    public String m_6055_() {
        return "Global Loot Modifiers : " + this.modid;
    }
}
