package com.evravan.nmcmobs.client;

import com.mojang.math.Vector4f;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Describes one lightning bolt between two points and builds its geometry. The bolt is a jagged
 * main path with the occasional side branch; each piece becomes a thin ribbon of quads, listed
 * from the start point to the end point so that the fade function can reveal and hide it along
 * its length.
 */
public class LightningOptions {

    private final BoltRenderInfo renderInfo;
    private final Vec3 start;
    private final Vec3 end;
    /**
     * About three pieces per block, and never fewer than four, so short bolts still zigzag.
     */
    private final int segments;
    /**
     * Half-width of the main path's ribbons, in blocks.
     */
    private final float size = 0.05F;

    private int lifespan = 30;
    private SpawnFunction spawnFunction = SpawnFunction.NO_DELAY;
    private final FadeFunction fadeFunction = FadeFunction.fade(0.5F);

    public LightningOptions(BoltRenderInfo info, Vec3 start, Vec3 end) {
        this.renderInfo = info;
        this.start = start;
        this.end = end;
        this.segments = Math.max(4, (int) (start.m_82554_(end) * 3.0D));
    }

    public LightningOptions spawn(SpawnFunction spawnFunction) {
        this.spawnFunction = spawnFunction;
        return this;
    }

    /**
     * In ticks.
     */
    public LightningOptions lifespan(int lifespan) {
        this.lifespan = lifespan;
        return this;
    }

    public SpawnFunction getSpawnFunction() {
        return this.spawnFunction;
    }

    public int getLifespan() {
        return this.lifespan;
    }

    public FadeFunction getFadeFunction() {
        return this.fadeFunction;
    }

    public Vector4f getColor() {
        return this.renderInfo.color;
    }

    /**
     * Builds a fresh random bolt each call, so two instances of the same options look different.
     */
    public List<BoltQuads> generate() {
        Random random = new Random();
        List<BoltQuads> quads = new ArrayList<>();
        Vec3 step = this.end.m_82546_(this.start).m_82490_(1.0D / this.segments);
        double stepLength = step.m_82553_();
        Vec3 offset = Vec3.f_82478_;
        Vec3 previous = this.start;

        for (int i = 1; i <= this.segments; i++) {
            Vec3 next;
            if (i == this.segments) {
                // The last piece always lands exactly on the end point.
                next = this.end;
            } else {
                // The path wanders off the straight line and is pulled back in proportion to how
                // far it has strayed; the along-noise shifts the joint forwards or backwards.
                offset = offset.m_82549_(randomUnit(random).m_82490_(this.renderInfo.spreadFactor * stepLength))
                        .m_82490_(1.0D - this.renderInfo.closeness);
                double along = (random.nextDouble() - 0.5D) * this.renderInfo.parallelNoise;
                next = this.start.m_82549_(step.m_82490_(i + along)).m_82549_(offset);
            }

            quads.add(BoltQuads.ribbon(previous, next, this.size));

            if (i < this.segments && random.nextFloat() < this.renderInfo.branchInitiationFactor) {
                addBranch(random, quads, next, step, this.size * 0.5F, 1);
            }
            previous = next;
        }
        return quads;
    }

    /**
     * A branch heads roughly the way the bolt goes, bending further out with every piece, thins as
     * it goes, and stops at random or after a few levels of nesting.
     */
    private void addBranch(Random random, List<BoltQuads> quads, Vec3 from, Vec3 step, float width, int depth) {
        Vec3 direction = step.m_82549_(randomUnit(random).m_82490_(step.m_82553_() * 0.8D));
        Vec3 previous = from;
        do {
            direction = direction.m_82549_(randomUnit(random).m_82490_(direction.m_82553_() * this.renderInfo.spreadFactor * 2.0D));
            Vec3 next = previous.m_82549_(direction);
            quads.add(BoltQuads.ribbon(previous, next, width));
            previous = next;
            width *= 0.8F;

            if (depth < 3 && random.nextFloat() < this.renderInfo.branchInitiationFactor) {
                addBranch(random, quads, previous, direction, width * 0.5F, depth + 1);
            }
        } while (random.nextFloat() < this.renderInfo.branchContinuationFactor);
    }

    private static Vec3 randomUnit(Random random) {
        Vec3 v = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian());
        double length = v.m_82553_();
        return length < 1.0E-6D ? new Vec3(0.0D, 1.0D, 0.0D) : v.m_82490_(1.0D / length);
    }

    /**
     * Shape and colour settings. Instances are not changed once built: color returns a copy, so
     * DEFAULT stays as it is.
     */
    public static class BoltRenderInfo {
        public static final BoltRenderInfo DEFAULT = new BoltRenderInfo(0.5F, 0.15F, 0.1F, 0.6F, 0.1F,
                new Vector4f(0.45F, 0.45F, 0.5F, 0.8F));

        /**
         * How far a joint may slide along the bolt, as a fraction of one piece.
         */
        private final float parallelNoise;
        /**
         * How far each joint may step sideways, as a fraction of one piece's length.
         */
        private final float spreadFactor;
        /**
         * Chance that a side branch starts at a joint.
         */
        private final float branchInitiationFactor;
        /**
         * Chance that a branch goes on for another piece.
         */
        private final float branchContinuationFactor;
        /**
         * Fraction of the sideways drift removed at each joint, which keeps the path near the line.
         */
        private final float closeness;
        private final Vector4f color;

        public BoltRenderInfo(float parallelNoise, float spreadFactor, float branchInitiationFactor, float branchContinuationFactor,
                              float closeness, Vector4f color) {
            this.parallelNoise = parallelNoise;
            this.spreadFactor = spreadFactor;
            this.branchInitiationFactor = branchInitiationFactor;
            this.branchContinuationFactor = branchContinuationFactor;
            this.closeness = closeness;
            this.color = color;
        }

        public BoltRenderInfo color(Vector4f color) {
            return new BoltRenderInfo(this.parallelNoise, this.spreadFactor, this.branchInitiationFactor, this.branchContinuationFactor,
                    this.closeness, color);
        }
    }

    /**
     * When the next bolt of the same owner may appear. A consecutive function makes the owner
     * start a new bolt as soon as none is left.
     */
    public interface SpawnFunction {
        SpawnFunction NO_DELAY = random -> 0.0D;

        /**
         * In ticks.
         */
        double getSpawnDelay(Random random);

        default boolean isConsecutive() {
            return false;
        }
    }

    /**
     * Chooses which of a bolt's quads are drawn at a point of its life.
     */
    public interface FadeFunction {
        /**
         * Returns the range [left, right) of quad indices to draw, given the quad count and the
         * age as a fraction of the lifespan.
         */
        Pair<Integer, Integer> getRenderBounds(int quads, float life);

        /**
         * During the first `fade` of its life the bolt grows from the start point; during the last
         * `fade` it is taken away from the start point; in between it is whole.
         */
        static FadeFunction fade(float fade) {
            return (quads, life) -> {
                int left = 0;
                int right = quads;
                if (life < fade) {
                    right = (int) (quads * (life / fade));
                } else if (life > 1.0F - fade) {
                    left = (int) (quads * ((life - (1.0F - fade)) / fade));
                }
                return Pair.of(Math.max(0, Math.min(quads, left)), Math.max(0, Math.min(quads, right)));
            };
        }
    }

    /**
     * The quads of one piece of the bolt, four vertices each, ready to be drawn in QUADS mode.
     */
    public static class BoltQuads {
        private final List<Vec3> vecs = new ArrayList<>();

        public List<Vec3> getVecs() {
            return this.vecs;
        }

        /**
         * Two crossed flat strips from a to b, each wound both ways so it shows from either side
         * whatever the face culling.
         */
        static BoltQuads ribbon(Vec3 a, Vec3 b, float halfWidth) {
            BoltQuads quads = new BoltQuads();
            Vec3 direction = b.m_82546_(a);
            if (direction.m_82556_() < 1.0E-12D) {
                direction = new Vec3(0.0D, 1.0D, 0.0D);
            }
            direction = direction.m_82541_();
            Vec3 helper = Math.abs(direction.f_82480_) > 0.9D ? new Vec3(1.0D, 0.0D, 0.0D) : new Vec3(0.0D, 1.0D, 0.0D);
            Vec3 side1 = direction.m_82537_(helper).m_82541_().m_82490_(halfWidth);
            Vec3 side2 = direction.m_82537_(side1).m_82541_().m_82490_(halfWidth);
            quads.strip(a, b, side1);
            quads.strip(a, b, side2);
            return quads;
        }

        private void strip(Vec3 a, Vec3 b, Vec3 side) {
            Vec3 a1 = a.m_82549_(side);
            Vec3 a2 = a.m_82546_(side);
            Vec3 b1 = b.m_82549_(side);
            Vec3 b2 = b.m_82546_(side);
            this.vecs.add(a1);
            this.vecs.add(a2);
            this.vecs.add(b2);
            this.vecs.add(b1);
            this.vecs.add(b1);
            this.vecs.add(b2);
            this.vecs.add(a2);
            this.vecs.add(a1);
        }
    }
}
