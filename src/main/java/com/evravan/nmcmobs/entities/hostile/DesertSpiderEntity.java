/*
 * Defines a spider that scatters a burst of mini spiders at its position when it dies on the
 * server. Its animation switches to a looping spawn clip while a synced START_SPAWNING flag is
 * set. The flag gets a false default in m_8097_, is written through setSpawning and is read by
 * doesSpawn. The animation predicate checks that flag before it looks at movement. Its goals flee
 * players, close in and summon, and spawning is refused on peaceful difficulty.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.spiders.GoCloseGoal;
import com.evravan.nmcmobs.entities.goals.spiders.SummonSpidersGoal;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class DesertSpiderEntity extends SpiderBaseEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Synced so the client-side animation predicate sees the value the server sets; it must get
     * its default in m_8097_ before any get or set.
     */
    private static final EntityDataAccessor<Boolean> START_SPAWNING =
            SynchedEntityData.m_135353_(DesertSpiderEntity.class, EntityDataSerializers.f_135035_);

    public DesertSpiderEntity(EntityType<? extends DesertSpiderEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public boolean doesSpawn() {
        return this.f_19804_.m_135370_(START_SPAWNING);
    }

    public void setSpawning(boolean flag) {
        this.f_19804_.m_135381_(START_SPAWNING, flag);
    }

    /**
     * Super runs first so the parent's synced entries exist, then START_SPAWNING starts false, so
     * a new spider plays idle or walk rather than the spawn clip.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();

        this.f_19804_.m_135372_(START_SPAWNING, false);
    }

    /**
     * Adds three goals after the parent's, and the lower number wins when goals compete: summoning
     * at 1, closing in at 4, and fleeing players within 25 blocks at 8, at walk speed 2.0 and
     * sprint speed 2.2.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(8, new AvoidEntityGoal<>(this, Player.class, 25F, 2.0D, 2.2D));
        this.f_21345_.m_25352_(4, new GoCloseGoal(this, 1.8D));
        this.f_21345_.m_25352_(1, new SummonSpidersGoal(this, 40, 4, 15));
    }

    /**
     * Starts from the base mob attribute set and overrides six entries with fixed values.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100000)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 2000)
                .m_22268_(Attributes.f_22277_, 40)
                .m_22268_(Attributes.f_22278_, 1)
                .m_22268_(Attributes.f_22283_, 3);
    }

    @Override
    protected int m_6552_(Player player) {
        // Fixed value, whatever the player argument.
        return 30000;
    }

    /**
     * The spawn flag is checked first, so it wins over movement. Limb swing strictly between -0.15
     * and 0.15 counts as standing, so 0.1 gives idle while exactly 0.15 gives walk. The predicate
     * always returns CONTINUE, so the controller keeps running.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (doesSpawn())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.popbaby", ILoopType.EDefaultLoopTypes.LOOP));
        else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.idle", ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.spider.walk", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A transition length of 0 means clips switch with no blending.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Spawning happens only when m_5776_ is false, so the client copy of the level adds no
        // entities of its own.
        if (!this.f_19853_.m_5776_()) {
            // The bound nextInt(4) + 8 is redrawn each time the test runs, so 8 to 11 spiders
            // appear, but not with equal odds. For example, once 8 exist, the loop goes on only if
            // a fresh draw gives 9 or more.
            for (int i = 0; i < this.f_19796_.nextInt(4) + 8; i++) {
                MiniSpiderEntity spider = new MiniSpiderEntity(ModEntityTypes.MINI_SPIDER.get(), this.f_19853_);
                // Each child gets random x and z in [-0.5, 0.5) and y in [0, 1), so the brood
                // bursts outward and upward from one shared point.
                spider.m_20334_(this.f_19796_.nextDouble() - 0.5, this.f_19796_.nextDouble(), this.f_19796_.nextDouble() - 0.5);
                spider.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                this.f_19853_.m_7967_(spider);
            }
        }

        // The parent's death handling runs after the spawn, on either side.
        super.m_6667_(cause);
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays the desert footstep at a fixed volume of 0.15, whatever the block, with pitch from
        // NMCUtility.
        this.m_5496_(SoundInit.soundMap.get("spider_footstep_desert"), 0.15F, NMCUtility.getRandomPitch());
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends Monster> type, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, Random randomIn) {
        // Short-circuits on peaceful difficulty, so m_21400_ is not consulted there.
        return worldIn.m_46791_() != Difficulty.PEACEFUL && m_21400_(type, worldIn, reason, pos, randomIn);
    }
}
