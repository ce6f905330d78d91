/*
 * A client particle draws a jagged bolt between two points. The constructor turns the outer ARGB
 * color into a float color, builds LightningOptions with NO_DELAY spawning and a lifespan equal to
 * fadeTime, and puts the first BoltInstance into its BoltOwnerData. Each m_5744_ call translates
 * by the negated camera position, writes into its own LIGHTNING buffer and flushes it. It drops
 * expired bolts only when 1/REFRESH_TIME of a tick has passed since the last check. Timestamp
 * keeps whole ticks and partial ticks apart for all of these timing checks.
 */
package com.evravan.nmcmobs.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.tuple.Pair;

public class PointToPointLightning extends Particle {

    /**
     * The type draws quads with a buffer size of 256. BoltInstance.render writes a position and a
     * color for each vertex before ending it.
     */
    public static final RenderType LIGHTNING = RenderType.m_173215_(
            "nmcmobs_lightning",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS, 256, false, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(RenderStateShard.f_173104_)
                    .m_110685_(RenderStateShard.f_110136_)
                    .m_110691_(false)
    );

    /**
     * Bolts are checked for expiry once 1/REFRESH_TIME of a tick, about 0.33, has passed since the
     * last check.
     */
    private static final float REFRESH_TIME = 3f;
    /**
     * This is the number of ticks an owner with no bolts may wait after its last update before
     * shouldRemove reports true.
     */
    private static final double MAX_OWNER_TRACK_TIME = 100;

    /**
     * Because this starts at ZERO, the first m_5744_ call refreshes once the game time is past
     * tick 0.
     */
    private Timestamp refreshTimestamp = Timestamp.ZERO;
    private final Random random = new Random();
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final BoltOwnerData boltOwner = new BoltOwnerData();

    public PointToPointLightning(ClientLevel level, Vec3 vecStart, Vec3 vecEnd, int fadeTime, int colorOuter, int colorInner) {
        super(level, vecStart.m_7096_(), vecStart.m_7098_(), vecStart.m_7094_());
        // The timestamp below reads game time from f_91073_, so construction fails at once if it
        // is missing.
        if (minecraft.f_91073_ == null) {
            throw new NullPointerException("Level is currently null!");
        }
        this.f_107225_ = fadeTime;


        // An alpha byte of 0 counts as fully opaque. The default 0xA8F8FF has a top byte of 0, so
        // it draws with alpha 1.0.
        float alpha = FastColor.ARGB32.m_13655_(colorOuter) / 255f;
        var color = new Vector4f(
                FastColor.ARGB32.m_13665_(colorOuter) / 255f,
                FastColor.ARGB32.m_13667_(colorOuter) / 255f,
                FastColor.ARGB32.m_13669_(colorOuter) / 255f,
                alpha <= 0.0f ? 1.0f : alpha
        );

        LightningOptions boltOptions = new LightningOptions(
                LightningOptions.BoltRenderInfo.DEFAULT.color(color),
                vecStart, vecEnd)
                .spawn(LightningOptions.SpawnFunction.NO_DELAY)
                .lifespan(fadeTime);
        boltOwner.lastBolt = boltOptions;
        Timestamp timestamp = new Timestamp(minecraft.f_91073_.m_46467_(), 0);

        // On construction the bolt set is empty, lastBoltTimestamp is ZERO and lastBoltDelay is 0,
        // so isPassed holds and the first bolt is always added.
        if (!boltOwner.lastBolt.getSpawnFunction().isConsecutive() || boltOwner.bolts.isEmpty()) {
            if (timestamp.isPassed(boltOwner.lastBoltTimestamp, boltOwner.lastBoltDelay)) {
                boltOwner.addBolt(new BoltInstance(boltOptions, timestamp), timestamp);
            }
        }

        // This stamp is where the MAX_OWNER_TRACK_TIME wait in shouldRemove starts.
        boltOwner.lastUpdateTimestamp = timestamp;
    }

    public static void renderLightningBoltBetweenEntities(Entity start, Entity end) {
        renderLightningBolt(fromEntityCenter(start), fromEntityCenter(end));
    }

    public static void renderLightningBolt(BlockPos start, Entity end) {
        renderLightningBolt(Vec3.m_82512_(start), fromEntityCenter(end));
    }

    public static void renderLightningBolt(Vec3 vectorStart, Vec3 vectorEnd) {
        renderLightningBolt(vectorStart, vectorEnd, 0xA8F8FF, 0xA8F8FF);
    }

    public static void renderLightningBolt(Vec3 vectorStart, Vec3 vectorEnd, int colorOuter, int colorInner) {
        // Every overload ends here, handing f_91061_ a new particle with a fade time of 10.
        Minecraft.m_91087_().f_91061_.m_107344_(
                new PointToPointLightning(
                        Minecraft.m_91087_().f_91073_,
                        vectorStart, vectorEnd,
                        10, colorOuter, colorInner
                )
        );
    }

    public static Vec3 fromEntityCenter(Entity e) {
        // The position is lifted by half of m_20206_. At y 64 with a value of 1.8, this gives
        // 64.9.
        return e.m_20182_().m_82520_(0, e.m_20206_() / 2F, 0);
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera info, float partialTicks) {
        // A fresh PoseStack holds only the camera offset, so bolt vertices are given in world
        // coordinates.
        PoseStack poseStack = new PoseStack();
        poseStack.m_85836_();
        final MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        Vec3 cameraPos = info.m_90583_();
        poseStack.m_85837_(-cameraPos.m_7096_(), -cameraPos.m_7098_(), -cameraPos.m_7094_());

        // The passed buffer is replaced. Drawing goes to LIGHTNING and is flushed by m_109912_
        // before the method returns.
        buffer = bufferSource.m_6299_(LIGHTNING);
        Matrix4f matrix = poseStack.m_85850_().m_85861_();

        Timestamp timestamp = new Timestamp(minecraft.f_91073_.m_46467_(), partialTicks);
        // Within one tick, partials of 0.1 and then 0.5 trigger a refresh because 0.4 ≥ 0.333.
        // Moving on to any later tick always refreshes.
        boolean refresh = timestamp.isPassed(this.refreshTimestamp, 1.0F / REFRESH_TIME);
        if (refresh) this.refreshTimestamp = timestamp;

            this.boltOwner.renderTick(timestamp, refresh, matrix, buffer);

        bufferSource.m_109912_(LIGHTNING);
        poseStack.m_85849_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107433_;
    }

    @Override
    public boolean shouldCull() {
        return false;
    }

    /**
     * The class is non-static so addBolt can draw delays from the particle's random. It holds the
     * live bolts plus the options and timing used to spawn the next one.
     */
    public class BoltOwnerData {
        private final Set<BoltInstance> bolts = new ObjectOpenHashSet<>();

        private LightningOptions lastBolt;
        private Timestamp lastBoltTimestamp = Timestamp.ZERO;

        private Timestamp lastUpdateTimestamp = Timestamp.ZERO;
        private double lastBoltDelay;


        private void addBolt(BoltInstance instance, Timestamp timestamp) {
            this.bolts.add(instance);

            // The next bolt may spawn only after lastBoltDelay ticks have passed since
            // lastBoltTimestamp.
            this.lastBoltDelay = instance.bolt.getSpawnFunction().getSpawnDelay(random);
            this.lastBoltTimestamp = timestamp;
        }

        public void renderTick(Timestamp timestamp, boolean refresh, Matrix4f matrix, VertexConsumer buffer) {
            if (refresh) {
                // Expired bolts are removed only on refresh frames, so a bolt can still draw after
                // its lifespan until the next refresh.
                this.bolts.removeIf(bolt -> bolt.tick(timestamp));
            }

            if (this.bolts.isEmpty()) {
                // An empty set is refilled only for consecutive spawn functions, reusing lastBolt
                // with a freshly generated shape.
                if (this.lastBolt != null && this.lastBolt.getSpawnFunction().isConsecutive()) {
                    this.addBolt(new BoltInstance(this.lastBolt, timestamp), timestamp);
                }
            }

            this.bolts.forEach(bolt -> bolt.render(matrix, buffer, timestamp));
        }

        public boolean shouldRemove(Timestamp timestamp) {
            // This is true only when no bolts remain and more than 100 ticks have passed since
            // lastUpdateTimestamp.
            return this.bolts.isEmpty() && timestamp.isPassed(this.lastUpdateTimestamp, MAX_OWNER_TRACK_TIME);
        }
    }

    private static class BoltInstance {
        private final LightningOptions bolt;
        private final List<LightningOptions.BoltQuads> renderQuads;
        private final Timestamp createdTimestamp;

        public BoltInstance(LightningOptions bolt, Timestamp timestamp) {
            this.bolt = bolt;
            // The quads are generated once here, so a bolt keeps one shape for its whole life.
            this.renderQuads = bolt.generate();
            this.createdTimestamp = timestamp;
        }

        public void render(Matrix4f matrix, VertexConsumer buffer, Timestamp timestamp) {
            // lifeScale is the elapsed time divided by the lifespan. A bolt created at (100, 0)
            // with lifespan 10 and rendered at (105, 0.5) gives 0.55.
            float lifeScale = timestamp.subtract(this.createdTimestamp).value() / this.bolt.getLifespan();

            // The fade function turns lifeScale into a half-open range of quad indices: from
            // getLeft up to, but not including, getRight.
            Pair<Integer, Integer> bounds = this.bolt.getFadeFunction().getRenderBounds(renderQuads.size(), lifeScale);

            for (int i = bounds.getLeft(); i < bounds.getRight(); i++) {
                renderQuads.get(i).getVecs().forEach(v ->
                    buffer
                        .m_85982_(matrix, (float) v.f_82479_, (float) v.f_82480_, (float) v.f_82481_)
                        .m_85950_(bolt.getColor().m_123601_(), bolt.getColor().m_123615_(), bolt.getColor().m_123616_(), bolt.getColor().m_123617_())
                        .m_5752_());
            }
        }

        public boolean tick(Timestamp timestamp) {
            // This becomes true once lifespan ticks have passed, which tells removeIf to drop the
            // bolt.
            return timestamp.isPassed(this.createdTimestamp, this.bolt.getLifespan());
        }
    }

    /**
     * Game ticks and a frame's partial tick are kept separate so they can be compared without
     * losing the fraction.
     */
    record Timestamp(long ticks, float partial) {
        public static final Timestamp ZERO = new Timestamp(0L, 0f);

        public Timestamp subtract(Timestamp other) {
            long newTicks = this.ticks - other.ticks;
            float newPartial = this.partial - other.partial;
            // A negative partial borrows one tick: (10, 0.2) minus (8, 0.7) gives (1, 0.5).
            if (newPartial < 0f) {
                newPartial += 1f;
                newTicks--;
            }
            return new Timestamp(newTicks, newPartial);
        }

        public float value() {
            return this.ticks + this.partial;
        }

        /**
         * Whole ticks decide first, and partials are compared only when less than one tick
         * remains. From (100, 0.5) to (102, 0.2) with a duration of 2, 2 is not above 2, the
         * remainder is 0, and -0.3 ≥ 0 fails, which matches the real 1.7 ticks.
         */
        public boolean isPassed(Timestamp prev, double duration) {
            long ticksPassed = this.ticks - prev.ticks;
            if (ticksPassed > duration) return true;

            duration -= ticksPassed;
            if (duration >= 1.0) return false;

            return this.partial - prev.partial >= duration;
        }
    }
}
