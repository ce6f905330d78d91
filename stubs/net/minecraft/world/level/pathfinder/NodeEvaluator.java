// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.pathfinder;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public abstract class NodeEvaluator {
    protected BlockGetter f_77312_;
    protected Mob f_77313_;
    protected final Int2ObjectMap<Node> f_77314_ = new Int2ObjectOpenHashMap<>();
    protected int f_77315_;
    protected int f_77316_;
    protected int f_77317_;
    protected boolean canPassDoors;
    protected boolean canOpenDoors;
    protected boolean canFloat;

    /**
     * Any BlockGetter is accepted here, whereas the real method takes a PathNavigationRegion.
     */
    public void m_6028_(BlockGetter level, Mob mob) {
        this.f_77312_ = level;
        this.f_77313_ = mob;
        this.f_77314_.clear();
        this.f_77315_ = (int) Math.floor(mob.m_20205_() + 1.0F);
        this.f_77316_ = (int) Math.floor(mob.m_20206_() + 1.0F);
        this.f_77317_ = (int) Math.floor(mob.m_20205_() + 1.0F);
    }

    public void m_6802_() {
        this.f_77312_ = null;
        this.f_77313_ = null;
    }

    protected Node m_77349_(BlockPos pos) {
        return this.m_5676_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    protected Node m_5676_(int x, int y, int z) {
        return this.f_77314_.computeIfAbsent(Node.m_77295_(x, y, z), k -> new Node(x, y, z));
    }

    public abstract Node m_7171_();

    public abstract BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob, int xSize, int ySize, int zSize,
            boolean canOpenDoors, boolean canPassDoors);

    public abstract BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z);

    public void m_77351_(boolean canPassDoors) {
        this.canPassDoors = canPassDoors;
    }

    public void m_77355_(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public void m_77358_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public boolean m_77357_() {
        return this.canPassDoors;
    }

    public boolean m_77360_() {
        return this.canOpenDoors;
    }

    public boolean m_77361_() {
        return this.canFloat;
    }
}
