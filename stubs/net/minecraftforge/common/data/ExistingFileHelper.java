// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common.data;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

// Looks files up in the --existing resource folders and among the files this run generated. The
// vanilla pack is the host's and is not served here, so anything in "minecraft" counts as present.
public class ExistingFileHelper {
    private final List<Path> packs = new ArrayList<>();
    private final boolean enable;
    private final Multimap<PackType, ResourceLocation> generated = HashMultimap.create();

    /**
     * existingMods, assetIndex and assetsDir are ignored in this stub; Forge's helper also
     * searches the named mods' resources and the vanilla assets when checking that a file exists.
     */
    public ExistingFileHelper(Collection<Path> existingPacks, Set<String> existingMods, boolean enable, String assetIndex, File assetsDir) {
        this.packs.addAll(existingPacks);
        this.enable = enable;
    }

    public boolean exists(ResourceLocation loc, PackType packType) {
        if (!this.enable || this.generated.get(packType).contains(loc) || "minecraft".equals(loc.m_135827_())) {
            return true;
        }
        for (Path pack : this.packs) {
            if (Files.exists(pack.resolve(packType.m_10305_()).resolve(loc.m_135827_()).resolve(loc.m_135815_()))) {
                return true;
            }
        }
        return false;
    }

    public boolean exists(ResourceLocation loc, IResourceType type) {
        return this.exists(this.getLocation(loc, type.getSuffix(), type.getPrefix()), type.getPackType());
    }

    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        return this.exists(this.getLocation(loc, pathSuffix, pathPrefix), packType);
    }

    public void trackGenerated(ResourceLocation loc, IResourceType type) {
        this.generated.put(type.getPackType(), this.getLocation(loc, type.getSuffix(), type.getPrefix()));
    }

    private ResourceLocation getLocation(ResourceLocation base, String suffix, String prefix) {
        return new ResourceLocation(base.m_135827_(), prefix + "/" + base.m_135815_() + suffix);
    }

    public interface IResourceType {
        PackType getPackType();

        String getSuffix();

        String getPrefix();
    }

    public static class ResourceType implements IResourceType {
        final PackType packType;
        final String suffix;
        final String prefix;

        public ResourceType(PackType type, String suffix, String prefix) {
            this.packType = type;
            this.suffix = suffix;
            this.prefix = prefix;
        }

        @Override
        public PackType getPackType() {
            return this.packType;
        }

        @Override
        public String getSuffix() {
            return this.suffix;
        }

        @Override
        public String getPrefix() {
            return this.prefix;
        }
    }
}
