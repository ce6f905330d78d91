// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

public interface DataProvider {
    @SuppressWarnings("deprecation")
    HashFunction f_123918_ = Hashing.sha1();

    void m_6865_(HashCache cache) throws IOException;

    String m_6055_();

    static void m_123920_(Gson gson, HashCache cache, JsonElement json, Path path) throws IOException {
        m_236071_(cache, gson.toJson(json), path);
    }

    // Writes text to path unless the same text is already there, and records its hash in the cache.
    static void m_236071_(HashCache cache, String text, Path path) throws IOException {
        String hash = f_123918_.hashUnencodedChars(text).toString();
        if (!Objects.equals(cache.m_123938_(path), hash) || !Files.exists(path)) {
            Files.createDirectories(path.getParent());
            Files.writeString(path, text, StandardCharsets.UTF_8);
        }
        cache.m_123940_(path, hash);
    }
}
