// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76276_ = new Material(false, false, false, false, false, false);
    public static final Material f_76278_ = new Material(false, true, true, false, false, true);
    public static final Material f_76279_ = new Material(false, true, true, false, false, true);
    public static final Material f_76287_ = new Material(false, true, true, false, false, true);
    public static final Material f_76299_ = new Material(false, true, true, true, false, true);
    public static final Material f_76305_ = new Material(true, false, false, false, true, false);
    public static final Material f_76320_ = new Material(false, true, true, true, false, true);
    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMotion;
    private final boolean flammable;
    private final boolean replaceable;
    private final boolean solidBlocking;

    /**
     * Arguments here run liquid, solid, blocksMotion, flammable, replaceable, solidBlocking, while
     * the real constructor also takes a map color and push reaction and puts solidBlocking before
     * flammable.
     */
    public Material(boolean liquid, boolean solid, boolean blocksMotion, boolean flammable, boolean replaceable, boolean solidBlocking) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMotion = blocksMotion;
        this.flammable = flammable;
        this.replaceable = replaceable;
        this.solidBlocking = solidBlocking;
    }

    public boolean m_76332_() {
        return this.liquid;
    }

    public boolean m_76333_() {
        return this.solid;
    }

    public boolean m_76334_() {
        return this.blocksMotion;
    }

    public boolean m_76336_() {
        return this.replaceable;
    }

    public boolean m_76337_() {
        return this.solidBlocking;
    }
}
