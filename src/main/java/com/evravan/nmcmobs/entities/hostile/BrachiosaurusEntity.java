/*
 * Defines a very large hostile dinosaur whose attacks are driven by five synced boolean flags. The
 * brachiosaurus goals flip these flags through setStomp, setTail and setMegaStomp. predicateAttack
 * turns the current flag into a one-shot GeckoLib animation, while predicate loops walk or idle on
 * a separate controller. Eight extra sub-hitboxes come from createHitboxes and are held by a
 * SubHitboxManager. updateHitboxPos places four of them ahead of the body, rising, and four
 * behind, sloping down; the manager is updated once per tick in m_8107_.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.controller.BetterGroundPathNavigator;
import com.evravan.nmcmobs.entities.goals.brachiosaurus.BrachiosaurusGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.brachiosaurus.BrachiosaurusMegaStompGoal;
import com.evravan.nmcmobs.entities.goals.brachiosaurus.BrachiosaurusRandomWalkGoal;
import com.evravan.nmcmobs.entities.goals.brachiosaurus.BrachiosaurusStompGoal;
import com.evravan.nmcmobs.entities.goals.brachiosaurus.BrachiosaurusTailGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;
import com.evravan.nmcmobs.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BrachiosaurusEntity extends NCMonsterEntity implements IDontBurn, IComplexHitboxEntity {
    //Attack states
    protected static final EntityDataAccessor<Boolean> TAIL_WHIP_LEFT = SynchedEntityData.m_135353_(BrachiosaurusEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> TAIL_WHIP_RIGHT = SynchedEntityData.m_135353_(BrachiosaurusEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> STOMP_LEFT = SynchedEntityData.m_135353_(BrachiosaurusEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> STOMP_RIGHT = SynchedEntityData.m_135353_(BrachiosaurusEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Unlike the stomp and tail pairs, the mega stomp has a single flag with no left or right
     * variant.
     */
    protected static final EntityDataAccessor<Boolean> MEGA_STOMP = SynchedEntityData.m_135353_(BrachiosaurusEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Created once per entity and handed to GeckoLib through getFactory, so both controllers share
     * the same animation state.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Owns the sub-hitbox entities built by createHitboxes; m_8107_ calls its update after every
     * parent tick.
     */
    private final SubHitboxManager hitbox = new SubHitboxManager(this);

    public BrachiosaurusEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
        // Runs after the superclass constructor, so this BetterGroundPathNavigator replaces
        // whatever that constructor stored in f_21344_.
        this.f_21344_ = new BetterGroundPathNavigator(this, worldIn);
    }

    /**
     * Starts from Mob.m_21552_() and overrides five base attribute values, then returns the
     * builder unbuilt for the caller to finish.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20000.0)
                .m_22268_(Attributes.f_22279_, 0.17f)
                .m_22268_(Attributes.f_22281_, 1000.0)
                .m_22268_(Attributes.f_22278_, 1.f)
                .m_22268_(Attributes.f_22277_, 30.0);
    }

    @Override
    protected void m_8097_() {
        // Every flag has to be defined here, with a default of false, before the setters or
        // predicateAttack can read or write it; the superclass then defines its own entries.
        this.f_19804_.m_135372_(TAIL_WHIP_LEFT, false);
        this.f_19804_.m_135372_(TAIL_WHIP_RIGHT, false);
        this.f_19804_.m_135372_(STOMP_LEFT, false);
        this.f_19804_.m_135372_(STOMP_RIGHT, false);
        this.f_19804_.m_135372_(MEGA_STOMP, false);

        super.m_8097_();
    }

    @Override
    protected int m_6552_(Player player) {
        // The same 5000 is returned for every player; the argument is not consulted.
        return 5000;
    }

    @Override
    protected void m_8099_() {
        // Both goals in f_21346_ and all five goals in f_21345_ use priority 1, so none of them
        // outranks another by priority.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new FloatGoal(this));

        this.f_21345_.m_25352_(1, new BrachiosaurusRandomWalkGoal(this, 1.2f, 10));
        this.f_21345_.m_25352_(1, new BrachiosaurusGoCloseGoal(this, 1.2f));

        this.f_21345_.m_25352_(1, new BrachiosaurusMegaStompGoal(this));
        this.f_21345_.m_25352_(1, new BrachiosaurusStompGoal(this));
        this.f_21345_.m_25352_(1, new BrachiosaurusTailGoal(this));
        // Called last, so any goals the superclass registers are added after these.
        super.m_8099_();
    }

    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The walk or idle choice depends only on the limb swing amount passed to
        // EntityHelper.isMoving. Both animations loop and the method always returns CONTINUE, so
        // this controller never stops.
        if(EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.walk", ILoopType.EDefaultLoopTypes.LOOP) );
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // The flags are checked in a fixed order and the first true one wins. For example, if
        // TAIL_WHIP_LEFT and STOMP_LEFT are both set, only tailwhipleft plays.
        if(this.f_19804_.m_135370_(TAIL_WHIP_LEFT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.tailwhipleft", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        } else if(this.f_19804_.m_135370_(TAIL_WHIP_RIGHT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.tailwhipright", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        } else if(this.f_19804_.m_135370_(STOMP_LEFT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.stompleft", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        } else if(this.f_19804_.m_135370_(STOMP_RIGHT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.stompright", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        } else if(this.f_19804_.m_135370_(MEGA_STOMP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.bigstomp", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        // With no flag set, the cached animation is dropped and the controller stops. This keeps a
        // finished attack from lingering, and the next flag starts its PLAY_ONCE animation again
        // from the start.
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The two controllers run side by side, so an attack plays on top of walking or idling. A
        // transition length of 0 switches animations without blending.
        data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
        data.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs after the superclass tick, so the sub-hitboxes follow this tick's movement and
        // facing.
        this.hitbox.update();
    }

    public void setStomp(boolean flag, EntityHelper.SIDE side) {
        // Passing false clears both sides whatever side is given. Passing true sets only the
        // requested side and leaves the other flag as it was.
        if(!flag) {
            this.f_19804_.m_135381_(STOMP_LEFT, false);
            this.f_19804_.m_135381_(STOMP_RIGHT, false);
        } else {
            this.f_19804_.m_135381_(side == EntityHelper.SIDE.LEFT ? STOMP_LEFT : STOMP_RIGHT, true);
        }
    }

    public void setTail(boolean flag, EntityHelper.SIDE side) {
        if(!flag) {
            this.f_19804_.m_135381_(TAIL_WHIP_LEFT, false);
            this.f_19804_.m_135381_(TAIL_WHIP_RIGHT, false);
        } else {
            this.f_19804_.m_135381_(side == EntityHelper.SIDE.LEFT ? TAIL_WHIP_LEFT : TAIL_WHIP_RIGHT, true);
        }
    }

    public void setMegaStomp(boolean flag) {
        this.f_19804_.m_135381_(MEGA_STOMP, flag);
    }

    public boolean isDoingStuff() {
        // True while any of the five attack flags is set, whichever side or attack it is.
        return this.f_19804_.m_135370_(STOMP_LEFT) || this.f_19804_.m_135370_(STOMP_RIGHT) || this.f_19804_.m_135370_(TAIL_WHIP_LEFT) || this.f_19804_.m_135370_(TAIL_WHIP_RIGHT) || this.f_19804_.m_135370_(MEGA_STOMP);
    }

    @Override
    public AABB m_6921_() {
        // The entity's box is grown by 10 on every side, so a box 4 blocks wide becomes 24 blocks
        // wide.
        float grow = 10f;
        return this.m_142469_().m_82377_(grow, grow, grow);
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        List<SubHitboxEntity> boxes = new ArrayList<>();
        // All eight boxes use the BRACHIOSAURUS_NECK type. The first loop fills indices 0–3, which
        // updateHitboxPos treats as the neck; the second fills 4–7, which it treats as the tail,
        // so the add order matters.
        for(int i = 0; i < 4; i++)
            boxes.add(new SubHitboxEntity(ModEntityTypes.BRACHIOSAURUS_NECK.get(), this.f_19853_));
        for(int i = 0; i < 4; i++)
            boxes.add(new SubHitboxEntity(ModEntityTypes.BRACHIOSAURUS_NECK.get(), this.f_19853_));
        return boxes;
    }

    @Override
    public void updateHitboxPos() {
        // Every offset below is built from the look vector alone; the entity's own position is
        // never added in this method.
        Vec3 look = this.m_20154_();
        // neck boxes in front, rising
        for(int i = 0; i < 4; i++) {
            // For index i, the box is placed 3.2 + 1.2·i along the look direction at height 6 +
            // 2·i: i=0 gives 3.2 ahead at height 6, and i=3 gives 6.8 ahead at height 12.
            Vec3 pos = look.m_82490_(3.2d + i * 1.2d);
            this.hitbox.setPos(i, pos.f_82479_, 6 + i * 2, pos.f_82481_);
        }

        // tail boxes behind, sloping down
        for(int i = 0; i < 4; i++) {
            // Distance is 4.5 + 2.3·i, and negating x and z puts the box behind. i/8.f is float
            // division, so the heights run 2, 1.875, 1.75 and 1.625; i=3 gives 11.4 behind at
            // height 1.625.
            Vec3 pos = look.m_82490_(4.5d + i * 2.3d);
            this.hitbox.setPos(i + 4, -pos.f_82479_, 2 - i / 8.f, -pos.f_82481_);
        }
    }
}
