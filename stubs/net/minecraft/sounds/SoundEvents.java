// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Only a few of Minecraft's sound events are declared here; the real class defines many more.
 */
public class SoundEvents {
    public static final SoundEvent f_11760_ = register("entity.cod.flop");
    public static final SoundEvent f_11782_ = register("item.bucket.empty_fish");
    public static final SoundEvent f_11785_ = register("entity.cat.ambient");
    public static final SoundEvent f_11786_ = register("entity.cat.stray_ambient");
    public static final SoundEvent f_11790_ = register("entity.cat.beg_for_food");
    public static final SoundEvent f_11792_ = register("entity.cat.purr");
    public static final SoundEvent f_11793_ = register("entity.cat.purreow");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_11983_ = register("block.glass.break");
    public static final SoundEvent f_12233_ = register("entity.pig.ambient");
    public static final SoundEvent f_12234_ = register("entity.pig.death");
    public static final SoundEvent f_12235_ = register("entity.pig.hurt");
    public static final SoundEvent f_12237_ = register("entity.pig.step");
    public static final SoundEvent f_12432_ = register("entity.spider.ambient");
    public static final SoundEvent f_12433_ = register("entity.spider.death");
    public static final SoundEvent f_12479_ = register("entity.snow_golem.shoot");
    public static final SoundEvent f_12598_ = register("entity.zombie.ambient");
    public static final SoundEvent f_12603_ = register("entity.zombie.death");
    public static final SoundEvent f_12608_ = register("entity.zombie.hurt");
    public static final SoundEvent f_12614_ = register("entity.zombie.step");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent event = new SoundEvent(id);
        event.setRegistryName(id);
        return Registry.f_122821_.register(id, event);
    }
}
