/*
 * Keeps a ServerBossEvent bar in step with the monster: the bar's name follows m_5446_() after
 * m_7378_ and m_6593_, and its progress follows m_21223_() / m_21233_() in m_8024_. Every 13 ticks
 * on the server side, m_8119_ passes each server player to m_6457_ (which hands them to
 * bossInfo.m_6543_) or to m_6452_ (bossInfo.m_6539_), depending on bossType.
 */
package com.evravan.nmcmobs.entities.hostile.general;

import com.evravan.nmcmobs.api.IBossEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class NCBossMonsterEntity extends NCMonsterEntity implements IBossEntity {
    /**
     * Kept squared (6400) to match the m_82557_ comparison in m_8119_.
     */
    private static final float BOSS_BAR_VISIBILITY_RANGE_SQUARED = 80 * 80;
    private static final float MINI_BOSS_BAR_VISIBILITY_RANGE_SQUARED = 8 * 8;

    /**
     * Set once in the constructor; picks which rule m_8119_ uses.
     */
    private BossType bossType;

    public enum BossType {
        MINI_BOSS, BIG_BOSS;
    }

    protected NCBossMonsterEntity(EntityType<? extends NCBossMonsterEntity> type, Level worldIn, BossType bossType) {
        super(type, worldIn);

        this.bossType = bossType;
    }

    /**
     * A field initializer, so m_5446_() is read right after the superclass constructor returns;
     * m_7378_ and m_6593_ refresh the name later.
     */
    protected final ServerBossEvent bossInfo = (ServerBossEvent) new ServerBossEvent(
            this.m_5446_(),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS)
            .m_7003_(false);

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (this.m_8077_()) {
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Example: 30 of 40 gives a progress of 0.75.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossInfo.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossInfo.m_6539_(pPlayer);
    }

    @Override
    public void m_8119_() {
        // Runs only when f_19853_.f_46443_ is false, on ticks 0, 13, 26 and so on, so bar changes
        // lag by up to 12 ticks.
        if (!this.f_19853_.f_46443_ && this.f_19797_ % 13 == 0) {
            f_19853_.m_6907_().forEach(player -> {
                if (player instanceof ServerPlayer) {
                    if (this.bossType == BossType.MINI_BOSS) {
                        // A mini boss passes only its current m_5448_() player to m_6457_. Every
                        // other player, a former target included, goes to m_6452_.
                        if (player.equals(m_5448_()))
                            this.m_6457_((ServerPlayer) player);
                        else
                            this.m_6452_((ServerPlayer) player);

                    } else {
                        if (this.m_20182_().m_82557_(player.m_20182_()) < BOSS_BAR_VISIBILITY_RANGE_SQUARED) {
                            this.m_6457_((ServerPlayer) player);
                        } else {
                            this.m_6452_((ServerPlayer) player);
                        }
                    }
                }
            });
        }

        super.m_8119_();
    }
}
