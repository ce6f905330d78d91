// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final float originX;
    private final float originY;
    private final float originZ;
    private final float sizeX;
    private final float sizeY;
    private final float sizeZ;
    private final CubeDeformation grow;

    CubeDefinition(float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ, CubeDeformation grow) {
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.grow = grow;
    }

    /**
     * The texture size is ignored here; the game passes it, with the texture offsets, into the
     * cube to lay out its texture coordinates.
     */
    public ModelPart.Cube m_171455_(int texWidth, int texHeight) {
        return new ModelPart.Cube(originX - grow.growX, originY - grow.growY, originZ - grow.growZ, originX + sizeX + grow.growX,
            originY + sizeY + grow.growY, originZ + sizeZ + grow.growZ);
    }
}
