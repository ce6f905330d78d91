/*
 * Emits one dragon particle per update while m_142592_ holds and the dragon is not in calamity,
 * tinted by getDeathBeamColor and placed at a random point within the dragon's m_20205_ width and
 * m_20206_ height, moved back along its facing.
 */
package com.evravan.nmcmobs.entities.hostile.dragon;

import com.evravan.nmcmobs.setup.init.ModParticleTypes;

import java.awt.Color;
import java.util.Random;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DragonParticlesManager {
   protected AbstractDragonEntity dragon;
   protected Level world;
   protected Random random;

   public DragonParticlesManager(AbstractDragonEntity dragon) {
      this.dragon = dragon;
      this.world = dragon.f_19853_;
      this.random = world.f_46441_;
   }

   public void update() {
      if (dragon.m_142592_() && !dragon.isCalamity()) {
         Color color = dragon.getDeathBeamColor();
         // Spawn behind the dragon, relative to where it is facing
         Vec3 dir = Vec3.m_82498_(dragon.m_146909_(), dragon.m_146908_()).m_82490_(dragon.m_20205_());
         // Horizontal jitter spans ±half of m_20205_; e.g. width 4 gives -2..2, and subtracting
         // dir, whose length is also the width, moves it up to 4 further back.
         double x = dragon.m_20185_() + random.nextDouble() * dragon.m_20205_() - (dragon.m_20205_() / 2F) - dir.m_7096_();
         double y = dragon.m_20186_() + random.nextDouble() * dragon.m_20206_();
         double z = dragon.m_20189_() + random.nextDouble() * dragon.m_20205_() - (dragon.m_20205_() / 2F) - dir.m_7094_();

      // Colour channels go in the last three arguments as 0..1 fractions, e.g. red 255 becomes
      // 1.0.
      world.m_7106_(ModParticleTypes.DRAGON.get(), x, y, z,
                 (float) color.getRed() / 255F, (float) color.getGreen() / 255F, (float) color.getBlue() / 255F);
      }
   }

}
