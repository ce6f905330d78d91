/*
 * Static Forge listeners that react to mod effects and to the frozen state exposed through the
 * duck interfaces. Each handler takes the entity from its event, tests a mod effect or duck flag,
 * and then either cancels the event, sets a DENY result, or changes the entity. The handlers keep
 * no state of their own. Cats get a goal when they join a world, ROT_OF_MOLD shapes healing,
 * potions and death handling, and frozen entities are kept from ticking, breaking blocks and
 * tossing items.
 */
package com.evravan.nmcmobs.events;

import com.evravan.nmcmobs.ducks.EntityDuck;
import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.effects.RotOfMoldEffect;
import com.evravan.nmcmobs.entities.goals.other.CatLoverGoal;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CommonForgeEventHandler {
    @SubscribeEvent
    public static void onJoinWorld(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();

        if (entity instanceof final Cat cat) {
            // Every cat that joins a world gets a new CatLoverGoal, passed with priority 1 to
            // m_25352_ on the cat's f_21345_.
            cat.f_21345_.m_25352_(1, new CatLoverGoal(cat));
        }
    }

    /**
     * HIGHEST priority makes this listener run ahead of lower-priority LivingDeathEvent listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent e) {
        final LivingEntity entity = e.getEntityLiving();

        if (entity instanceof Player player) {
            // RotOfMoldEffect.turnShieldBackOn is called only for dying players whose m_21023_
            // check for ROT_OF_MOLD passes; other deaths pass through untouched.
            if (player.m_21023_(ModEffects.ROT_OF_MOLD.get())) {
                RotOfMoldEffect.turnShieldBackOn(player);
            }
        }
    }

    @SubscribeEvent
    public static void potionAdd(PotionEvent.PotionApplicableEvent e) {
        final LivingEntity livingEntity = e.getEntityLiving();
        final MobEffectInstance effectInstance = e.getPotionEffect();

        if (livingEntity.m_21023_(ModEffects.ROT_OF_MOLD.get())) {
            // The result is set to DENY only when the entity already matches ROT_OF_MOLD and the
            // incoming effect type's m_19486_ is true; in every other case the result is left
            // unchanged.
            if (effectInstance.m_19544_().m_19486_()) {
                e.setResult(Event.Result.DENY);
            }
        }
    }

    @SubscribeEvent
    public static void onPotionExpiry(PotionEvent.PotionExpiryEvent event) {
        // The cat reset runs only when the level's f_46443_ flag is false.
        if (!event.getEntity().f_19853_.f_46443_) {
            if (event.getPotionEffect().m_19544_() == ModEffects.CAT_LOVER.get()) {
                // The search box is the entity's m_142469_ box passed through m_82400_ with 20.0.
                AABB aabb = event.getEntity().m_142469_().m_82400_(20.0D);
                event.getEntity().f_19853_.m_45976_(Cat.class, aabb).forEach((cat) -> {
                    // Every Cat in the box is reset, whoever owns it: m_21816_ gets null, and
                    // m_7105_, m_21837_ and m_21839_ each get false.
                    cat.m_21816_(null);
                    cat.m_7105_(false);
                    cat.m_21837_(false);
                    cat.m_21839_(false);
                });
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.m_21023_(ModEffects.BLEEDING.get())) {
            // BLEEDING is removed through m_21195_ only when the finished item's m_41614_ is true;
            // any other finished use leaves it in place.
            if (event.getItem().m_41614_()) {
                entity.m_21195_(ModEffects.BLEEDING.get());
            }
        }
    }

    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        LivingEntity entity = event.getEntityLiving();

        if (entity.m_21023_(ModEffects.IMMOBILITY.get())) {
            // While IMMOBILITY matches, the whole knockback is cancelled rather than reduced.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingHealEvent(LivingHealEvent event) {
        // The ROT_OF_MOLD test here is m_21124_ returning non-null rather than m_21023_, and a
        // matching heal is cancelled outright.
        if (event.getEntityLiving().m_21124_(ModEffects.ROT_OF_MOLD.get()) != null) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent e) {
        Player player = e.player;
        // Work runs only in the START phase, so the check happens once per player tick.
        if (e.phase.equals(TickEvent.Phase.START)) {
            doPlayerNoDismountOnShift(player);
        }
    }

    private static void doPlayerNoDismountOnShift(Player player) {
        // Nothing happens when the level's m_5776_ is true or when m_20202_ returns no mount.
        if (!(player.f_19853_.m_5776_())) {
            final Entity mount = player.m_20202_();
            if (mount != null) {

                EntityDuck duck = NMCUtility.getDuck(mount);
                // While the mount's duck prevents dismounting, an action bar packet with empty
                // text is sent to this player through f_8906_ on every START tick.
                if (duck.isDismountingPrevented()) {
                    ((ServerPlayer) player).f_8906_.m_141995_(new ClientboundSetActionBarTextPacket(new TextComponent("")));
                }
            }
        }
    }

    // Frozen entities only advance their freeze and skip the rest of their tick
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingUpdateEvent event) {

        LivingEntityDuck duck = (LivingEntityDuck) event.getEntityLiving();
        if (duck.isFrozen()) {
            duck.tickFreeze();
            // Cancelling also hides this update from Forge listeners that do not receive cancelled
            // events, so such listeners skip a frozen entity for as long as it stays frozen.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onFrozenMine(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        LivingEntityDuck duck = (LivingEntityDuck) player;
        if (duck.isFrozen()) {
            // A frozen player's block break is cancelled.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onFrozenChuck(ItemTossEvent event) {
        LivingEntityDuck duck = (LivingEntityDuck) event.getPlayer();
        if (duck.isFrozen()) {
            // A frozen player's item toss is cancelled.
            event.setCanceled(true);
        }
    }


}
