// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    public CubeListBuilder m_171481_(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ) {
        return m_171488_(originX, originY, originZ, sizeX, sizeY, sizeZ, CubeDeformation.f_171458_);
    }

    /**
     * The offsets set by m_171514_ are not passed into the definition here, unlike the game's
     * builder, which stores them with each box.
     */
    public CubeListBuilder m_171488_(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ, CubeDeformation grow) {
        cubes.add(new CubeDefinition(originX, originY, originZ, sizeX, sizeY, sizeZ, grow));
        return this;
    }

    public List<CubeDefinition> m_171557_() {
        return List.copyOf(cubes);
    }
}
