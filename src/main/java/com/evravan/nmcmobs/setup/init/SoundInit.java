/*
 * Builds one SoundEvent for each listed sound name under the "nmcmobs" namespace and queues them
 * for Forge registration. Class loading runs the static block, which calls addSound once per name.
 * That block fills soundMap through register() and then hands each map entry to the SOUND
 * DeferredRegister. Other code can look a sound up by its bare name in soundMap or reach it
 * through SOUND. The events reach the game registry only once SOUND is itself registered on an
 * event bus, as Forge's DeferredRegister requires.
 */
package com.evravan.nmcmobs.setup.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {
    /**
     * Deferred register for the SOUND_EVENTS registry in the "nmcmobs" namespace. It holds a
     * supplier per sound until Forge's registry event fires, so filling it in the static
     * initializer is early enough.
     */
    public static final DeferredRegister<SoundEvent> SOUND = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "nmcmobs");
    /**
     * Lookup from bare sound name, such as "werewolf_howl", to the instance created for it. The
     * same instances are handed to SOUND, so a value taken from here is the one the registry
     * receives. A name that was never added gives null from get(). The map is a plain HashMap and
     * is written only while the class initializes.
     */
    public static final Map<String, SoundEvent> soundMap = new HashMap<>();

    public SoundInit() {
    }

    /**
     * Only constructs the event, with id "nmcmobs:" plus name, and does not register it. Calling
     * this from elsewhere yields a new SoundEvent that is not the instance stored in soundMap or
     * passed to SOUND. The name must be a valid ResourceLocation path, because the
     * ResourceLocation constructor rejects invalid characters by throwing.
     */
    public static SoundEvent register(String name) {
        return new SoundEvent(new ResourceLocation("nmcmobs", name));
    }

    /**
     * Stores the freshly built event under its name. A repeated name replaces the earlier entry,
     * so each distinct name ends up registered once.
     */
    private static void addSound(String name) {
        soundMap.put(name, register(name));
    }

    static {
        // Each name here becomes the registry path of one sound, for example "garbage_ambient"
        // becomes "nmcmobs:garbage_ambient". Names must be unique within the namespace and must be
        // valid ResourceLocation paths.
        addSound("garbage_ambient");
        addSound("garbage_attack");
        addSound("garbage_dead");
        addSound("garbage_hurt");
        addSound("garbage_walking");
        addSound("grunt");
        addSound("giant_spider_hurt");
        addSound("giant_spider_death");
        addSound("giant_spider_bite");
        addSound("giant_spider_amp");
        addSound("giant_spider_spit");
        addSound("giant_spider_footstep");
        addSound("icicle_shatter");
        addSound("spider_footstep_desert");
        addSound("spider_footstep_ice");
        addSound("spider_frozen_attack");
        addSound("spider_frozen_web");
        addSound("spider_leap");
        addSound("spider_hurt");
        addSound("spider_shoot_icicle");
        addSound("spider_spit");
        addSound("spider_summon_mini_spiders");
        addSound("werewolf_bite");
        addSound("werewolf_idle");
        addSound("werewolf_hurt");
        addSound("werewolf_howl");
        addSound("werewolf_footstep");
        addSound("werewolf_death");
        addSound("werewolf_claw");
        addSound("chieftan_ambient");
        addSound("chieftan_call_start");
        addSound("chieftan_call_loop");
        addSound("chieftan_death");
        addSound("chieftan_hurt");
        addSound("chieftan_walking");
        addSound("minotaur_ambient");
        addSound("minotaur_attack_jab");
        addSound("minotaur_attack_overhead");
        addSound("minotaur_attack_slash");
        addSound("minotaur_attack_spin");
        addSound("minotaur_charge_loop");
        addSound("minotaur_death");
        addSound("minotaur_hurt");
        addSound("minotaur_walking");
        addSound("underlings_ambient");
        addSound("underlings_death");
        addSound("underlings_hurt");
        addSound("underlings_walking");
        addSound("vampire_pirate_ambient");
        addSound("vampire_pirate_attack");
        addSound("vampire_pirate_death");
        addSound("vampire_pirate_hurt");
        addSound("vampire_pirate_walking");
        addSound("four_arms_skeleton_ambient");
        addSound("four_arms_skeleton_death");
        addSound("four_arms_skeleton_hurt");
        addSound("four_arms_skeleton_walking");
        addSound("four_arms_skeleton_attack_block");
        addSound("four_arms_skeleton_attack_stab");
        addSound("four_arms_skeleton_attack_swing");
        addSound("boar_ambient");
        addSound("boar_death");
        addSound("boar_hurt");
        addSound("boar_walking");
        addSound("boar_attack");
        addSound("dog_skeleton_ambient");
        addSound("dog_skeleton_death");
        addSound("dog_skeleton_hurt");
        addSound("dog_skeleton_walking");
        addSound("dog_skeleton_block");
        addSound("dog_skeleton_stab");
        addSound("dog_skeleton_swing");
        addSound("tall_skeleton_ambient");
        addSound("tall_skeleton_death");
        addSound("tall_skeleton_hurt");
        addSound("tall_skeleton_walking");
        addSound("tall_skeleton_block");
        addSound("tall_skeleton_stab");
        addSound("tall_skeleton_swing");
        addSound("direwerwolf_bite");
        addSound("direwerwolf_eat");
        addSound("direwerwolf_howl");
        addSound("direwerwolf_idle");
        addSound("direwerwolf_landing");
        addSound("direwerwolf_leap");
        addSound("direwerwolf_fire_growl");
        addSound("direwerwolf_on_fire");
        addSound("direwerwolf_on_fire_walk");
        addSound("direwerwolf_punch");
        addSound("direwerwolf_punch_relentless");
        addSound("direwerwolf_stomp");
        addSound("direwerwolf_stuck_lightning");
        addSound("direwerwolf_walk");
        addSound("direwerwolf_smell_blood");
        addSound("direwerwolf_swipe");
        addSound("direwerwolf_hurt");
        addSound("direwerwolf_death");
        addSound("direwerwolf_blood_lust");
        addSound("dragon_death");
        addSound("dragon_step");
        addSound("dragon_hurt");
        addSound("dragon_growl");
        addSound("dragon_bite");
        addSound("dragon_tail_swipe");
        addSound("dragon_wing_flap");
        addSound("dragon_fireball_whoosh");
        addSound("dragon_fireball_impact");
        addSound("thunder_dragon_death");
        addSound("thunder_dragon_step");
        addSound("thunder_dragon_growl");
        addSound("thunder_dragon_summon_thunder_screech");
        addSound("thunder_dragon_wing_flap");
        addSound("zombie_boyfriend_ambient");
        addSound("zombie_boyfriend_greet");
        addSound("zombie_boyfriend_attack");
        addSound("bear_ambient");
        addSound("bear_death");
        addSound("bear_hurt");
        addSound("bear_walking");
        addSound("bear_attack_bite");
        addSound("bear_attack_claw");
        addSound("bear_cub_ambient");
        addSound("bear_cub_death");
        addSound("bear_cub_hurt");
        addSound("bear_cub_walking");
        addSound("centaur_ambient");
        addSound("centaur_death");
        addSound("centaur_hurt");
        addSound("centaur_walking");
        addSound("cyclops_block");
        addSound("cyclops_club_attack");
        addSound("cyclops_death");
        addSound("cyclops_footstep");
        addSound("cyclops_grab");
        addSound("cyclops_idle");
        addSound("cyclops_laserclub");
        addSound("cyclops_lasereye");
        addSound("cyclops_hurt");
        addSound("cyclops_punch");
        addSound("cyclops_rip");
        addSound("cyclops_slash");
        addSound("gryphon_death");
        addSound("gryphon_eat");
        addSound("gryphon_fly");
        addSound("gryphon_hurt");
        addSound("gryphon_idle");
        addSound("gryphon_jump");
        addSound("gryphon_step");
        addSound("gryphon_tame_successful");
        addSound("gryphon_tame_unsuccessful");
        addSound("killersquid_death");
        addSound("killersquid_grab_eat");
        addSound("killersquid_hurt");
        addSound("killersquid_idle");
        addSound("killersquid_inkspit");
        addSound("killersquid_swim");
        addSound("phoenix_dead");
        addSound("phoenix_eat");
        addSound("phoenix_fire_rain");
        addSound("phoenix_fireball");
        addSound("phoenix_fly");
        addSound("phoenix_footstep");
        addSound("phoenix_hurt");
        addSound("phoenix_idle");
        addSound("sprite_ambient");
        addSound("sprite_hurt");
        addSound("sprite_death");
        addSound("sprite_flying");
        addSound("fairy_ambient");
        addSound("fairy_hurt");
        addSound("fairy_death");
        addSound("fairy_flying");
        addSound("doe_death");
        addSound("doe_idle");
        addSound("doe_walking");
        addSound("stag_death");
        addSound("stag_eat");
        addSound("stag_hurt");
        addSound("stag_idle");
        addSound("stag_walking");
        addSound("pegasus_ambient");
        addSound("pegasus_death");
        addSound("pegasus_eat");
        addSound("pegasus_fall");
        addSound("pegasus_flying");
        addSound("pegasus_footstep");
        addSound("pegasus_hurt");
        addSound("pegasus_jump");
        addSound("pegasus_running");
        addSound("pegasus_tame_fail");
        addSound("pegasus_tame_success");
        addSound("mountain_goat_death");
        addSound("mountain_goat_eat");
        addSound("mountain_goat_footstep");
        addSound("mountain_goat_hurt");
        addSound("mountain_goat_idle");
        addSound("mountain_goat_jump");
        addSound("mountain_goat_run");
        addSound("mountain_goat_tame_fail");
        addSound("mountain_goat_tame_success");
        addSound("ram_death");
        addSound("ram_eat");
        addSound("ram_footstep");
        addSound("ram_hurt");
        addSound("ram_idle");
        addSound("ram_jump");
        addSound("ram_run");
        addSound("ram_tame_fail");
        addSound("ram_tame_success");
        addSound("leprechaun_bottle_throw");
        addSound("leprechaun_death");
        addSound("leprechaun_footstep");
        addSound("leprechaun_hurt");
        addSound("leprechaun_idle");
        addSound("leprechaun_whistle");
        addSound("leprechaun_kidnap");
        addSound("leprechaun_run");
        addSound("leprechaun_skip");
        addSound("leprechaun_stab");
        addSound("seagull_idle");
        addSound("pirate_cape_death");
        addSound("pirate_cape_footstep");
        addSound("pirate_cape_hurt");
        addSound("pirate_cape_idle");
        addSound("pirate_cape_swing");
        addSound("pirate_small_death");
        addSound("pirate_small_footstep");
        addSound("pirate_small_hurt");
        addSound("pirate_small_idle");
        addSound("pirate_small_swing");
        addSound("pirate_tentacle_death");
        addSound("pirate_tentacle_footstep");
        addSound("pirate_tentacle_hurt");
        addSound("pirate_tentacle_idle");
        addSound("pirate_tentacle_swing");
        addSound("pirate_captain_bottle_break");
        addSound("pirate_captain_bottle_cap");
        addSound("pirate_captain_bottle_drink");
        addSound("pirate_captain_death");
        addSound("pirate_captain_footstep");
        addSound("pirate_captain_hurt");
        addSound("pirate_captain_idle");
        addSound("pirate_captain_swing");
        addSound("pirate_captain_vomit");
        addSound("sweet_harp");
        addSound("mystical_1");
        addSound("mystical_2");
        addSound("mystical_3");
        addSound("mystical_4");
        addSound("mystical_5");
        // Must run after every addSound call, because only names already in the map get
        // registered. The supplier returns the prebuilt instance instead of creating a new one, so
        // soundMap and the registry share objects. HashMap iteration order is unrelated to the
        // order of the calls above, so registration order does not follow this list.
        soundMap.forEach((k, v) -> SOUND.register(k, () -> v));
    }
}
