// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// The stand-in reads each table on first use from data/<ns>/loot_tables/<path>.json on the class path.
public class LootTables {
    private static final Gson GSON = Deserializers.m_78800_().create();
    private static final LootTables SHARED = new LootTables();
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public static LootTables shared() {
        return SHARED;
    }

    /**
     * Loads and caches each table on first request, unlike vanilla, which fills its map when data
     * packs reload and here only looks the id up.
     */
    public synchronized LootTable m_79217_(ResourceLocation id) {
        LootTable table = this.tables.get(id);
        if (table == null) {
            table = this.load(id);
            this.tables.put(id, table);
        }
        return table;
    }

    private LootTable load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = (loader != null ? loader : LootTables.class.getClassLoader()).getResourceAsStream(path);
        if (in == null) {
            return LootTable.f_79105_;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            LootTable table = GSON.fromJson(reader, LootTable.class);
            table.setLootTableId(id);
            return table;
        } catch (Exception e) {
            System.err.println("Couldn't parse loot table " + id + ": " + e);
            return LootTable.f_79105_;
        }
    }

    public static void m_79202_(ValidationContext context, ResourceLocation id, LootTable table) {
        table.m_79136_(context.m_79355_(table.m_79122_()).m_79359_("{" + id + "}", id));
    }

    public static JsonElement m_79200_(LootTable table) {
        return GSON.toJsonTree(table);
    }
}
