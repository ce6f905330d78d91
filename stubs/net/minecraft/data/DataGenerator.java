// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.data;

import com.google.common.collect.Lists;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

public class DataGenerator {
    private final Collection<Path> inputFolders;
    private final Path outputFolder;
    private final List<DataProvider> providers = Lists.newArrayList();

    public DataGenerator(Path outputFolder, Collection<Path> inputFolders) {
        this.outputFolder = outputFolder;
        this.inputFolders = Lists.newArrayList(inputFolders);
    }

    public Path m_123916_() {
        return this.outputFolder;
    }

    public void m_123917_() throws IOException {
        HashCache cache = new HashCache(this.outputFolder, "cache");
        for (DataProvider provider : this.providers) {
            long start = System.nanoTime();
            provider.m_6865_(cache);
            // Prints the timing to standard output, where vanilla logs it through its logger.
            System.out.println(provider.m_6055_() + " finished after " + (System.nanoTime() - start) / 1000000L + " ms");
        }
        cache.m_123937_();
    }

    public void m_123914_(DataProvider provider) {
        this.providers.add(provider);
    }
}
