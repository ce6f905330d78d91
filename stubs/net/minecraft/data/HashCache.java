// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

// Remembers the hash of every file a run writes (in <output>/.cache/<name>) and deletes files an
// earlier run wrote that this run did not write again.
public class HashCache {
    private final Path root;
    private final Path cachePath;
    private final Map<Path, String> oldCache = new TreeMap<>();
    private final Map<Path, String> newCache = new TreeMap<>();

    public HashCache(Path root, String name) throws IOException {
        this.root = root;
        this.cachePath = root.resolve(".cache").resolve(name);
        if (Files.isReadable(this.cachePath)) {
            for (String line : Files.readAllLines(this.cachePath, StandardCharsets.UTF_8)) {
                int space = line.indexOf(' ');
                if (space > 0) {
                    this.oldCache.put(root.resolve(line.substring(space + 1)), line.substring(0, space));
                }
            }
        }
    }

    public String m_123938_(Path path) {
        return this.oldCache.get(path);
    }

    public void m_123940_(Path path, String hash) {
        this.newCache.put(path, hash);
        this.oldCache.remove(path);
    }

    public void m_123937_() throws IOException {
        for (Path stale : this.oldCache.keySet()) {
            Files.deleteIfExists(stale);
        }
        Files.createDirectories(this.cachePath.getParent());
        StringBuilder out = new StringBuilder();
        for (Map.Entry<Path, String> entry : this.newCache.entrySet()) {
            out.append(entry.getValue()).append(' ').append(this.root.relativize(entry.getKey()).toString().replace('\\', '/')).append('\n');
        }
        Files.writeString(this.cachePath, out.toString(), StandardCharsets.UTF_8);
    }
}
