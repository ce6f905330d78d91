/*
 * Grab attack for the killer squid: once a target in water is within reach of attacker.parts
 * element 2 and the grab timer has expired, the squid latches on, keeps itself one unit above the
 * target and calls m_7327_ on it every 10 updates with an eating sound. The target's UUID and
 * position go into the static forcedPlayerPos map, which onPlayerTick uses to hold a player there
 * while it sinks. The hold ends when the target stops qualifying or the squid loses 15 health;
 * releaseTarget then unpins, starts random movement and restarts the chase and grab cooldowns.
 */
package com.evravan.nmcmobs.entities.goals.killer_squid;

import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SquidGrabGoal extends Goal {

    private static final double DAMAGE_THRESHOLD = 15.0;
    private static final int INTERVAL = 100;
    protected final KillerSquidEntity attacker;
    private int attackCooldown;
    private final int attackInterval = 10;
    private LivingEntity bitTarget;
    private double originalHealth;
    private int timer;

    public SquidGrabGoal(KillerSquidEntity creature) {
        this.attacker = creature;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.bitTarget = null;
        resetTimer();
    }

    private void resetTimer() {
        timer = attacker.f_19797_ + INTERVAL;
    }

    private boolean timerDone() {
        return attacker.f_19797_ > timer;
    }

    @Override
    public boolean m_8036_() {

        LivingEntity target = attacker.m_5448_();
        if (target == null || !target.m_6084_() || !target.m_20069_())
            return false;

        // if the target player is not targetable
        // do not go grab him
        if (target instanceof Player && (((Player)target).m_5833_() || ((Player)target).m_7500_()))
            return false;

        // Distance is taken from parts element 2 rather than the body; the squared limit of 4
        // means within 2 blocks.
        double distSq = attacker.parts.get(2).m_20280_(target);


        return distSq <= 4 && timerDone();
    }

    @Override
    public boolean m_8045_() {

        LivingEntity target = attacker.m_5448_();
        boolean untargetablePlayer = false;
        if (target instanceof Player)
            untargetablePlayer = ((Player)target).m_5833_() || ((Player)target).m_7500_();
        boolean validTarget = target != null && target.m_6084_() && target.m_20069_() && !untargetablePlayer;
        // Example: grabbing at 40 health, the squid lets go once its health is 25 or less.
        if (!attacker.m_6084_() || attacker.m_21223_() <= originalHealth - DAMAGE_THRESHOLD)
            validTarget = false;

        if (!validTarget) {
            // releaseTarget clears bitTarget, so the unpin in m_8041_ is skipped after this path.
            releaseTarget();
        }
        return validTarget;
    }

    public void releaseTarget() {
        if (bitTarget == null)
            return;
        unpin();
        attacker.m_6710_(null);
        bitTarget = null;
        attacker.setIsGrabbing(false);
        attacker.startRandomMovement();
        // Starts the chase goal's 50-count cooldown and this goal's 100-count grab timer.
        attacker.chaseGoal.triggerLongCooldown();
        resetTimer();
    }

    @Override
    public void m_8056_() {
        attacker.m_21561_(true);
        attackCooldown = 0;
        bitTarget = attacker.m_5448_();
        attacker.faceUpwards();
        attacker.setIsGrabbing(true);
        originalHealth = attacker.m_21223_();
        synchronized (forcedPlayerPos) {
            // Pins the target at the spot where the grab began; onPlayerTick only acts on entries
            // whose UUID matches a ticking player.
            forcedPlayerPos.put(bitTarget.m_142081_(), bitTarget.m_20182_());
        }
    }

    @Override
    public void m_8041_() {
        LivingEntity target = this.attacker.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.attacker.m_6710_(null);
        }
        this.attacker.m_21561_(false);
        if (bitTarget != null) {
            unpin();
        }
        bitTarget = null;
        this.attacker.setIsGrabbing(false);
    }

    /** A null entry makes onPlayerTick stop pinning the held player. */
    private void unpin() {
        synchronized (forcedPlayerPos) {
            // Writes null instead of removing the key, so the entry stays in the map and reads as
            // not pinned.
            forcedPlayerPos.put(bitTarget.m_142081_(), null);
        }
    }

    @Override
    public void m_8037_() {
        // Floored at 0: the cooldown starts at 0, so the first hit lands on the first update, then
        // every 10 updates after resetAttackCooldown.
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        // Re-placing the squid above bitTarget each update keeps it attached as the pinned target
        // sinks.
        this.attacker.m_6034_(bitTarget.m_20185_(), bitTarget.m_20186_() + 1, bitTarget.m_20189_());
        this.attacker.faceUpwards();
        checkAndPerformAttack(bitTarget);
    }

    protected void checkAndPerformAttack(LivingEntity enemy) {
        if (this.attackCooldown <= 0) {
            this.resetAttackCooldown();
            this.attacker.m_7327_(enemy);
            this.attacker.m_5496_(SoundInit.soundMap.get("killersquid_grab_eat"), 1.0F, NMCUtility.getRandomPitch());
        }
    }

    protected void resetAttackCooldown() {
        this.attackCooldown = attackInterval;
    }

    /**
     * Shared by all squids and used from goal methods and the static tick handler, hence the
     * synchronized blocks; a non-null value is the point the player is held at.
     */
    static HashMap<UUID, Vec3> forcedPlayerPos = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        UUID id = event.player.m_142081_();
        synchronized (forcedPlayerPos) {
            Vec3 pos = forcedPlayerPos.get(id);
            if (pos != null) {
                event.player.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                // While the block below the player fails m_60815_, the stored point drops 0.05 per
                // tick, so twenty ticks lower it one block and the player sinks until the check
                // passes.
                if (!event.player.m_20193_().m_8055_(event.player.m_142538_().m_7495_()).m_60815_())
                    forcedPlayerPos.put(id, pos.m_82520_(0, -0.05, 0));
            }
        }
    }
}
