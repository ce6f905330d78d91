/*
 * Stages the thunder dragon's calamity attack in two phases inside m_8037_. For 300 calls it
 * charges, throwing patches of ground up as falling blocks around it. For the next 400 calls it
 * spawns random ThunderLineEffect lines from its position and applies effects to every living
 * entity in a fixed column. m_8056_ fixes that column at the dragon's start position, flags
 * calamity on the dragon and warns nearby players; m_8041_ clears the flag and resets the dragon's
 * calamity timer.
 */
package com.evravan.nmcmobs.entities.goals.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.effects.ThunderLineEffect;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ThunderCalamityGoal extends Goal {

    private ThunderDragonEntity dragon;
    private Level world;
    private Random random;

    /**
     * box is built once in m_8056_ from the dragon's x and z at that moment, spanning 64 blocks
     * each way and y 0 to 512. It stays put while the dragon moves and bounds both the messages
     * and the effects.
     */
    private AABB box;

    /**
     * Each line is kept after creation and updated on every later attack-phase call.
     */
    private List<ThunderLineEffect> lines = new ArrayList<>();

    private int chargingTime = 0;
    private int attackTime = 0;

    /**
     * Charging patches land within 32 blocks of the dragon horizontally; MSG_RADIUS sizes box.
     */
    private static final int ATTACK_RADIUS = 32;
    private static final int MSG_RADIUS = 64;

    public ThunderCalamityGoal(ThunderDragonEntity dragon) {
        super();
        this.dragon = dragon;
        this.world = dragon.f_19853_;
        this.random = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        if(dragon.m_5448_()!=null && dragon.canCalamity() && dragon.cake == null && !dragon.shouldLand())
            if(dragon.isEntityFlying() && !dragon.isDoingStuff())
                return true;
        return false;
    }

    @Override
    public void m_8056_() {
        dragon.setFlying(true);
        // Charging comes first, so attackTime only counts after 300 calls. m_8045_ checks
        // attackTime alone, which keeps the goal alive through the whole 700-call sequence.
        chargingTime = 300;
        attackTime = 400;
        box = new AABB(dragon.m_20185_() - MSG_RADIUS, 0f, dragon.m_20189_() - MSG_RADIUS, dragon.m_20185_() + MSG_RADIUS, 512f, dragon.m_20189_() + MSG_RADIUS);
        dragon.setCalamity(true);
        ((ServerLevel)world).m_8606_(0, 1000, false, true);
        sendMessage("Something is not right... my all body is shaking and screaming at me that I need to run from here, FAST !");
    }

    @Override
    public void m_8037_() {
        // The monster is charging the calamity
        if(chargingTime > 0) {
            chargingTime--;

            // chargingTime is decremented first, so this second message is sent on the 200th
            // charging call.
            if(chargingTime == 100)
                sendMessage("It's not me who is shaking... It's the earth itself");

            charging();
        } else {
            attackTime--;

            updateEffects();

            // Randomly spawn a new thunder line
            if(random.nextInt(15) == 0) {
                double velX = (random.nextDouble() - 0.5d) * 10.0f;
                double velZ = (random.nextDouble() - 0.5d) * 10.0f;
                ThunderLineEffect effect = new ThunderLineEffect(world, dragon.m_142538_(), new Vec3(velX, 0, velZ), 1, 60);
                lines.add(effect);
            }
        }
    }

    @Override
    public void m_8041_() {
        dragon.setCalamity(false);
        dragon.resetCalamityTimer();
    }

    @Override
    public boolean m_8045_() {
        return attackTime > 0;
    }

    private void charging() {
        // nextInt(64) gives 0 to 63, then 32 is subtracted, so offsets run from -32 to 31. The
        // coordinates and vy are drawn before the 1-in-10 check, so the random stream advances on
        // every call.
        int x = (int)(dragon.m_20185_() + random.nextInt(ATTACK_RADIUS * 2) - ATTACK_RADIUS);
        int z = (int)(dragon.m_20189_() + random.nextInt(ATTACK_RADIUS * 2) - ATTACK_RADIUS);
        BlockPos pos;
        float vy = random.nextFloat() * 1.5f;

        // 1/10 chance per tick that a patch of blocks gets thrown up
        if(random.nextInt(10) != 0)
            return;

        // Launch a 2x2 patch of surface blocks and the blocks below them
        for(int i = 0; i < 2; i++)
            for(int j = 0; j < 2; j++) {
                // Each of the four columns gets its own surface height, starting from the dragon's
                // y. The surface block and the one below it rise with the same vy, so up to eight
                // blocks are launched together.
                pos = EntityHelper.getSurfaceLevel(world, new BlockPos(x + i, dragon.m_20186_(), z + j));
                spawnBlock(pos, vy);
                spawnBlock(pos.m_7495_(), vy);
            }
    }

    private void updateEffects() {
        // Update thunder lines
        for(ThunderLineEffect effect : lines) {
            effect.update();
        }

        // Give effects to living entities in the area
        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, box);
        for(LivingEntity entity : entities) {
            entity.m_7292_(new MobEffectInstance(ModEffects.AOE_ELECTRIC.get(), 1200, 0));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0));
            if(!(entity instanceof AbstractDragonEntity))
                entity.m_20254_(5);
        }
    }

    private boolean spawnBlock(BlockPos pos, float vy) {
        // Nothing is launched when the game rule read here is off; otherwise the block is removed
        // from the world before its falling copy is created.
        if(!world.m_46469_().m_46207_(GameRules.f_46132_))
            return false;

        BlockState block = world.m_8055_(pos);

        world.m_7471_(pos, false);
        FallingBlockEntity e = FallingBlockEntity.m_201971_(world, new BlockPos(pos.m_123341_()+0.5f,pos.m_123342_()+0.1f,pos.m_123343_()+0.5f), block);
        e.f_31942_ = -100;
        e.m_31959_(e.m_142538_());
        e.m_6001_(0.0, vy, 0.0);
        e.m_20242_(true);
        return true;
    }

    private void sendMessage(String msg) {
        // This relies on box, so m_8056_ must build it before the first message is sent.
        List<Player> players = world.m_45976_(Player.class, box);
        for(Player player : players) {
            player.m_6352_(new TextComponent(msg), player.m_142081_());
        }
    }
}
