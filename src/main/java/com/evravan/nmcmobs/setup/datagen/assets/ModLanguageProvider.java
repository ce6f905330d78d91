/*
 * Supplies the English (en_us) text entries for the nmcmobs language file when data generation
 * runs. Forge's LanguageProvider owns one key-to-text map: when the generator runs, it calls
 * addTranslations and then writes that map as assets/nmcmobs/lang/en_us.json, so this class only
 * has to fill the map. addTranslations runs ten grouping methods in turn, and each of them calls
 * add or addItem. All groups therefore share the same map, and a key added twice anywhere makes
 * the run throw an IllegalStateException. Apart from the addItem calls, which read ids from item
 * objects, the keys are plain strings that nothing checks against the game's registries, and the
 * game finds each entry by its exact key at runtime.
 */
package com.evravan.nmcmobs.setup.datagen.assets;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Extends Forge's LanguageProvider, whose only abstract method is addTranslations; the base class
 * keeps the entry map and does the file writing. An instance produces output only after it is
 * added to a DataGenerator and that generator is run, so constructing one writes nothing.
 */
public class ModLanguageProvider extends LanguageProvider {

    /**
     * The generator supplies the output root. The literal "nmcmobs" picks the assets/nmcmobs/lang
     * folder and "en_us" picks the file name. At runtime the game merges the language files of
     * every namespace into one lookup table, so keys that carry a nightmarecraft segment still
     * resolve even though this file sits under nmcmobs.
     */
    public ModLanguageProvider(DataGenerator gen) {
        super(gen, "nmcmobs", "en_us");
    }


/**
 * Sets display names for status effects. Vanilla gives an effect the description id
 * effect.<namespace>.<path> and looks the name up under that string, so each hand-written key must
 * spell the effect's namespace and path exactly. Nothing checks this here, and a mismatch only
 * shows in game as the raw key in place of the name. The method is public, but a second call in
 * the same run would throw on its first key, because the map already holds it.
 */
public void addEffectTranslation() {
    
    add("effect.nightmarecraft.aoe_blast", "AOE Blast");
    // The shown name does not have to echo the key: this key ends in bleeding, while players read
    // a different phrase. Changing the text is harmless, but changing the key breaks the link to
    // the effect.
    add("effect.nightmarecraft.bleeding", "Slowly Losing Health");
    add("effect.nightmarecraft.aoe_electric", "AOE Electric");
    add("effect.nightmarecraft.immobility", "Immobility");
    add("effect.nightmarecraft.ink_blindness", "Ink Blindness");
    add("effect.nightmarecraft.cat_lover", "Cat Lover");
    add("effect.nightmarecraft.pished_as_a_fart", "Pished as a Fart");
    add("effect.nightmarecraft.whats_that_smell", "What's That Smell?");
    add("effect.nightmarecraft.rot_of_mold", "Rot of Mold");
    // The three numbered variants are three independent keys, and nothing here builds them from a
    // level number. Another variant would need its own add line with its own key.
    add("effect.nightmarecraft.yohoho_1", "Yohoho 1");
    add("effect.nightmarecraft.yohoho_2", "Yohoho 2");
    add("effect.nightmarecraft.yohoho_3", "Yohoho 3");

}

/**
 * Vanilla builds a death message key as death.attack. followed by the damage source's message id,
 * and it appends .player when some entity gets kill credit. Both shapes are filled here for three
 * ids. In both shapes %1$s becomes the dying entity's display name. The .player shape also
 * receives the credited killer as a second argument, which these texts never reference, so the
 * killer goes unnamed.
 */
public void addDeathTranslation() {

    // The id part may contain spaces, as "AOE Electric Blast" does, and it is matched exactly and
    // case-sensitively. "Bleeding" and "bleeding" would therefore be two different keys, and only
    // the one that matches the damage source's id is ever used.
    add("death.attack.Bleeding.player", "%1$s has Bled Out");
    add("death.attack.AOE Blast.player", "%1$s has been corrupted to death");
    add("death.attack.AOE Electric Blast.player", "%1$s hadn't learned that you shouldn't play with the electricity");
    // These plain forms are used when no entity gets credit for the kill. Each one repeats the
    // text of its .player twin above, so the message reads the same either way. If you change one
    // of a pair, change the other too, or players will see different wording depending on whether
    // a killer was recorded.
    add("death.attack.Bleeding", "%1$s has Bled Out");
    add("death.attack.AOE Blast", "%1$s has been corrupted to death");
    add("death.attack.AOE Electric Blast", "%1$s hadn't learned that you shouldn't play with the electricity");
    
}

/**
 * Sets item names through literal item.nightmarecraft.<id> keys rather than addItem. Each string
 * must therefore equal the item's description id exactly, which vanilla builds as
 * item.<namespace>.<path>. The neighbouring keys are no guide to a new one: pegasus_saddle_item
 * ends differently from the other saddle keys, and the key has to follow the id the item actually
 * uses.
 */
public void addItemTranslation() {

    add("item.nightmarecraft.pegasus_saddle_item", "Pegasus Saddle");
    add("item.nightmarecraft.ram_saddle", "Ram Saddle");
    add("item.nightmarecraft.ostrich_saddle", "Ostrich Saddle");
    add("item.nightmarecraft.hippo_saddle", "Hippo Saddle");
    add("item.nightmarecraft.mountain_goat_saddle", "Mountain Goat Saddle");
    add("item.nightmarecraft.zebra_saddle", "Zebra Saddle");
    add("item.nightmarecraft.giraffe_saddle", "Giraffe Saddle");
    add("item.nightmarecraft.unicorn_saddle", "Unicorn Saddle");

}

/**
 * Sound texts keyed as nightmarecraft.<sound>, with no category prefix in front. An entry is only
 * shown when something requests that exact key, so every spelling below, including any doubled or
 * unusual segment, has to match its request character for character. Fixing the wording of a value
 * is harmless, but editing a key is not.
 */
public void addEntitySoundTranslation() {

    // Most creatures get a run of keys named <creature>_<action>. The action suffixes vary between
    // runs; this run uses dead for its death sound, while most later runs use death. When adding a
    // line, copy the suffix the requested sound really uses rather than the pattern of a nearby
    // group.
    add("nightmarecraft.garbage_ambient", "Garbage groans");
    add("nightmarecraft.garbage_attack", "punch");
    add("nightmarecraft.garbage_dead", "Garbage dies");
    add("nightmarecraft.garbage_hurt", "Garbage hurts");
    // Many walking and footstep keys across the creatures map to the same text, Footsteps. Equal
    // values are allowed, because add throws only when a key repeats. Each sound still needs its
    // own key line, even when its text is identical to another one.
    add("nightmarecraft.garbage_walking", "Footsteps");
    // These four keys carry no creature name and stand outside any creature run. Nothing in the
    // key ties them to a particular creature, so their text should not mention one unless every
    // requester really is that creature.
    add("nightmarecraft.grunt", "grunt");
    add("nightmarecraft.whisper", "whispering");
    add("nightmarecraft.fart", "fart");
    add("nightmarecraft.loudpig", "oink");
    // These zone_chest entries, like giant_spider_amp and spider_frozen_attack further down, take
    // an empty value. Each key is still claimed in the map. To give one of them real text, edit
    // its line here: a second add with the same key in any other group method would throw.
    add("nightmarecraft.zone_chest_1", "");
    add("nightmarecraft.zone_chest_2", "");
    add("nightmarecraft.zone_chest_3", "");
    add("nightmarecraft.giant_spider_hurt", "Giant Spider hurts");
    add("nightmarecraft.giant_spider_death", "Giant Spider dies");
    add("nightmarecraft.giant_spider_bite", "Giant Spider bites");
    add("nightmarecraft.giant_spider_amp", "");
    add("nightmarecraft.giant_spider_spit", "Giant Spider spits");
    add("nightmarecraft.giant_spider_footstep", "Footsteps");
    add("nightmarecraft.icicle_shatter", "icicle shatters");
    // Two footstep keys for one creature type differ only by a surface word in the suffix, desert
    // or ice. Whatever plays the footstep picks the key; the map just has to hold both, and each
    // needs its own text.
    add("nightmarecraft.spider_footstep_desert", "Footsteps in sand");
    add("nightmarecraft.spider_footstep_ice", "Footsteps in ice");
    add("nightmarecraft.spider_frozen_attack", "");
    add("nightmarecraft.spider_frozen_web", "Spider shoots frozen web");
    add("nightmarecraft.spider_leap", "Spider leaps");
    add("nightmarecraft.spider_hurt", "Spider hurts");
    add("nightmarecraft.spider_shoot_icicle", "Spider shoots icicle");
    add("nightmarecraft.spider_spit", "Spider spits");
    add("nightmarecraft.spider_summon_mini_spiders", "Spider summons Mini-Spiders");
    // The werewolf_* set here and the direwerwolf_* set further down are unrelated keys, so text
    // for one never fills in for the other. A sound added to one creature needs its own line in
    // that creature's run.
    add("nightmarecraft.werewolf_bite", "Werewolf bite");
    add("nightmarecraft.werewolf_idle", "Werewolf growls");
    add("nightmarecraft.werewolf_hurt", "Werewolf hurts");
    add("nightmarecraft.werewolf_howl", "Werewolf howls");
    add("nightmarecraft.werewolf_footstep", "Footsteps");
    add("nightmarecraft.werewolf_death", "Werewolf dies");
    add("nightmarecraft.werewolf_claw", "Werewolf swipes");
    add("nightmarecraft.chieftan_ambient", "Chieftan grunts");
    add("nightmarecraft.chieftan_call_start", "Chieftan calls for reinforcements");
    // chieftan_call_start has words, while chieftan_call_loop gets a single space. The same
    // single-space value appears for vampire_pirate_attack, boar_attack and
    // pirate_captain_bottle_cap. Like the empty values above, each of these still occupies its
    // key, so replacing its text means editing the existing line.
    add("nightmarecraft.chieftan_call_loop", " ");
    add("nightmarecraft.chieftan_death", "Chieftan dies");
    add("nightmarecraft.chieftan_hurt", "Chieftan hurts");
    add("nightmarecraft.chieftan_walking", "Footsteps");
    add("nightmarecraft.minotaur_ambient", "Minotaur growls");
    add("nightmarecraft.minotaur_attack_jab", "Minotaur jabs");
    add("nightmarecraft.minotaur_attack_overhead", "Minotaur slams axe down");
    add("nightmarecraft.minotaur_attack_slash", "Minotaur slashes");
    add("nightmarecraft.minotaur_attack_spin", "Minotaur spinning attack");
    add("nightmarecraft.minotaur_charge_loop", "Minotaur stomping");
    add("nightmarecraft.minotaur_death", "Minotaur dies");
    add("nightmarecraft.minotaur_hurt", "Minotaur hurts");
    add("nightmarecraft.minotaur_walking", "Footsteps");
    add("nightmarecraft.underlings_ambient", "Underling mumbles");
    add("nightmarecraft.underlings_death", "Underling dies");
    add("nightmarecraft.underlings_hurt", "Underling hurts");
    add("nightmarecraft.underlings_walking", "Footsteps");
    add("nightmarecraft.vampire_pirate_ambient", "Vampire Pirate gasping");
    add("nightmarecraft.vampire_pirate_attack", " ");
    add("nightmarecraft.vampire_pirate_death", "Vampire Pirate dies");
    add("nightmarecraft.vampire_pirate_hurt", "Vampire Pirate hurts");
    add("nightmarecraft.vampire_pirate_walking", "Footsteps");
    // Three skeleton runs follow (four_arms_skeleton, dog_skeleton, tall_skeleton), each with the
    // ambient text Bones rattle. Their attack suffixes differ: four_arms_skeleton uses
    // attack_block, attack_stab and attack_swing, while dog_skeleton and tall_skeleton drop the
    // attack_ part. Copy the exact form when adding a sound to one of them.
    add("nightmarecraft.four_arms_skeleton_ambient", "Bones rattle");
    add("nightmarecraft.four_arms_skeleton_death", "Four Arm Skeleton dies");
    add("nightmarecraft.four_arms_skeleton_hurt", "Four Arm Skeleton hurts");
    add("nightmarecraft.four_arms_skeleton_walking", "Footsteps");
    add("nightmarecraft.four_arms_skeleton_attack_block", "Four Arm Skeleton blocks");
    add("nightmarecraft.four_arms_skeleton_attack_stab", "Four Arm Skeleton stabs");
    add("nightmarecraft.four_arms_skeleton_attack_swing", "Four Arm Skeleton swings");
    add("nightmarecraft.boar_ambient", "Boar grunts");
    add("nightmarecraft.boar_death", "Boar dies");
    add("nightmarecraft.boar_hurt", "Boar hurts");
    add("nightmarecraft.boar_walking", "Footsteps");
    add("nightmarecraft.boar_attack", " ");
    add("nightmarecraft.dog_skeleton_ambient", "Bones rattle");
    add("nightmarecraft.dog_skeleton_death", "Dog Skeleton dies");
    add("nightmarecraft.dog_skeleton_hurt", "Dog Skeleton hurts");
    add("nightmarecraft.dog_skeleton_walking", "Footsteps");
    add("nightmarecraft.dog_skeleton_block", "Dog Skeleton blocks");
    add("nightmarecraft.dog_skeleton_stab", "Dog Skeleton stabs");
    add("nightmarecraft.dog_skeleton_swing", "Dog Skeleton swings");
    add("nightmarecraft.tall_skeleton_ambient", "Bones rattle");
    add("nightmarecraft.tall_skeleton_death", "Tall Skeleton dies");
    add("nightmarecraft.tall_skeleton_hurt", "Tall Skeleton hurts");
    add("nightmarecraft.tall_skeleton_walking", "Footsteps");
    add("nightmarecraft.tall_skeleton_block", "Tall Skeleton blocks");
    add("nightmarecraft.tall_skeleton_stab", "Tall Skeleton stabs");
    add("nightmarecraft.tall_skeleton_swing", "Tall Skeleton swings");
    // Nineteen keys for one creature run from here to blood_lust. fire_growl and idle share the
    // text Dire-Werewolf growls, which is allowed, because only keys must be unique. Players
    // reading the text cannot tell those two sounds apart, although whatever requests them still
    // can.
    add("nightmarecraft.direwerwolf_bite", "Dire-Werewolf bite");
    add("nightmarecraft.direwerwolf_eat", "Dire-Werewolf eats");
    add("nightmarecraft.direwerwolf_howl", "Dire-Werewolf howls");
    add("nightmarecraft.direwerwolf_idle", "Dire-Werewolf growls");
    add("nightmarecraft.direwerwolf_landing", "Dire-Werewolf lands");
    add("nightmarecraft.direwerwolf_leap", "Dire-Werewolf leaps");
    add("nightmarecraft.direwerwolf_fire_growl", "Dire-Werewolf growls");
    add("nightmarecraft.direwerwolf_on_fire", "Dire-Werewolf is on fire");
    add("nightmarecraft.direwerwolf_on_fire_walk", "Footsteps");
    add("nightmarecraft.direwerwolf_punch", "Dire-Werewolf punches");
    add("nightmarecraft.direwerwolf_punch_relentless", "Dire-Werewolf swipes multiple times");
    add("nightmarecraft.direwerwolf_stomp", "Stomping");
    add("nightmarecraft.direwerwolf_stuck_lightning", "Dire-Werewolf transforms");
    add("nightmarecraft.direwerwolf_walk", "Dire-Werewolf walks");
    add("nightmarecraft.direwerwolf_smell_blood", "Dire-Werewolf smells blood");
    add("nightmarecraft.direwerwolf_swipe", "Dire-Werewolf swipes");
    add("nightmarecraft.direwerwolf_hurt", "Dire-Werewolf hurts");
    add("nightmarecraft.direwerwolf_death", "Dire-Werewolf dies");
    add("nightmarecraft.direwerwolf_blood_lust", "Dire=Werewolf enters bloodlust");
    // The plain dragon run has nine keys (death, step, hurt, growl, bite, tail_swipe, wing_flap,
    // fireball_whoosh, fireball_impact). The thunder_dragon_* run below is a separate set of keys,
    // and neither run falls back to the other.
    add("nightmarecraft.dragon_death", "Dragon dies");
    add("nightmarecraft.dragon_step", "stomping");
    add("nightmarecraft.dragon_hurt", "Dragon hurts");
    add("nightmarecraft.dragon_growl", "Dragon growls");
    add("nightmarecraft.dragon_bite", "Dragon bites");
    add("nightmarecraft.dragon_tail_swipe", "Dragon tail swipes");
    add("nightmarecraft.dragon_wing_flap", "Dragon wings flapping");
    add("nightmarecraft.dragon_fireball_whoosh", "Dragon fireball woosh");
    add("nightmarecraft.dragon_fireball_impact", "Dragon fireball impacts");
    // Thunder variants exist for death, step, growl and wing_flap, plus a summon key of their own.
    // The plain dragon's hurt, bite, tail_swipe and fireball keys have no thunder_dragon_
    // counterpart here, so a thunder dragon request for those would find nothing.
    add("nightmarecraft.thunder_dragon_death", "Thunder dragon dies");
    add("nightmarecraft.thunder_dragon_step", "stomping");
    add("nightmarecraft.thunder_dragon_growl", "Thunder dragon growls");
    add("nightmarecraft.thunder_dragon_summon_thunder_screech", "Dragon summons thunder screech");
    add("nightmarecraft.thunder_dragon_wing_flap", "Thunder dragon wings flapping");
    // The text in this run names a character rather than the creature word in the key. Players see
    // only the text, so the key and the shown name can differ freely, as long as the key matches
    // what is requested.
    add("nightmarecraft.zombie_boyfriend_ambient", "Mike groans");
    add("nightmarecraft.zombie_boyfriend_greet", "Mike greets you");
    add("nightmarecraft.zombie_boyfriend_attack", "Mike attacks");
    add("nightmarecraft.bear_ambient", "Bear growls");
    add("nightmarecraft.bear_death", "Bear dies");
    add("nightmarecraft.bear_hurt", "Bear hurts");
    add("nightmarecraft.bear_walking", "Footsteps");
    add("nightmarecraft.bear_attack_bite", "Bear bites");
    add("nightmarecraft.bear_attack_claw", "Bear claw swipes");
    // The cub keys are their own set. A cub sound gets no text from the bear_* entries above, so
    // every cub sound that needs a text needs a bear_cub_ line here.
    add("nightmarecraft.bear_cub_ambient", "Bear-Cub growls");
    add("nightmarecraft.bear_cub_death", "Bear-Cub dies");
    add("nightmarecraft.bear_cub_hurt", "Bear-Cub hurts");
    add("nightmarecraft.bear_cub_walking", "Footsteps");
    add("nightmarecraft.centaur_ambient", "Centaur grunts");
    add("nightmarecraft.centaur_death", "Centaur dies");
    add("nightmarecraft.centaur_hurt", "Centaur hurts");
    add("nightmarecraft.centaur_walking", "Footsteps");
    // cyclops_laserclub and cyclops_lasereye are two keys with identical text. Whatever requests
    // them can tell them apart, but the player reading the text cannot.
    add("nightmarecraft.cyclops_block", "Cyclops blocks");
    add("nightmarecraft.cyclops_club_attack", "Cyclops swings club");
    add("nightmarecraft.cyclops_death", "Cyclops dies");
    add("nightmarecraft.cyclops_footstep", "stomping");
    add("nightmarecraft.cyclops_grab", "Cyclops grabs");
    add("nightmarecraft.cyclops_idle", "Cyclops groans");
    add("nightmarecraft.cyclops_laserclub", "Cyclops fires laser");
    add("nightmarecraft.cyclops_lasereye", "Cyclops fires laser");
    add("nightmarecraft.cyclops_hurt", "Cyclops hurts");
    add("nightmarecraft.cyclops_punch", "Cyclops punches");
    add("nightmarecraft.cyclops_rip", "Cyclops rips");
    add("nightmarecraft.cyclops_slash", "Cyclops slashes");
    // Taming outcomes get separate keys here, and also in the pegasus, mountain_goat and ram runs
    // below. The suffixes differ, though: this run uses tame_successful and tame_unsuccessful,
    // while the later runs use tame_success and tame_fail. Copy the exact suffix when adding a
    // taming sound for another creature.
    add("nightmarecraft.gryphon_death", "Gryphon dies");
    add("nightmarecraft.gryphon_eat", "Gryphon eats");
    add("nightmarecraft.gryphon_fly", "Gryphon flapping wings");
    add("nightmarecraft.gryphon_hurt", "Gryphon hurt");
    add("nightmarecraft.gryphon_idle", "Gryphon chirps");
    add("nightmarecraft.gryphon_jump", "Gryphon jumps");
    add("nightmarecraft.gryphon_step", "Footsteps");
    add("nightmarecraft.gryphon_tame_successful", "Gryphon tamed succesfully");
    add("nightmarecraft.gryphon_tame_unsuccessful", "Gryphon tamed unsuccessfully");
    // The killersquid run uses idle for its ambient sound and inkspit and grab_eat for its
    // attacks. As everywhere in this method, the key words are matched literally and do not need
    // to read like the text.
    add("nightmarecraft.killersquid_death", "Killer Squid dies");
    add("nightmarecraft.killersquid_grab_eat", "Killer Squid eats");
    add("nightmarecraft.killersquid_hurt", "Killer Squid hurts");
    add("nightmarecraft.killersquid_idle", "Killer Squid moans");
    add("nightmarecraft.killersquid_inkspit", "Killer Squid spits ink");
    add("nightmarecraft.killersquid_swim", "Killer Squid swims");
    // The death key ends in dead here, as garbage_dead does above, while most runs use death. The
    // key is matched as written, so this suffix must stay as the requester spells it.
    add("nightmarecraft.phoenix_dead", "Phoenix dies");
    add("nightmarecraft.phoenix_eat", "Phoenix eats");
    add("nightmarecraft.phoenix_fire_rain", "Phoenix rains fire");
    add("nightmarecraft.phoenix_fireball", "Phoenix fireball");
    add("nightmarecraft.phoenix_fly", "Phoenix flapping wings");
    add("nightmarecraft.phoenix_footstep", "Footsteps");
    add("nightmarecraft.phoenix_hurt", "Phoenix hurts");
    add("nightmarecraft.phoenix_idle", "chirping");
    // sprite_* and fairy_* use the same four suffixes (ambient, hurt, death, flying) with parallel
    // texts. A wording change meant for both needs two edits, since neither run reads from the
    // other.
    add("nightmarecraft.sprite_ambient", "Sprite singing");
    add("nightmarecraft.sprite_hurt", "Sprite hurts");
    add("nightmarecraft.sprite_death", "Sprite dies");
    add("nightmarecraft.sprite_flying", "Sprite flaps wings");
    add("nightmarecraft.fairy_ambient", "Fairy sings");
    add("nightmarecraft.fairy_hurt", "Fairy hurts");
    add("nightmarecraft.fairy_death", "Fairy dies");
    add("nightmarecraft.fairy_flying", "Fairy flaps wings");
    // The doe run has death, idle and walking only. The stag run below also has eat and hurt. A
    // hurt or eat sound requested for the doe would find no text in this map.
    add("nightmarecraft.doe_death", "Doe dies");
    add("nightmarecraft.doe_idle", "Doe chatters");
    add("nightmarecraft.doe_walking", "Footsteps");
    add("nightmarecraft.stag_death", "Stag dies");
    add("nightmarecraft.stag_eat", "Stag eats");
    add("nightmarecraft.stag_hurt", "Stag hurts");
    add("nightmarecraft.stag_idle", "Stag calls");
    add("nightmarecraft.stag_walking", "Footsteps");
    // Every pegasus text except the footstep one says a Mystical Horse rather than the key's
    // creature word. This shows again that only the key links an entry to its sound, and the shown
    // wording is free.
    add("nightmarecraft.pegasus_ambient", "a Mystical Horse neighs");
    add("nightmarecraft.pegasus_death", "a Mystical Horse dies");
    add("nightmarecraft.pegasus_eat", "a Mystical Horse eats");
    add("nightmarecraft.pegasus_fall", "a Mystical Horse falls");
    add("nightmarecraft.pegasus_flying", "a Mystical Horse wings flap");
    add("nightmarecraft.pegasus_footstep", "Footsteps");
    add("nightmarecraft.pegasus_hurt", "a Mystical Horse hurts");
    add("nightmarecraft.pegasus_jump", "a Mystical Horse jumps");
    add("nightmarecraft.pegasus_running", "a Mystical Horse runs");
    add("nightmarecraft.pegasus_tame_fail", "a Mystical Horse tame failed");
    add("nightmarecraft.pegasus_tame_success", "a Mystical Horse tamed successfully");
    // mountain_goat_* and ram_* use the same nine suffixes: death, eat, footstep, hurt, idle,
    // jump, run, tame_fail and tame_success. Keeping such suffix sets identical makes it easier to
    // check a new creature against them.
    add("nightmarecraft.mountain_goat_death", "Mountain Goat dies");
    add("nightmarecraft.mountain_goat_eat", "Mountain Goat eats");
    add("nightmarecraft.mountain_goat_footstep", "Footsteps");
    add("nightmarecraft.mountain_goat_hurt", "Mountain Goat hurts");
    add("nightmarecraft.mountain_goat_idle", "Mountain Goat bleats");
    add("nightmarecraft.mountain_goat_jump", "Mountain Goat jumps");
    add("nightmarecraft.mountain_goat_run", "Mountain Goat runs");
    add("nightmarecraft.mountain_goat_tame_fail", "Mountain Goat tame failed");
    add("nightmarecraft.mountain_goat_tame_success", "Mountain Goat tame successfully");
    add("nightmarecraft.ram_death", "Ram dies");
    add("nightmarecraft.ram_eat", "Ram eats");
    add("nightmarecraft.ram_footstep", "Footsteps");
    add("nightmarecraft.ram_hurt", "Ram hurts");
    add("nightmarecraft.ram_idle", "Ram bleats");
    add("nightmarecraft.ram_jump", "Ram jump");
    add("nightmarecraft.ram_run", "Ram run");
    add("nightmarecraft.ram_tame_fail", "Ram tame failed");
    add("nightmarecraft.ram_tame_success", "Ram tamed successfully");
    // The leprechaun run holds ten keys, covering actions such as bottle_throw, whistle, kidnap,
    // skip and stab alongside the usual death, footstep, hurt and idle.
    add("nightmarecraft.leprechaun_bottle_throw", "Leprechaun throws bottle");
    add("nightmarecraft.leprechaun_death", "Leprechaun dies");
    add("nightmarecraft.leprechaun_footstep", "Footsteps");
    add("nightmarecraft.leprechaun_hurt", "Leprechaun hurts");
    add("nightmarecraft.leprechaun_idle", "Leprechaun mutters");
    add("nightmarecraft.leprechaun_whistle", "Leprechaun whistles");
    add("nightmarecraft.leprechaun_kidnap", "Leprecuan caught");
    add("nightmarecraft.leprechaun_run", "Leprechaun run");
    add("nightmarecraft.leprechaun_skip", "Leprechaun skips");
    add("nightmarecraft.leprechaun_stab", "Leprechaun stabs");
    add("nightmarecraft.seagull_idle", "Seagulls chirping");
    // zombie_lord_hurt and zombie_lord_idle carry the same text, Zombielord groans, so players
    // hear two different sounds described the same way. The latch key on the fifth line of this
    // run has a longer prefix than its neighbours, and it only resolves if it is requested exactly
    // as written.
    add("nightmarecraft.zombie_lord_awake", "Zombielord awakens");
    add("nightmarecraft.zombie_lord_death", "Zombielord dies");
    add("nightmarecraft.zombie_lord_hurt", "Zombielord groans");
    add("nightmarecraft.zombie_lord_idle", "Zombielord groans");
    add("nightmarecraft.nightmarecraft.zombie_lord_latch", "Zombielord latches");
    add("nightmarecraft.zombie_lord_raise", "Zombielord rallies troops");
    add("nightmarecraft.zombie_lord_spit", "Zombielord spits");
    add("nightmarecraft.zombie_lord_walk", "Zombielord walks");
    // The cape, small and tentacle pirate runs each use the same five suffixes: death, footstep,
    // hurt, idle and swing. The small run capitalises its words differently in the text, which
    // matters only for display.
    add("nightmarecraft.pirate_cape_death", "Caped Skeleton Pirate dies");
    add("nightmarecraft.pirate_cape_footstep", "Footsteps");
    add("nightmarecraft.pirate_cape_hurt", "Caped Skeleton Pirate hurts");
    add("nightmarecraft.pirate_cape_idle", "Bones rattle");
    add("nightmarecraft.pirate_cape_swing", "Caped Skeleton Pirate swings");
    add("nightmarecraft.pirate_small_death", "Small Skeleton Pirate Dies");
    add("nightmarecraft.pirate_small_footstep", "Footsteps");
    add("nightmarecraft.pirate_small_hurt", "Small Skeleton Pirate Hurts");
    add("nightmarecraft.pirate_small_idle", "Bones Rattle");
    add("nightmarecraft.pirate_small_swing", "Small Pirate Skeleton Swings");
    add("nightmarecraft.pirate_tentacle_death", "Tentacle Skeleton Pirate dies");
    add("nightmarecraft.pirate_tentacle_footstep", "Footsteps");
    add("nightmarecraft.pirate_tentacle_hurt", "Tentacle Skeleton Pirate hurts");
    add("nightmarecraft.pirate_tentacle_idle", "Bones rattle");
    add("nightmarecraft.pirate_tentacle_swing", "Tentacle Skeleton Pirate swings");
    // The pirate captain run adds bottle_break, bottle_cap, bottle_drink and vomit to the usual
    // set. bottle_cap gets a single space as its text.
    add("nightmarecraft.pirate_captain_bottle_break", "Pirate Captain's bottle breaks");
    add("nightmarecraft.pirate_captain_bottle_cap", " ");
    add("nightmarecraft.pirate_captain_bottle_drink", "Pirate Captain drinks from bottle");
    add("nightmarecraft.pirate_captain_death", "Pirate Captain dies");
    add("nightmarecraft.pirate_captain_footstep", "Footsteps");
    add("nightmarecraft.pirate_captain_hurt", "Pirate Captain hurts");
    add("nightmarecraft.pirate_captain_idle", "Pirate Captain mumbles");
    add("nightmarecraft.pirate_captain_swing", "Pirate Captain swings");
    add("nightmarecraft.pirate_captain_vomit", "Pirate Captain vomits");

}


    /**
     * Forge calls this once per generator run, after construction and before the map is written.
     * Every helper below adds to the same map, so the order of the calls only decides which of two
     * adds of a repeated key is the one that throws. A new group method must be called from here;
     * declaring it is not enough to get its entries into the file.
     */
    @Override
    protected void addTranslations() {
        addEffectTranslation();
        addDeathTranslation();
        addItemTranslation();
        addEntitySoundTranslation();
        // This group differs from the mod-specific ones: its addItem keys come from each item's
        // description id rather than from literals, and its one plain add uses a base-game
        // advancement key.
        vanillaReplacements();
        chapter1();
        chapter2();
        mobs();
        money();
        storyTracker();
    }

    protected void addBlocks() {

    }

    protected void addEntities() {

    }

    protected void addEffects() {

    }

    private void addEffectWithDescription(MobEffect key, String name, String description) {
        add(key, name);
        add(key.m_19481_() + ".desc", description);
    }

    protected void addItems() {
    }

    /**
     * Uses as its key the string that getString returns on group.m_40786_(), so the entry lands
     * under whatever text that call yields during generation. addTranslations does not call this
     * method. It adds entries only if other code calls it in the same run before the map is
     * written, and, like add, it throws on a key already present.
     */
    public void addItemGroup(CreativeModeTab group, String name) {
        add(group.m_40786_().getString(), name);
    }

    /**
     * Renames existing base-game items. For each supplier, addItem calls get, takes that item's
     * description id as the key and stores the given text under it. While this language file is
     * loaded over the base one, these names take the place of the normal ones. Each supplier runs
     * during generation, so the Items fields only need to be set up by then.
     */
    protected void vanillaReplacements() {

        // The § character starts a Minecraft formatting code, and the character after it changes
        // how the rest of the name is drawn. The names are grouped so that each material word
        // always carries the same code: §9 for every Diamond tool, §2 for every Iron one and §5
        // for every Dragon one.
        addItem(() -> Items.f_42390_, "§9Diamond Pickaxe");
        addItem(() -> Items.f_42385_, "§2Iron Pickaxe");
        addItem(() -> Items.f_42395_, "§5Dragon Pickaxe");

        addItem(() -> Items.f_42389_, "§9Diamond Shovel");

        addItem(() -> Items.f_42391_, "§9Diamond Axe");
        addItem(() -> Items.f_42392_, "§9Diamond Hoe");

        addItem(() -> Items.f_42396_, "§5Dragon Axe");
        addItem(() -> Items.f_42397_, "§5Dragon Hoe");
        addItem(() -> Items.f_42394_, "§5Dragon Shovel");

        addItem(() -> Items.f_42386_, "§2Iron Axe");
        addItem(() -> Items.f_42387_, "§2Iron Hoe");
        addItem(() -> Items.f_42384_, "§2Iron Shovel");

        addItem(() -> Items.f_42388_, "§9Diamond Sword");
        addItem(() -> Items.f_42393_, "§5Dragon Sword");
        addItem(() -> Items.f_42383_, "§2Iron Sword");

        // A plain add with a base-game advancement key. No supplier resolves anything here, so the
        // key text is used exactly as written. Only that advancement's title is given new text;
        // this map sets no matching description key.
        add("advancements.adventure.sleep_in_bed.title", "Found Shelter");

    }

    private void advancementTranslations(){

    }

    /**
     * Mostly advancement title/description pairs under advancements.nightmarecraft.storyline,
     * followed by dialogue lines under script.nightmarecraft. It also holds the chapter 2 root
     * pair, whose keys use storyline2.root2, so the grouping into methods here does not follow the
     * key prefixes.
     */
    private void chapter1() {

        // Each pair shares a prefix and differs only in its last segment, .title or .description.
        // Many pairs repeat the title as the description. The two are still separate entries, so
        // changing one does not change the other.
        add("advancements.nightmarecraft.storyline.root.title", "Nightmare Craft - Chapter 1");
        add("advancements.nightmarecraft.storyline.root.description", "Your story begins");

        add("advancements.nightmarecraft.storyline2.root2.title", "Nightmare Craft - Chapter 2");
        add("advancements.nightmarecraft.storyline2.root2.description", "Your story continues...");
        
        add("advancements.nightmarecraft.storyline.new_game.title", "The People's Kingdom");
        add("advancements.nightmarecraft.storyline.new_game.description", "Learned a little history of the Kingdom");

        add("advancements.nightmarecraft.storyline.escaped_the_werewolves.title", "Escaped The Werewolves");
        add("advancements.nightmarecraft.storyline.escaped_the_werewolves.description", "Escaped The Werewolves");

        add("advancements.nightmarecraft.storyline.dream_ride.title", "Dream Ride");
        add("advancements.nightmarecraft.storyline.dream_ride.description", "Dream Ride");

        add("advancements.nightmarecraft.storyline.gather_sticks.title", "Gather Sticks");
        // Counts in these texts, such as 16 sticks here and 8 Hardened Dirt below, are only words,
        // and nothing in this map enforces them. If the real requirement changes, this text needs
        // a matching edit, and so do the tracker lines in storyTracker that repeat the same
        // counts.
        add("advancements.nightmarecraft.storyline.gather_sticks.description", "Gather 16 Sticks");

        add("advancements.nightmarecraft.storyline.craft_large_stick.title", "Large Stick");
        add("advancements.nightmarecraft.storyline.craft_large_stick.description", "Craft a Large Stick");

        add("advancements.nightmarecraft.storyline.craft_wooden_axe.title", "Wooden Axe");
        add("advancements.nightmarecraft.storyline.craft_wooden_axe.description", "Craft a Wooden Axe");

        add("advancements.nightmarecraft.storyline.magical_tree_punching.title", "Magical Tree Punching");
        // Titles and descriptions do not have to match: in this pair the description says what the
        // advancement unlocks rather than restating the title. Either segment can be reworded
        // independently.
        add("advancements.nightmarecraft.storyline.magical_tree_punching.description", "Unlocks the ability to punch trees");

        add("advancements.nightmarecraft.storyline.obtain_wood.title", "Get Wood");
        add("advancements.nightmarecraft.storyline.obtain_wood.description", "Use your Axe to chop down a tree");

        add("advancements.nightmarecraft.storyline.place_crafting_table.title", "Use Crafting Table");
        add("advancements.nightmarecraft.storyline.place_crafting_table.description", "Place a crafting table and use it");

        add("advancements.nightmarecraft.storyline.place_mud_oven.title", "Craft and place a Mud Oven");
        add("advancements.nightmarecraft.storyline.place_mud_oven.description", "Craft and place a Mud Oven");

        add("advancements.nightmarecraft.storyline.smelt_dirt.title", "Smelt Dirt");
        add("advancements.nightmarecraft.storyline.smelt_dirt.description", "Smelt Dirt into Hardened Dirt");

        add("advancements.nightmarecraft.storyline.craft_cobblestone.title", "Craft Cobblestone");
        // The 8 Hardened Dirt in this description matches the craft_cobblestone tracker step in
        // storyTracker. The two texts are independent strings and must be kept in step by hand.
        add("advancements.nightmarecraft.storyline.craft_cobblestone.description", "Craft Cobblestone from 8 Hardened Dirt");

        add("advancements.nightmarecraft.storyline.craft_stone_pickaxe.title", "Craft Stone Pickaxe");
        add("advancements.nightmarecraft.storyline.craft_stone_pickaxe.description", "Craft Stone Pickaxe");

        add("advancements.nightmarecraft.storyline.mine_iron_ore.title", "Mine Iron Ore");
        add("advancements.nightmarecraft.storyline.mine_iron_ore.description", "Mine Iron Ore");

        add("advancements.nightmarecraft.storyline.take_back_house.title", "Take Back The House");
        add("advancements.nightmarecraft.storyline.take_back_house.description", "Take Back The House");

        add("advancements.nightmarecraft.storyline.unlock_basement_door.title", "Unlock The Basement Door");
        // This description states a condition, a full set of iron. As with the other counts in
        // this method, it is text only and describes a rule that is enforced outside this map.
        add("advancements.nightmarecraft.storyline.unlock_basement_door.description", "Gain access to the basement door by equipping a full set of iron.");

        add("advancements.nightmarecraft.storyline.access_castle.title", "Passed The Main Gate Guards");
        add("advancements.nightmarecraft.storyline.access_castle.description", "Passed The Main Gate Guards");

        // Tier 1 and tier 2 are separate keys. The tier 2 cake also has a separate voucher pair
        // further down, under obtain_supremacy_cake_2_voucher, which has its own wording.
        add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_1.title", "Obtain Supremacy Cake Tier 1");
        add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_1.description", "Obtain Supremacy Cake Tier 1");

        add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2.title", "Obtain Supremacy Cake Tier 2");
        add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2.description", "Obtain Supremacy Cake Tier 2");

        add("advancements.nightmarecraft.storyline.started_faerie_adventure.title", "Started the Faerie Adventure");
        add("advancements.nightmarecraft.storyline.started_faerie_adventure.description", "Started the Faerie Adventure");

        add("advancements.nightmarecraft.storyline.found_the_merman.title", "Found the Merman");
        add("advancements.nightmarecraft.storyline.found_the_merman.description", "Found the Merman");

        add("advancements.nightmarecraft.storyline.saved_the_merman.title", "Saved the Merman");
        add("advancements.nightmarecraft.storyline.saved_the_merman.description", "Saved the Merman");

        add("advancements.nightmarecraft.storyline.found_spider_caves.title", "Found the Spider Caves");
        add("advancements.nightmarecraft.storyline.found_spider_caves.description", "Found the Spider Caves");

        add("advancements.nightmarecraft.storyline.cleared_the_spider_caves.title", "Cleared the Spider Caves");
        add("advancements.nightmarecraft.storyline.cleared_the_spider_caves.description", "Cleared the Spider Caves");

        // Here the description names a different deed from the title, unlike most pairs in this
        // method, which repeat the title. Both lines still belong to the same advancement prefix.
        add("advancements.nightmarecraft.storyline.finished_faerie_adventure.title", "Finished the Faerie Adventure");
        add("advancements.nightmarecraft.storyline.finished_faerie_adventure.description", "Helped the Centaur");

        add("advancements.nightmarecraft.storyline.free_compactor.title", "Free Compactor");
        add("advancements.nightmarecraft.storyline.free_compactor.description", "Free Compactor");

        add("advancements.nightmarecraft.storyline.talked_to_sheriff_deputy.title", "Talked to the Sheriff Deputy");
        add("advancements.nightmarecraft.storyline.talked_to_sheriff_deputy.description", "Talked to the Sheriff Deputy");

        add("advancements.nightmarecraft.storyline.obtain_lightning_spark.title", "Obtain a Lightning Spark");
        add("advancements.nightmarecraft.storyline.obtain_lightning_spark.description", "Obtain a Lightning Spark");

        add("advancements.nightmarecraft.storyline.potion_master.title", "The Potion Master");
        add("advancements.nightmarecraft.storyline.potion_master.description", "The Potion Master");

        add("advancements.nightmarecraft.storyline.obtain_magenta_compass.title", "Obtain a Magenta Compass");
        add("advancements.nightmarecraft.storyline.obtain_magenta_compass.description", "Obtain a Magenta Compass");

        add("advancements.nightmarecraft.storyline.obtain_goat_path_map.title", "Obtain the Goat Path Map");
        add("advancements.nightmarecraft.storyline.obtain_goat_path_map.description", "Obtain the Goat Path Map");

        add("advancements.nightmarecraft.storyline.survived_the_spiders_lair.title", "Survived The Spiders Lair");
        add("advancements.nightmarecraft.storyline.survived_the_spiders_lair.description", "Survived The Spiders Lair");

        add("advancements.nightmarecraft.storyline.learn_goat_ladys_identity.title", "Learn The Goat Lady's Identity");
        add("advancements.nightmarecraft.storyline.learn_goat_ladys_identity.description", "Learn The Goat Lady's Identity");

        add("advancements.nightmarecraft.storyline.goat_lady_m1complete.title", "Prepared For The Battle");
        add("advancements.nightmarecraft.storyline.goat_lady_m1complete.description", "Prepared For The Battle");

        add("advancements.nightmarecraft.storyline.defeat_zombie_lord.title", "Defeat the Zombie Lord");
        add("advancements.nightmarecraft.storyline.defeat_zombie_lord.description", "Defeat the Zombie Lord");

        add("advancements.nightmarecraft.storyline.golden_ticket.title", "Obtain a Golden Ticket");
        add("advancements.nightmarecraft.storyline.golden_ticket.description", "Obtain a Golden Ticket");

        add("advancements.nightmarecraft.storyline.golden_ticket_shown.title", "Show your Golden Ticket to a High Society Guard");
        add("advancements.nightmarecraft.storyline.golden_ticket_shown.description", "Show your Golden Ticket to a High Society Guard");

        add("advancements.nightmarecraft.storyline.obtain_shield_voucher.title", "Obtain The Shield Voucher");
        add("advancements.nightmarecraft.storyline.obtain_shield_voucher.description", "Obtain The Shield Voucher");

        add("advancements.nightmarecraft.storyline.obtain_diamond_shield.title", "Obtain a Diamond Shield");
        add("advancements.nightmarecraft.storyline.obtain_diamond_shield.description", "Obtain a Diamond Shield");

        add("advancements.nightmarecraft.storyline.obtain_crimson_compass.title", "Obtain The Crimson Compass");
        add("advancements.nightmarecraft.storyline.obtain_crimson_compass.description", "Obtain The Crimson Compass");

        add("advancements.nightmarecraft.storyline.obtain_oasis_map.title", "Obtain The Oasis Map");
        add("advancements.nightmarecraft.storyline.obtain_oasis_map.description", "Obtain The Oasis Map");

        add("advancements.nightmarecraft.storyline.travel_to_oasis.title", "Travel to the Oasis");
        add("advancements.nightmarecraft.storyline.travel_to_oasis.description", "Travel to the Oasis");

        add("advancements.nightmarecraft.storyline.slept_in_ska_docks_safehouse.title", "Slept on the docks of the Skeleton King Area");
        add("advancements.nightmarecraft.storyline.slept_in_ska_docks_safehouse.description", "Slept on the docks of the Skeleton King Area");

        add("advancements.nightmarecraft.storyline.captain_marty_m1pausetogetshield.title", "Prove Yourself");
        add("advancements.nightmarecraft.storyline.captain_marty_m1pausetogetshield.description", "Prove Yourself");

        add("advancements.nightmarecraft.storyline.showed_captain_marty_diamond_shield.title", "Shown Diamond Shield");
        add("advancements.nightmarecraft.storyline.showed_captain_marty_diamond_shield.description", "Shown Diamond Shield");

        add("advancements.nightmarecraft.storyline.river_safehouse.title", "River Safehouse");
        add("advancements.nightmarecraft.storyline.river_safehouse.description", "River Safehouse");

        add("advancements.nightmarecraft.storyline.river_end.title", "River End");
        add("advancements.nightmarecraft.storyline.river_end.description", "River End");

        add("advancements.nightmarecraft.storyline.valley_of_skulls.title", "Valley Of Skulls");
        add("advancements.nightmarecraft.storyline.valley_of_skulls.description", "Valley Of Skulls");

        add("advancements.nightmarecraft.storyline.skeleton_fortress.title", "Skeleton Fortress");
        add("advancements.nightmarecraft.storyline.skeleton_fortress.description", "Skeleton Fortress");

        add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_entrance.title", "Entered The Skeleton Kings Dungeon");
        add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_entrance.description", "Entered The Skeleton Kings Dungeon");

        // The dungeon levels are separate pairs with the suffixes l1 and l2. A third level would
        // need its own pair, because nothing builds these keys from a level number.
        add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l1.title", "Cleared Level 1 Of The Dungeon");
        add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l1.description", "Cleared Level 1 Of The Dungeon");

        add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l2.title", "Cleared Level 2 Of The Dungeon");
        add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l2.description", "Cleared Level 2 Of The Dungeon");

        add("advancements.nightmarecraft.storyline.skeleton_king_nether.title", "Skeleton King Nether");
        add("advancements.nightmarecraft.storyline.skeleton_king_nether.description", "Skeleton King Nether");

        add("advancements.nightmarecraft.storyline.skeleton_king_chamber.title", "Skeleton King Chamber");
        add("advancements.nightmarecraft.storyline.skeleton_king_chamber.description", "Skeleton King Chamber");

        add("advancements.nightmarecraft.storyline.defeat_skeleton_king.title", "Defeated The Skeleton King");
        add("advancements.nightmarecraft.storyline.defeat_skeleton_king.description", "Defeated The Skeleton King");

        add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2_voucher.title", "Obtain Supremacy Voucher");
        add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2_voucher.description", "Receive the Supremacy Cake Voucher from General Duncan.");

        // The chapter-completion pair sits among the storyline pairs under the same prefix. It
        // shares no key with the chapter names that storyTracker defines under
        // chapter.nightmarecraft.
        add("advancements.nightmarecraft.storyline.chapter_1_completed.title", "Chapter 1 Completed");
        add("advancements.nightmarecraft.storyline.chapter_1_completed.description", "Chapter 1 Completed");

        add("advancements.nightmarecraft.storyline.treasury_unlocked.title", "Treasury Unlocked");
        add("advancements.nightmarecraft.storyline.treasury_unlocked.description", "The door to the Treasury unlocked using a Treasury Key");

        // Faerie Adventure
        add("script.nightmarecraft.faerie_adventure.fairy_1", "Listen closely Hero for two paths you can choose");
        // Dialogue keys are numbered per speaker, from fairy_1 to fairy_20 in this run. Inserting
        // a line in the middle means either renumbering the later keys, which changes what every
        // existing request for them gets, or using a sub-number. centaur_16_0 to centaur_16_8
        // below take the second approach, slotting lines after centaur_16 without shifting
        // centaur_17 onward.
        add("script.nightmarecraft.faerie_adventure.fairy_2", "If you should go off your own then time is what you'll lose");
        add("script.nightmarecraft.faerie_adventure.fairy_3", "Follow me and do as I ask and you can make it fast");
        add("script.nightmarecraft.faerie_adventure.fairy_4", "For here I gift adventures three and this is what I ask...");
        add("script.nightmarecraft.faerie_adventure.fairy_5", "There is a lonely mermaid who lost her lover merman");
        add("script.nightmarecraft.faerie_adventure.fairy_6", "He is trapped inside a shipwreck that's lost beneath the sand");
        add("script.nightmarecraft.faerie_adventure.fairy_7", "If you feed the seagulls, they'll leave you a nice gift");
        add("script.nightmarecraft.faerie_adventure.fairy_8", "Which will take you all the way to the location of the ship");
        add("script.nightmarecraft.faerie_adventure.fairy_9", "Second is a cave with traps and webs and things");
        add("script.nightmarecraft.faerie_adventure.fairy_10", "You'll have to bring your armor and give your sword a swing");
        add("script.nightmarecraft.faerie_adventure.fairy_11", "For nothing can prepare you for that which lurks at night");
        add("script.nightmarecraft.faerie_adventure.fairy_12", "But what you'll find behind the dark will give you wondrous might");
        add("script.nightmarecraft.faerie_adventure.fairy_13", "Finally it's a farm you need and the forest has just the thing");
        add("script.nightmarecraft.faerie_adventure.fairy_14", "A centaur in the woods you'll seek and this you must bring");
        add("script.nightmarecraft.faerie_adventure.fairy_15", "A seed of each plant, egg, and raw meat for your special dish");
        add("script.nightmarecraft.faerie_adventure.fairy_16", "Don't hesitate or the timer will run out and you won't get your wish");
        add("script.nightmarecraft.faerie_adventure.fairy_17", "Listen closely Hero, for the hour approaches quick");
        add("script.nightmarecraft.faerie_adventure.fairy_18", "The evil things the Devil brings will make the people sick");
        add("script.nightmarecraft.faerie_adventure.fairy_19", "Move quickly as you can, but hurry not your fate");
        add("script.nightmarecraft.faerie_adventure.fairy_20", "Do the work before you before it is too late...");
        // Numbering runs per speaker, not per conversation: mermaid_2 comes after merman_1 and
        // merman_2 in this list. The number in a key therefore gives a line's place only within
        // its own speaker's series, not its place in the exchange.
        add("script.nightmarecraft.faerie_adventure.mermaid_1", "My lover is lost! Won't you find him?");
        add("script.nightmarecraft.faerie_adventure.merman_1", "I've been gone a long time. Will you lead me back to her?");
        add("script.nightmarecraft.faerie_adventure.merman_2", "Beloved!");
        add("script.nightmarecraft.faerie_adventure.mermaid_2", "My love, you have returned!!!");
        add("script.nightmarecraft.faerie_adventure.mermaid_3", "You really ARE the Hero of the Ages!");
        add("script.nightmarecraft.faerie_adventure.mermaid_4", "Here, take this, this is what you deserve.");
        add("script.nightmarecraft.faerie_adventure.mermaid_5", "With all my heart, thank you!");
        add("script.nightmarecraft.faerie_adventure.centaur_1", "Alas, my brother is dead.");
        add("script.nightmarecraft.faerie_adventure.centaur_2", "The vial you hold contains his blood and is the proof we needed to lay him to rest in our hearts.");
        add("script.nightmarecraft.faerie_adventure.centaur_3", "May I please have it in remembrance of him?");
        add("script.nightmarecraft.faerie_adventure.centaur_4", "Thank you.");
        add("script.nightmarecraft.faerie_adventure.centaur_5", "We have been watching you from afar, Hero of The Ages.");
        add("script.nightmarecraft.faerie_adventure.centaur_6", "There are whispers of your adventure.");
        add("script.nightmarecraft.faerie_adventure.centaur_7", "If you would have us aid you, assemble the following ingredients and bring them to the magical garden in the forest.");
        add("script.nightmarecraft.faerie_adventure.centaur_8", "I will come find you when it's done.");
        add("script.nightmarecraft.faerie_adventure.centaur_9", "You have come!");
        add("script.nightmarecraft.faerie_adventure.centaur_10", "I see you brought me what I needed to help you.");
        add("script.nightmarecraft.faerie_adventure.centaur_11", "I see you are still not finished assembling what I need. Return when it's done!");
        add("script.nightmarecraft.faerie_adventure.centaur_12", "Good, now one more thing.");
        add("script.nightmarecraft.faerie_adventure.centaur_13", "We have a Leprechaun problem in the forest.");
        add("script.nightmarecraft.faerie_adventure.centaur_14", "There are far too many!");
        add("script.nightmarecraft.faerie_adventure.centaur_15", "Catch some and bring me their pots of gold, then I will have all I need to construct your farm!");
        add("script.nightmarecraft.faerie_adventure.centaur_16", "I will give you a horse you can tame and a chest full of equippment you need to undergo this adventure.");
        // These sub-numbered keys hang off centaur_16 and run from _0 to _8. They leave every
        // later key, from centaur_17 onward, untouched.
        add("script.nightmarecraft.faerie_adventure.centaur_16_0", "I will also give you maps to all of the problem areas in the forest.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_1", "Travel to those locations and when you arrive, the Leprechauns will appear to do their nasty business.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_2", "To catch the Leprechauns, you will need Small Nets and Empty Crates.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_3", "When you arrive at one of the locations, hold the Empty Crate in your off hand.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_4", "This will anger the Leprechauns and make them throw bottles at you that will make you dizzy.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_5", "Avoid the bottles and throw the Small Nets back at the Leprechauns to catch them.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_6", "When you hit them with the net, a Leprechaun in a Crate will appear on the ground instead and one of the Empty Crates in your offhand will be consumed.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_7", "The map to that location will dissapear once you have caught all the Leprechauns there.");
        add("script.nightmarecraft.faerie_adventure.centaur_16_8", "The nets and crates I will provide should be enough, but be midnful of your resources and gather the nets you throw around.");
        add("script.nightmarecraft.faerie_adventure.centaur_17", "Be swift and see you soon, Hero.");
        add("script.nightmarecraft.faerie_adventure.centaur_18", "I see these are all the items I needed to construct your farm.");
        add("script.nightmarecraft.faerie_adventure.centaur_19", "This is still not enough for me to construct your farm. Return when you have enough.");
        add("script.nightmarecraft.faerie_adventure.centaur_20", "Let's go and see if you like where the farm will be.");
        add("script.nightmarecraft.faerie_adventure.centaur_21", "It should be done by the time you arrive home.");
        add("script.nightmarecraft.faerie_adventure.centaur_22", "Thank you hero and good luck on your path.");
        // This key uses mermaid_adventure, while its neighbours use faerie_adventure. Keys are
        // independent strings, so a prefix has to match the code that requests it, not the entries
        // around it.
        add("script.nightmarecraft.mermaid_adventure.merman_too_far_away", "The Merman has left back to the shipwreck.");

        // Diamond Sword Shards
        add("script.nightmarecraft.diamond_shard.fairy_1", "Hero, have you found any Diamond Sword Shards so far?");
        // A separate short exchange under script.nightmarecraft.diamond_shard, numbered fairy_1 to
        // fairy_4. Its keys cannot collide with the faerie_adventure fairy lines, because the
        // middle segment differs.
        add("script.nightmarecraft.diamond_shard.fairy_2", "Give me one and I will give you a shiny new Diamond Sword instead.");
        add("script.nightmarecraft.diamond_shard.fairy_3", "Sounds like a good deal?");
        add("script.nightmarecraft.diamond_shard.fairy_4", "Good luck, Hero!");
    }
    
    /**
     * Holds one long conversation under script.nightmarecraft.chapter_2. The speaker's lines are
     * general_duncan_N, and the player's replies sit under general_duncan.player_N, joined by a
     * dot instead of an underscore, so the two numbered series can never produce the same key.
     */
    private void chapter2() {

        // general_duncan_1 to general_duncan_113 run without gaps between the player lines. The
        // player lines number separately from player_1 to player_18, so an inserted speaker line
        // does not shift the player keys, or the other way round.
        add("script.nightmarecraft.chapter_2.general_duncan_1", "I've been expecting you, hero.");
        add("script.nightmarecraft.chapter_2.general_duncan_2", "Won't you please come in, make yourself comfortable.");
        add("script.nightmarecraft.chapter_2.general_duncan_3", "We have much to discuss.");
        add("script.nightmarecraft.chapter_2.general_duncan_4", "I know why you're here and what you want, gosh darn it I want it too! Bad! Real bad!");
        add("script.nightmarecraft.chapter_2.general_duncan_5", "But what you're up against next is no joke, it's SERIOUS. BUSINESS!");
        add("script.nightmarecraft.chapter_2.general_duncan_6", "Maybe you think you're hot stuff slaying the Zombie Lord and Skeleton King, but I'll tell ya they're wimp stuff compared to what's coming up next for you! WIMP STUFF!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_7", "Now I've lost a lot of men, too many men.");
        add("script.nightmarecraft.chapter_2.general_duncan_8", "WAY TOO MANY MEN, hero. Do you understand?");
        add("script.nightmarecraft.chapter_2.general_duncan_9", "I'm not about to lose you!");
        add("script.nightmarecraft.chapter_2.general_duncan_10", "That's why I'm not going to let you go see Mech T-Rex.");
        // This is the first player reply. It breaks into the speaker series between _10 and _11,
        // yet neither series skips a number because of it.
        add("script.nightmarecraft.chapter_2.general_duncan.player_1", "What?! Slaying the evil in this land is my destiny!");
        add("script.nightmarecraft.chapter_2.general_duncan_11", "Now hold on there, champ, like I said, we've got a lot to discuss.");
        add("script.nightmarecraft.chapter_2.general_duncan_12", "And you're not equipped to slay the T-Rex. At least... not yet.");
        add("script.nightmarecraft.chapter_2.general_duncan_13", "And don't think you can beat him without me anyway, you'll never find him.");
        add("script.nightmarecraft.chapter_2.general_duncan_14", "You have to summon him, and only I know how.");
        add("script.nightmarecraft.chapter_2.general_duncan_15", "I did it last time too. Barely made it out alive.");
        add("script.nightmarecraft.chapter_2.general_duncan_16", "It's a miracle I'm still here in one piece. But the others, my warriors.....");
        add("script.nightmarecraft.chapter_2.general_duncan.player_2", "I'm... sorry...");
        add("script.nightmarecraft.chapter_2.general_duncan_17", "It's a soldier's highest honor to die for their cause, and they all died with honor!");
        add("script.nightmarecraft.chapter_2.general_duncan_18", "There's nothin', not one danged thing to be sorry about!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_19", "The only thing I'm sorry about is that I can't send you in sooner, can't send you in like right now this hot minute!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_20", "..But we'll get him. Oh that's right, we're going to take him out, just you and me.");
        add("script.nightmarecraft.chapter_2.general_duncan_21", "And tell you what, I'm going to sit right here and tell you what to do, and you're going to do it, and then you're going to bring me back The Essence of Manipulation!");
        add("script.nightmarecraft.chapter_2.general_duncan.player_3", "Okay!");
        add("script.nightmarecraft.chapter_2.general_duncan_22", "It's in the spine of that evil reptilian beast!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_23", "But first you'll have to get to him, and that jungle is just CRAWLING with villains!");
        add("script.nightmarecraft.chapter_2.general_duncan_24", "It's positively chock-full of evil! Tell you what I want you to do.");
        add("script.nightmarecraft.chapter_2.general_duncan_25", "Take this, and go to the bakery, get yourself a nice hot cake, the one that lets you mine Emeralds!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_26", "And give me that Soul of Contagion and All Seeing Eye of Evil while we're doing the whole give each other stuff thing!");
        add("script.nightmarecraft.chapter_2.general_duncan_27", "There you go. You get yourself those Emeralds, and you come back to me DRIPPING in DIAMONDS!");
        add("script.nightmarecraft.chapter_2.general_duncan_28", "Positively dripping, absolutely FILTHY rich, okay?");
        add("script.nightmarecraft.chapter_2.general_duncan_29", "I want to see every piece of armor in FULL DIAMOND.");
        add("script.nightmarecraft.chapter_2.general_duncan_30", "And I wanna see you with some better weapons. Guns, even. Then you're going to need to get yourself some traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_31", "NASTY TRAPS! And LOTS OF EM! We're going to take that T-Rex down...");
        add("script.nightmarecraft.chapter_2.general_duncan_32", "We're not going to make the same mistakes like we did last time, no we're not.");
        add("script.nightmarecraft.chapter_2.general_duncan_33", "We're going to knock him dead, shock him so hard he's stone cold dead.");
        add("script.nightmarecraft.chapter_2.general_duncan_34", "Then you're going to crawl into that raggedy faced stanky breath demon's mouth, all the way down into his guts until you reach the tip of his tail.");
        add("script.nightmarecraft.chapter_2.general_duncan_35", "And you're going to YANK OUT the Essence of Manipulation right out his spine! Then he's going to fall over dead and you'll bring me back the booty.");
        add("script.nightmarecraft.chapter_2.general_duncan_36", "And don't worry, I'll keep your evil stuff safe until we're done here.");
        add("script.nightmarecraft.chapter_2.general_duncan_37", "Tell you what else I'm gonna do.");
        add("script.nightmarecraft.chapter_2.general_duncan_38", "I'm going to get you an audience with the king, you bring me that essence.");
        add("script.nightmarecraft.chapter_2.general_duncan_39", "I'm going to march right in there, face to face, and I'm gonna tell him how it is.");
        add("script.nightmarecraft.chapter_2.general_duncan_40", "And he's going to let you into his throne room and give you what you deserve...A FLIPPIN' HEROE'S WELCOME!");
        add("script.nightmarecraft.chapter_2.general_duncan_41", "How about that, hero? Would you like that?");
        add("script.nightmarecraft.chapter_2.general_duncan_42", "You bet your booty you would.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_4", "So, get decked out and get some traps, and then come back to you?");
        add("script.nightmarecraft.chapter_2.general_duncan_43", "Spoken like a true soldier, straight to business. I love it! Yes.");
        add("script.nightmarecraft.chapter_2.general_duncan_44", "You're gonna need this for prep too. Now hop to it.");
        add("script.nightmarecraft.chapter_2.general_duncan_45", "HERO! WHAT IS THIS? YOU THINK YOU CAN FACE THE T-REX WITH THIS SHABBY SET UP? GET YOURSELF THE REST, AND DON'T COME BACK TO ME UNTIL IT'S DONE!");
        add("script.nightmarecraft.chapter_2.general_duncan_46", "Sniff...sniff.... Wow, just look at you!!");
        add("script.nightmarecraft.chapter_2.general_duncan_47", "All geared up and ready for battle.");
        add("script.nightmarecraft.chapter_2.general_duncan_48", "The last time I saw someone with gear this powerful was our... aw now don't make me say it.");
        add("script.nightmarecraft.chapter_2.general_duncan_49", "Prince Benjamin was like a son to me!!");
        add("script.nightmarecraft.chapter_2.general_duncan_50", "I looked after him since he joined the service at age fifteen!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_51", "Now look at him, six feet under...");
        add("script.nightmarecraft.chapter_2.general_duncan.player_5", "But I'm here now, and I'm ready to slay the T-Rex, like we agreed.");
        add("script.nightmarecraft.chapter_2.general_duncan_52", "I know, I know. Yep, you're right.");
        add("script.nightmarecraft.chapter_2.general_duncan_53", "It's business time, not time for tears and sniffling, no sir-ee!");
        add("script.nightmarecraft.chapter_2.general_duncan_54", "Let's talk business, we have a serious operation ahead of us and you?");
        add("script.nightmarecraft.chapter_2.general_duncan_55", "You've got a lot of hurdles to overcome to get us there, so listen up real good, Hero!");
        add("script.nightmarecraft.chapter_2.general_duncan_56", "You need to slow him down, a lot.");
        add("script.nightmarecraft.chapter_2.general_duncan_57", "Every trap stacks against his speed and makes him more vulnerable to your Electrostatic Harpoon Traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_58", "Place your traps where the valley gets thinnest, just before the second lake, and stock them with ice arrows.");
        // The trailing * is a literal character in the value. The Minecraft text formatter treats
        // only % sequences as special, so it is drawn as written.
        add("script.nightmarecraft.chapter_2.general_duncan_59", "Cover all of your traps with leaves or he'll see them and torch your whole operation!*");
        add("script.nightmarecraft.chapter_2.general_duncan_60", "Mecha-T-Rex is built to annihilate armies.");
        add("script.nightmarecraft.chapter_2.general_duncan_61", "He won't see you as much of a threat and you aren't his real master, so he's just going to try to go back to sleep in the other lake across the valley as soon as you wake him.");
        add("script.nightmarecraft.chapter_2.general_duncan_62", "Set up your EHTs with trip wires about midway up his body where you expect him to hit your traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_63", "ou need enough EHTs to take down his shield.");
        add("script.nightmarecraft.chapter_2.general_duncan_64", "Your EHTs will keep zapping away his Electrostatic Shield as long as the lines remain connected to him.");
        add("script.nightmarecraft.chapter_2.general_duncan_65", "Make sure you have enough set up that you can burn his shield down to nothing.");
        add("script.nightmarecraft.chapter_2.general_duncan_66", "When you're ready to fight him, you'll need to summon Mecha-T-Rex.");
        // The counts in these lines are text only: 12 Eyes of Ender here, 49 blocks and five
        // blocks a little further on. If the summoning cost or distances change in the game, these
        // sentences have to be edited by hand to match.
        add("script.nightmarecraft.chapter_2.general_duncan_67", "You'll need to put 12 Eyes of Ender in the summoning Altar.");
        add("script.nightmarecraft.chapter_2.general_duncan_68", "It's the only way. It's the price of summoning him.");
        add("script.nightmarecraft.chapter_2.general_duncan_69", "Once you place them on the altar the chest in the middle will unlock.");
        add("script.nightmarecraft.chapter_2.general_duncan_70", "Go inside and then eat the poison mushroom you find there.");
        add("script.nightmarecraft.chapter_2.general_duncan_71", "It'll weaken you...a whole lot. It's how Prince Benjamin died.");
        add("script.nightmarecraft.chapter_2.general_duncan_72", "The T-Rex got a head start on him and gobbled him right up, wholesale!");
        add("script.nightmarecraft.chapter_2.general_duncan_73", "He wasn't prepared to run. But we learned and now we got traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_74", "Lots of traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_75", "Let him wade through your sea of traps, drop his shield with your EHTs and then blow up an EMP within five blocks of his head.");
        add("script.nightmarecraft.chapter_2.general_duncan_76", "My friends over at the superweapon department engineered the EMP to absolutely CRUSH the mechanical systems of Mecha-T-Rex.");
        add("script.nightmarecraft.chapter_2.general_duncan_77", "You're best setting it up above his big ol head because he don't look up.");
        add("script.nightmarecraft.chapter_2.general_duncan_78", "Nothing is bigger than Mecha-T-Rex, he don't need to look up!");
        add("script.nightmarecraft.chapter_2.general_duncan_79", "Big boi is 49 blocks from the base of his feet to the top of his head!");
        add("script.nightmarecraft.chapter_2.general_duncan_80", "Make sure you connect the EMP to your detonator BEFORE you summon him so you're ready to go.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_6", "I got it.");
        // player_7 to player_11 carry their own list numbers, 1. to 5., inside the text. Those
        // digits are just characters in each string, so reordering or removing a key does not
        // renumber the rest.
        add("script.nightmarecraft.chapter_2.general_duncan.player_7", "1. Ice traps and cover with leaves.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_8", "2. Electrostatic Harpoon traps with trip wires.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_9", "3. Prep the EMP above his head.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_10", "4. Summon Mecha-T-Rex at the summoning altar.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_11", "5. Let him run through the traps until his Electrostatic shield is down, then blow the EMP.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_12", "Will that kill him?");
        add("script.nightmarecraft.chapter_2.general_duncan_81", "No, Hero. That'll just disable him for a short period of time.");
        add("script.nightmarecraft.chapter_2.general_duncan_82", "There's nothing in our arsenal that can even scratch him.");
        add("script.nightmarecraft.chapter_2.general_duncan_83", "You'll need to use the Rocket-Powered Grapping Hook to quickly grapple into his mouth and climb down into his throat.");
        add("script.nightmarecraft.chapter_2.general_duncan_84", "Make your way all the way to the back of him, into his tail, before the timer runs out and big boi wakes up.");
        add("script.nightmarecraft.chapter_2.general_duncan_85", "Then, blow it up with an extra-potent TNT to yank the Essence of Manipulation right out of him.");
        add("script.nightmarecraft.chapter_2.general_duncan_86", "Then bring it back to me to prove you made the kill.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_13", "Ok.");
        add("script.nightmarecraft.chapter_2.general_duncan_87", "I wrote it all down so you won't forget.");
        add("script.nightmarecraft.chapter_2.general_duncan_88", "Here's the instructions, a sack of Eyes of Ender for the summoning stone, and the EMP.");
        add("script.nightmarecraft.chapter_2.general_duncan_89", "I'm also giving you a compass to give to Kevin to get you a map to our hideout on location.");
        add("script.nightmarecraft.chapter_2.general_duncan_90", "Once there, you'll find a radio with a direct line to me.");
        add("script.nightmarecraft.chapter_2.general_duncan_91", "Call me on it when you get there and I'll help you infiltrate the valley where Mecha-T-Rex lives.");
        add("script.nightmarecraft.chapter_2.general_duncan_92", "If you lose anything, just radio me and I'll get you what you need.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_14", "Thank you, I think I know what I'm doing now.");
        add("script.nightmarecraft.chapter_2.general_duncan_93", "I think so too. Now off you go, a glorious victory awaits you!");
        // From here the conversation continues in a later meeting, but the numbering just carries
        // on from _93. The key number therefore follows the order in this file, not separate
        // scenes.
        add("script.nightmarecraft.chapter_2.general_duncan_94", "Hero, you made it!");
        add("script.nightmarecraft.chapter_2.general_duncan.player_15", "Roger that, General Duncan!");
        add("script.nightmarecraft.chapter_2.general_duncan_95", "Good. Now you're going to have to go through multiple layers of security to get to Mecha-T-Rex at all.");
        add("script.nightmarecraft.chapter_2.general_duncan_96", "The Dark Shamans protect him with all their nasty black magic.");
        add("script.nightmarecraft.chapter_2.general_duncan_97", "They got themselves a shield generator protecting the whole valley.");
        add("script.nightmarecraft.chapter_2.general_duncan_98", "Once you get in there will be no resistance, but getting through the Dark Shamans barrier is going to be difficult.");
        add("script.nightmarecraft.chapter_2.general_duncan_99", "There are eight of them, Hero.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_16", "They're no match for me. I will take them out.");
        add("script.nightmarecraft.chapter_2.general_duncan_100", "Not so fast hero, they have significant defense systems with security redundancies!");
        add("script.nightmarecraft.chapter_2.general_duncan_101", "There are four Bunker Outposts generating power to the shield wall.");
        add("script.nightmarecraft.chapter_2.general_duncan_102", "Each of them has three dark altars leeching power from the Nether.");
        // The arithmetic in this line is four Bunker Outposts with three altars each, which is
        // twelve altars to destroy; _99 above names eight shamans, matching the eight Dark Emblems
        // in _107. All of these are text only, so changing the real counts means editing every
        // line that repeats them.
        add("script.nightmarecraft.chapter_2.general_duncan_103", "Blow them each up with an Extra Potent TNT and get your tail out of there. Four Bunker Outposts, blow up three dark altars in each. Got it?");
        add("script.nightmarecraft.chapter_2.general_duncan.player_17", "Yes sir!");
        add("script.nightmarecraft.chapter_2.general_duncan_104", "Good. Once you knock down all four the Dark Shamans' black magic will still be strong.");
        add("script.nightmarecraft.chapter_2.general_duncan_105", "Follow the path to the southernmost part of the mountains and make your way north into their Capital structure.");
        add("script.nightmarecraft.chapter_2.general_duncan_106", "It's connected to a cave system that will lead you to every Dark Shaman's cave.");
        add("script.nightmarecraft.chapter_2.general_duncan_107", "Take them all out, take their Dark Emblem and use all eight to power up the altar in the Capitol.");
        add("script.nightmarecraft.chapter_2.general_duncan_108", "That will unlock the way into the valley where you will take out Mecha-T-Rex.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_18", "After the shield goes down, I go to the Capitol and take out the shamans. That leads me into the valley where I kill Mecha-T-Rex. Got it!");
        add("script.nightmarecraft.chapter_2.general_duncan_109", "Hoo-rah, have at it, Hero!");
        // The closing lines, _110 to _113, end the series. New lines after them would continue at
        // _114 without disturbing any existing key.
        add("script.nightmarecraft.chapter_2.general_duncan_110", "I knew you had it in you, good job!");
        add("script.nightmarecraft.chapter_2.general_duncan_111", "And I've got you an audience with the king!");
        add("script.nightmarecraft.chapter_2.general_duncan_112", "Here, take these back and show all three to his Majesty!");
        add("script.nightmarecraft.chapter_2.general_duncan_113", "Go on! The King doesn't like to be held up!!");
    }

    /**
     * Advancement pairs under advancements.nightmarecraft.mobs, including a root pair. The root
     * key here is distinct from the storyline root, because the middle segment differs.
     */
    private void mobs() {
        add("advancements.nightmarecraft.mobs.root.title", "Nightmare Craft Survival");
        add("advancements.nightmarecraft.mobs.root.description", "Survival, adventure and monsters in the Nightmare Craft land.");
        add("advancements.nightmarecraft.mobs.nmc_monster_hunter.title", "Nightmare Craft Monster Hunter");
        add("advancements.nightmarecraft.mobs.nmc_monster_hunter.description", "Defeat a Nightmare Craft monster.");
        add("advancements.nightmarecraft.mobs.dragon_slayer.title", "Dragon Slayer");
        add("advancements.nightmarecraft.mobs.dragon_slayer.description", "Get a Dragon Head.");
    }

    /**
     * The thresholds appear only as words in the descriptions: 1000, 1 Million, 10 Millions, 100
     * Millions and 1 Billion coins of one kind. The keys do not carry the amounts, so the
     * descriptions are the only place in this map where each threshold is stated, and they must be
     * edited if the real limits change.
     */
    private void money() {
        add("advancements.nightmarecraft.money.cash.title", "Got some cash");
        add("advancements.nightmarecraft.money.cash.description", "Gather 1000 coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.millionare.title", "Millionare");
        add("advancements.nightmarecraft.money.millionare.description", "Gather 1 Million coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.club8.title", "10 Millions");
        add("advancements.nightmarecraft.money.club8.description", "Gather 10 Millions coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.club9.title", "100 Millions");
        add("advancements.nightmarecraft.money.club9.description", "Gather 100 Millions coins of any one kind in inventory.");
        // The title and description of this pair differ in tone. They are separate entries, and
        // one can be reworded without the other.
        add("advancements.nightmarecraft.money.billionare.title", "What is wrong with you? Go make money IRL, punk!");
        add("advancements.nightmarecraft.money.billionare.description", "Gather 1 Billion coins of any one kind in inventory.");
    }

    /**
     * Texts for the mission tracker: header labels, chapter names, and entries for missions and
     * their steps. A step extends its mission's key with a dot segment, as in
     * tracker.nightmarecraft.mission.intro plus .escape. Names with an underscore tail, such as
     * faerie_adventure_capture_leprechauns, are separate top-level keys that carry their own
     * steps.
     */
    private void storyTracker() {

        // The \n in the Java literal becomes a real newline character in the stored value and is
        // escaped again as \n when the JSON is written. The keybind and default named in the text
        // are words only, so they must be kept matching the actual configuration by hand.
        add("tracker.nightmarecraft.message.intro", "If you ever forget what to do next, check the mission tracker on the left side of your screen.\nBy default it will always be shown, but this can be changed to only show when a keybind (TAB by default) is held in the configs.");

        // Overlay
        add("tracker.nightmarecraft.overlay.title", "Main Mission:");
        // The main and side labels are separate keys, and so is the None text. Each of them is
        // looked up on its own.
        add("tracker.nightmarecraft.overlay.title_side", "Side Mission:");
        add("tracker.nightmarecraft.overlay.none", "None");

        // Chapter names
        add("chapter.nightmarecraft.chapter.1", "Chapter 1: The Awakening");
        // chapter.nightmarecraft.chapter.N uses a different prefix from the
        // tracker.nightmarecraft.mission.chapterN keys below. The two sets carry different texts,
        // for example "Chapter 1: The Awakening" against "Chapter 1", and neither stands in for
        // the other.
        add("chapter.nightmarecraft.chapter.2", "Chapter 2: Death and Resurrection");
        
        // Missions
        add("tracker.nightmarecraft.mission.intro", "Introduction");
        // The intro steps follow the introduction mission's key. find_a_way_inside and
        // get_in_house, a few lines down, hold the same text under two different keys, which is
        // allowed.
        add("tracker.nightmarecraft.mission.intro.escape", "Escape the werewolves!");
        add("tracker.nightmarecraft.mission.intro.unicorn", "Follow the unicorn");
        add("tracker.nightmarecraft.mission.intro.find_a_way_inside", "Find a way inside");
        add("tracker.nightmarecraft.mission.intro.get_in_house", "Find a way inside");
        // The counts in these three lines fit together: 16 sticks make 4 Large Sticks at 4 sticks
        // each, which is exactly the 4 Large Sticks one Wooden Axe takes. Changing one count in
        // the text means checking the other two and the matching advancement descriptions in
        // chapter1.
        add("tracker.nightmarecraft.mission.intro.gather_sticks", "Break leaves to gather 16 total sticks (use hoe to break leaves faster)");
        add("tracker.nightmarecraft.mission.intro.craft_large_stick", "Use 4 Sticks to craft a Large Stick");
        add("tracker.nightmarecraft.mission.intro.craft_wooden_axe", "Use 4 Large Sticks to Craft a Wooden Axe");
        add("tracker.nightmarecraft.mission.intro.obtain_wood", "Get wood and turn it into planks");
        add("tracker.nightmarecraft.mission.intro.place_crafting_table", "Make a crafting table and place it down");
        add("tracker.nightmarecraft.mission.intro.place_mud_oven", "Make a mud oven and place it down");
        add("tracker.nightmarecraft.mission.intro.smelt_dirt", "Smelt Dirt into Hardened Dirt");
        add("tracker.nightmarecraft.mission.intro.craft_cobblestone", "Craft Cobblestone from 8 Hardened Dirt");
        add("tracker.nightmarecraft.mission.intro.craft_stone_pickaxe", "Craft a Stone Pickaxe");
        add("tracker.nightmarecraft.mission.intro.mine_iron_ore", "Mine Raw Iron");
        add("tracker.nightmarecraft.mission.intro.take_back_house", "Take back the house");
        // The "at least 4" in this text is a number in a string, not a check. Whatever code
        // decides that this step is complete sets the real requirement.
        add("tracker.nightmarecraft.mission.intro.castle", "Go to the castle with at least 4 Divine Dishes");


        // Nine chapter labels are defined here, while only two chapter names exist above. Each key
        // is looked up on its own, so a label can exist without a matching name entry.
        add("tracker.nightmarecraft.mission.chapter1", "Chapter 1");
        add("tracker.nightmarecraft.mission.chapter2", "Chapter 2");
        add("tracker.nightmarecraft.mission.chapter3", "Chapter 3");
        add("tracker.nightmarecraft.mission.chapter4", "Chapter 4");
        add("tracker.nightmarecraft.mission.chapter5", "Chapter 5");
        add("tracker.nightmarecraft.mission.chapter6", "Chapter 6");
        add("tracker.nightmarecraft.mission.chapter7", "Chapter 7");
        add("tracker.nightmarecraft.mission.chapter8", "Chapter 8");
        add("tracker.nightmarecraft.mission.chapter9", "Chapter 9");
        // The chapter 1 steps continue from here through fight_until_sk. A few more chapter1 steps
        // come later in this method, after the side missions, but they share the same prefix.
        add("tracker.nightmarecraft.mission.chapter1.guards", "Give Divine Dish to the guards");
        add("tracker.nightmarecraft.mission.chapter1.explore", "Explore the castle and find someone who talks with you");
        add("tracker.nightmarecraft.mission.chapter1.give_kennedy_divine_dish", "Give Kennedy Divine Dish");
        add("tracker.nightmarecraft.mission.chapter1.talk_to_kennedy", "Talk to Kennedy");
        add("tracker.nightmarecraft.mission.chapter1.prepare", "Get all items required for Kennedy");
        add("tracker.nightmarecraft.mission.chapter1.talk_to_kevin", "Talk to Kevin");
        add("tracker.nightmarecraft.mission.chapter1.show_potion_master_lightning_spark", "Show Potion Master the Lightning Spark");
        add("tracker.nightmarecraft.mission.chapter1.go_to_goat_lady", "Travel to the Goat Lady");
        add("tracker.nightmarecraft.mission.chapter1.talk_to_goat_lady", "Talk to the Goat Lady");
        add("tracker.nightmarecraft.mission.chapter1.defeat_zombie_lord", "Defeat the Zombie Lord");
        add("tracker.nightmarecraft.mission.chapter1.show_kennedy_soul_of_contagion", "Show Kennedy Soul of Contagion");
        add("tracker.nightmarecraft.mission.chapter1.lau_and_alex", "Speak with Lau and Alex");
        add("tracker.nightmarecraft.mission.chapter1.give_soul_of_contagion_to_lau", "Give Lau the Soul of Contagion");
        add("tracker.nightmarecraft.mission.chapter1.trade_shield_voucher", "Trade the Shield Voucher at the Weapon Vendor");
        add("tracker.nightmarecraft.mission.chapter1.show_kevin_magenta_compass", "Show Kevin the Magenta Compass");
        add("tracker.nightmarecraft.mission.chapter1.show_kevin_crimson_compass", "Show Kevin the Crimson Compass");
        add("tracker.nightmarecraft.mission.chapter1.talk_to_captain_marty", "Speak with Captain Marty");
        add("tracker.nightmarecraft.mission.chapter1.show_marty_shield", "Show Captain Marty your Diamond Shield");
        add("tracker.nightmarecraft.mission.chapter1.travel_to_oasis", "Travel to the Oasis");
        add("tracker.nightmarecraft.mission.chapter1.follow_the_river", "Follow the river");
        add("tracker.nightmarecraft.mission.chapter1.sleep_at_docks_safehouse", "Approach the Docks and sleep in the Safe House");
        add("tracker.nightmarecraft.mission.chapter1.fight_until_sk", "Fight until you reach the Skeleton King");

        // The faerie adventure and its two follow-on missions start here. The | in the two values
        // below is an ordinary character to the Minecraft text formatter and is displayed as
        // written.
        add("tracker.nightmarecraft.mission.faerie_adventure", "Faerie Adventure");
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns", "Faerie Adventure| - Capture Leprechauns");
        add("tracker.nightmarecraft.mission.faerie_adventure_centaur_farm_build_offer", "After Faerie Adventure| - Centaur offer to build a farm");
        add("tracker.nightmarecraft.mission.faerie_adventure.go_to_the_beach_and_feed_the_seagulls_special_super_bread", "Go to the beach and feed the seagulls Special Super Bread");
        add("tracker.nightmarecraft.mission.faerie_adventure.find_the_mermaid_village_with_the_crying_mermaid", "Find the mermaid village with the crying mermaid");
        add("tracker.nightmarecraft.mission.faerie_adventure.find_the_shipwreck_with_the_lost_merman", "Find the shipwreck with the lost merman");
        add("tracker.nightmarecraft.mission.faerie_adventure.bring_the_merman_back_to_the_village", "Bring the merman back to the village");
        add("tracker.nightmarecraft.mission.faerie_adventure.talk_with_the_mermaid", "Talk with the mermaid");
        add("tracker.nightmarecraft.mission.faerie_adventure.go_to_the_spider_caves_with_special_merfolk_beads", "Go to the spider caves with the Special Merfolk Beads");
        add("tracker.nightmarecraft.mission.faerie_adventure.use_the_special_merfolk_beads_to_open_the_caves", "Use the Special Merfolk Beads to open the caves");
        add("tracker.nightmarecraft.mission.faerie_adventure.fight_the_monsters_in_the_cave", "Fight the monsters in the cave");
        add("tracker.nightmarecraft.mission.faerie_adventure.loot_the_reward_chest", "Loot the reward chest");
        add("tracker.nightmarecraft.mission.faerie_adventure.go_outside_of_the_cave", "Go outside of the cave");
        add("tracker.nightmarecraft.mission.faerie_adventure.show_centaur_blood_vial", "Show the Special Centaur Blood Vial to the Centaur");
        add("tracker.nightmarecraft.mission.faerie_adventure.give_centaur_blood_vial", "Give the Special Centaur Blood Vial to the Centaur");
        add("tracker.nightmarecraft.mission.faerie_adventure.give_the_centaur_the_items_he_needs", "Give the centaur the items he needs");
        add("tracker.nightmarecraft.mission.faerie_adventure.find_and_capture_the_leprechauns", "Find and capture the Leprechauns");
        // The spot keys capture_leprechauns_spot_1 to _6 each state a count and a location number.
        // The counts add up to 1+2+4+3+2+4 = 16 leprechauns in total. Like the other counts, they
        // are text only, so a change in how many appear at a spot needs an edit here.
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_1", "1 at location 1");
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_2", "2 at location 2");
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_3", "4 at location 3");
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_4", "3 at location 4");
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_5", "2 at location 5");
        add("tracker.nightmarecraft.mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_6", "4 at location 6");
        add("tracker.nightmarecraft.mission.faerie_adventure.go_back_to_the_centaur_garden", "Go back to the Centaur Garden");
        add("tracker.nightmarecraft.mission.faerie_adventure.grind_all_the_leprechaun_crates_in_the_compactors", "Grind all the Leprechaun Crates in the Compactors");
        add("tracker.nightmarecraft.mission.faerie_adventure.give_the_centaur_all_the_pots_of_gold", "Give the centaur all the Pots of Gold");
        add("tracker.nightmarecraft.mission.faerie_adventure.talk_to_centaur", "Talk with the Centaur");
        add("tracker.nightmarecraft.mission.faerie_adventure_centaur_farm_build_offer.talk_to_centaur_when_ready", "Talk with the Centaur when ready");
        // %1$s is replaced by the first argument supplied with this key. The other timer messages
        // contain no placeholder, so any arguments passed with them are simply not shown.
        add("tracker.nightmarecraft.mission.timer.time_remaining", "%1$s remaining");
        add("tracker.nightmarecraft.mission.timer.timer_started", "Timed mission started. If timer runs out, mission will reset.");
        add("tracker.nightmarecraft.mission.timer.timer_mission_fail", "The timer ran out. Mission failed.");
        // These fail messages are separate keys for separate missions, all under mission.timer. A
        // new timed mission with its own retry wording needs its own key here.
        add("tracker.nightmarecraft.mission.timer.timer_mission_fail_try_again_merman", "The timer ran out. Try again to save the Merman.");
        add("tracker.nightmarecraft.mission.timer.timer_mission_fail_try_again_to_give_centaur_items", "The timer ran out. Try again to give the Centaur the items he needs.");
        add("tracker.nightmarecraft.mission.timer.build_farm_timeout", "The Centaur offer has expired.");

        // The diamond sword side mission has a title key plus two step keys, following the same
        // mission-and-dot-step layout as the other tracker entries.
        add("tracker.nightmarecraft.mission.diamond_sword", "Diamond Sword");
        add("tracker.nightmarecraft.mission.diamond_sword.collect_shards", "Collect Diamond Sword Shards");
        add("tracker.nightmarecraft.mission.diamond_sword.give_fairy_diamond_shard", "Give the Fairy a Diamond Sword Shard");

        // These chapter1 steps sit after the side missions but share the chapter1 prefix. Their
        // position in this method does not group them; the key does.
        add("tracker.nightmarecraft.mission.chapter1.nether_portal", "Go through the Nether Portal");
        add("tracker.nightmarecraft.mission.chapter1.follow_path", "Follow the path");
        add("tracker.nightmarecraft.mission.chapter1.find_and_defeat_skeleton_king", "Find and defeat the Skeleton King");
        add("tracker.nightmarecraft.mission.chapter1.defeat_skeleton_king", "Defeat the Skeleton King");
        add("tracker.nightmarecraft.mission.chapter1.get_back_to_castle", "Take this back to Lau and Alex");

        // The chapter 2 steps use the tracker.nightmarecraft.mission.chapter2 prefix. They are
        // independent of the chapter_2 dialogue keys in chapter2, which use the
        // script.nightmarecraft prefix.
        add("tracker.nightmarecraft.mission.chapter2.talk_to_duncan", "Talk with General Duncan");
        add("tracker.nightmarecraft.mission.chapter2.give_general_duncan_soul_and_eye", "Give General Duncan the Soul of Contagion and the Eye of Evil");
        add("tracker.nightmarecraft.mission.chapter2.eat_supremacy_2_cake", "Eat the Supremacy 2 Cake");
        add("tracker.nightmarecraft.mission.chapter2.get_required_items_for_general_duncan", "Get the required items for General Duncan");

        // The last entry, a chapter 2 placeholder step. It is an ordinary key like the rest, so
        // later steps can be added around it without any ordering constraint in this map.
        add("tracker.nightmarecraft.mission.chapter2.coming_soon", "Next adventure coming soon!");

    }
}
