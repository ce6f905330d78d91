/*
 * Generates the mod's language file during data generation. Each public static Translation
 * constant pairs one translation key with text for each locale, and addTranslations finds those
 * constants by reflection and passes the text for this provider's locale to LanguageProvider.add.
 * Translation.Builder builds each key from a prefix, the mod id and a last segment, which is a
 * registry path taken through getPath, a literal string, or an effect's m_19481_ value. The
 * constants are built during static initialization of the class, which calls get() on entries from
 * ModItems, ModBlocks, ModEntityTypes and ModEffects, so those entries must be available before
 * the class loads. Each provider instance serves one Locale, and that Locale also names the
 * language passed to the superclass.
 */
package com.evravan.nmcmobs.setup.datagen.providers;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.NotNull;

/**
 * Holds every translation as a static constant and writes the ones for a single locale. To add an
 * entry, add a new public static final Translation field; no registration list is needed, because
 * addTranslations finds the field by reflection. The constants are shared by all instances, since
 * they are static, while the chosen locale belongs to each instance.
 */
public class NMCLanguageProvider extends LanguageProvider {

    /**
     * Returns the result of m_135815_ on the entry's registry name. Every registry-based key in
     * this class uses that result as its last segment: if the call returned bear_claw for an item,
     * the key would be item.nmcmobs.bear_claw. The method runs inside static initializers, so it
     * depends on the entry already having a registry name when this class is first loaded.
     */
    public static String getPath(ForgeRegistryEntry effect) {
        return effect.getRegistryName().m_135815_();
    }

    /**
     * Passes the lower-cased locale name to the superclass (en_us for EN_US) and keeps the enum
     * itself. addTranslations needs the enum to pick the matching text and to name the locale in
     * fallback messages. The literal nmcmobs given here is the same segment that Builder hardcodes
     * into every key except the effect keys.
     */
    public NMCLanguageProvider(DataGenerator gen, Locale locale) {
        super(gen, "nmcmobs", locale.get());
        this.locale = locale;
    }

    @Override
    @NotNull
    public String m_6055_() {
        return NMCMobs.resource("language").toString();
    }

    /**
     * Set once by the constructor and final, so a given instance writes text for one locale only.
     * Output for another language needs a second instance built with another Locale constant.
     */
    private final Locale locale;

    // Adds every public static Translation field of this class, found via reflection.
    @Override
    protected void addTranslations() {
        // getFields returns only public fields, including inherited public ones, and gives no
        // guaranteed order. Constants must therefore stay public to be found. A private or
        // package-private Translation field is skipped silently, and its text never reaches the
        // generated file.
        for (Field field : this.getClass().getFields()) {
            // The type check compares the declared type exactly, so a field declared as a
            // supertype or subtype of Translation is skipped. The static check is needed because
            // field.get(null) below can only read static fields.
            if (field.getType() == Translation.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    // A null receiver reads the static value. By the time an instance exists, the
                    // class has finished initializing, so each constant has already been built
                    // through its Builder chain.
                    Translation entry = (Translation) field.get(null);
                    // Looks the text up with the same lowercase string that addLocale used as the
                    // map key. If no text was added for this locale, the fallback names the key
                    // and the enum constant. For example, an entry built with no addLocale call
                    // would yield "Missing translation for: item.nmcmobs.x (EN_US)", because the
                    // parenthesis uses the enum's toString, not the lowercase form. Forge's add
                    // rejects a key that was already added, so two constants producing the same
                    // key stop generation with an exception.
                    add(entry.key(), entry.localeMap().getOrDefault(locale.get(), "Missing translation for: " + entry.key() + " (" + locale + ")"));
                } catch (IllegalAccessException e) {
                    // Wraps the checked reflection failure in an unchecked exception. Generation
                    // then stops instead of writing a file with some entries quietly missing.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Lists the locales this provider can write. get() supplies both the superclass's locale
     * string and the keys of each Translation's localeMap, so a new constant such as DE_DE would
     * make de_de usable in both places. Inside this class the name Locale always means this enum,
     * since java.util.Locale is not imported.
     */
    public enum Locale {
        EN_US;

        /**
         * Lower-cases the constant name using the JVM's default locale, so EN_US becomes en_us.
         * Storing through addLocale and reading through addTranslations both go through this
         * method, which keeps the two spellings of the map key the same.
         */
        public String get() {
            return this.name().toLowerCase();
        }
    }



    /**
     * Pairs a translation key with text for each lowercase locale string. In this class instances
     * come only from Builder.build. The map held here is the builder's own HashMap instance,
     * passed in directly rather than copied.
     */
    public record Translation(String key, Map<String, String> localeMap) {
        /**
         * Builds a component that resolves key() against the loaded language when it is displayed.
         * It therefore shows whatever the generated file holds for that key, not the text kept in
         * localeMap.
         */
        public TranslatableComponent asComponent() {
            return new TranslatableComponent(key());
        }

        /**
         * Works like the no-argument form but also passes objs as format arguments. The language
         * text can place these arguments through TranslatableComponent's placeholders, so their
         * order must match the placeholders in the text.
         */
        public TranslatableComponent asComponent(Object... objs) {
            return new TranslatableComponent(key(), objs);
        }

        /**
         * Takes the key first, collects text for each locale through chained addLocale calls, and
         * passes both to build(). The constructor is private, so every key must come from one of
         * the static start methods, which fix how the mod id and prefix are combined.
         */
        public static class Builder {
            private final String key;
            private final Map<String, String> localeMap;

            /**
             * Starts with an empty mutable map. A Builder with no addLocale call produces a
             * Translation whose lookups all fall through to the fallback text in addTranslations.
             */
            private Builder(String key) {
                this.key = key;
                this.localeMap = new HashMap<>();
            }

            /**
             * Item group keys have no category segment before nmcmobs. For example,
             * startItemGroup("main") yields itemGroup.nmcmobs.main, while a null or empty path
             * yields itemGroup.nmcmobs with no trailing dot. The null check comes first, so
             * isEmpty is never called on null.
             */
            public static Builder startItemGroup(String path) {
                if (path != null && !path.isEmpty()) {
                    return new Builder("itemGroup.nmcmobs." + path);
                } else {
                    return new Builder("itemGroup.nmcmobs");
                }
            }

            /**
             * Joins category, mod id and path with dots, so start("entity", "bear") gives
             * entity.nmcmobs.bear. Neither argument is checked, and Java string concatenation
             * would write a null path into the key as the text null.
             */
            public static Builder start(String category, String path) {
                return new Builder(category + ".nmcmobs." + path);
            }

            /**
             * Builds a key with no category: start("garbage_ambient") gives
             * nmcmobs.garbage_ambient. The later constants use it for keys whose path is written
             * out literally rather than taken from a registry entry.
             */
            public static Builder start(String path) {
                return new Builder("nmcmobs." + path);
            }
            
            /**
             * Uses the effect's m_19481_ value as the whole key and adds no nmcmobs or category
             * segment. When isDescription is true, .description is appended to the same value, so
             * a name and a description built from one effect differ only by that suffix.
             */
            public static Builder start(MobEffect effect, boolean isDescription) {
                return new Builder(effect.m_19481_() + (isDescription ? ".description" : ""));
            }

            /**
             * Stores the text under locale.get(). Calling it twice with the same locale keeps only
             * the last text, because HashMap.put replaces the earlier value. It returns this so
             * calls can be chained before build().
             */
            public Builder addLocale(Locale locale, String translation) {
                localeMap.put(locale.get(), translation);
                return this;
            }

            /**
             * Hands the builder's own map to the record. Text added through the same Builder after
             * build() would therefore also appear in the built Translation. Each constant in this
             * class calls build() once and then drops its Builder.
             */
            public Translation build() {
                return new Translation(key, localeMap);
            }
        }
    }

    /**
     * Key itemGroup.nmcmobs.main. The tab constants are the only ones built with startItemGroup,
     * so they are the only keys in this class that begin with itemGroup.
     */
    public static final Translation MAIN_TAB = Translation.Builder.startItemGroup("main")
            .addLocale(Locale.EN_US, "NMC Mobs")
            .build();
    
    /**
     * Keys itemGroup.nmcmobs.hostile_eggs and, in the next constant,
     * itemGroup.nmcmobs.neutral_eggs. The path strings are literal, so their text is shown only
     * for a tab whose display key is exactly one of these strings.
     */
    public static final Translation HOSTILE_EGGS_TAB = Translation.Builder.startItemGroup("hostile_eggs")
            .addLocale(Locale.EN_US, "NMCMobs Monster Eggs")
            .build();
    public static final Translation NEUTRAL_EGGS_TAB = Translation.Builder.startItemGroup("neutral_eggs")
            .addLocale(Locale.EN_US, "NMCMobs Neutral Eggs")
            .build();
    
    /**
     * Each item entry from here on takes its key from a registry object.
     * ModItems.BABY_UNICORN_HORN.get() is resolved during class initialization, and getPath
     * supplies the last segment of item.nmcmobs.<path>. Renaming the item's registry name changes
     * this key without any edit here.
     */
    public static final Translation BABY_UNICORN_HORN = Translation.Builder.start("item", getPath(ModItems.BABY_UNICORN_HORN.get()))
    .addLocale(Locale.EN_US, "Baby Unicorn Horn")
    .build();
    public static final Translation BEAR_CLAW = Translation.Builder.start("item", getPath(ModItems.BEAR_CLAW.get()))
    .addLocale(Locale.EN_US, "Bear Claw")
    .build();
    public static final Translation BIG_NET = Translation.Builder.start("item", getPath(ModItems.BIG_NET.get()))
    .addLocale(Locale.EN_US, "Big Net")
    .build();
    public static final Translation BLUE_ROTTEN_MEAT = Translation.Builder.start("item", getPath(ModItems.BLUE_ROTTEN_MEAT.get()))
    .addLocale(Locale.EN_US, "Blue Rotten Meat")
    .build();
    public static final Translation BLUE_WHALE_LARD = Translation.Builder.start("item", getPath(ModItems.BLUE_WHALE_LARD.get()))
    .addLocale(Locale.EN_US, "Blue Whale Lard")
    .build();
    /**
     * The field name, the registry object and the display text can all differ. This key follows
     * the BUTTERFLY item's registry path, while the English text is Butterfly Wings.
     */
    public static final Translation BUTTERFLY = Translation.Builder.start("item", getPath(ModItems.BUTTERFLY.get()))
    .addLocale(Locale.EN_US, "Butterfly Wings")
    .build();
    public static final Translation BUTTERFLY_NET = Translation.Builder.start("item", getPath(ModItems.BUTTERFLY_NET.get()))
    .addLocale(Locale.EN_US, "Butterfly Net")
    .build();
    public static final Translation CAT_LOVER_COOKIE = Translation.Builder.start("item", getPath(ModItems.CAT_LOVER_COOKIE.get()))
    .addLocale(Locale.EN_US, "Cat Lover Cookie")
    .build();
    public static final Translation CENTAUR_BLOOD_VIAL = Translation.Builder.start("item", getPath(ModItems.CENTAUR_BLOOD_VIAL.get()))
    .addLocale(Locale.EN_US, "Centaur Blood Vial")
    .build();
    public static final Translation CROCODILE_TOOTH = Translation.Builder.start("item", getPath(ModItems.CROCODILE_TOOTH.get()))
    .addLocale(Locale.EN_US, "Crocodile Tooth")
    .build();
    public static final Translation DARK_GLOBE = Translation.Builder.start("item", getPath(ModItems.DARK_GLOBE.get()))
    .addLocale(Locale.EN_US, "Dark Globe")
    .build();
    public static final Translation DEATH_GLOBE = Translation.Builder.start("item", getPath(ModItems.DEATH_GLOBE.get()))
    .addLocale(Locale.EN_US, "Death Globe")
    .build();
    public static final Translation DEER_HOOVES = Translation.Builder.start("item", getPath(ModItems.DEER_HOOVES.get()))
    .addLocale(Locale.EN_US, "Deer Hooves")
    .build();
    /**
     * The field is named DIREWEREWOLF_FANG but reads ModItems.DIRE_WEREWOLF_FANG. Only the
     * registry path affects the key, and reflection ignores field names, checking only the type
     * and static modifier.
     */
    public static final Translation DIREWEREWOLF_FANG = Translation.Builder.start("item", getPath(ModItems.DIRE_WEREWOLF_FANG.get()))
    .addLocale(Locale.EN_US, "Dire Werewolf Fang")
    .build();
    /**
     * Block entries use the block category and read ModBlocks, which gives block.nmcmobs.<path>.
     * Their last segment comes from the block's own registry name.
     */
    public static final Translation DRAGON_CAKE = Translation.Builder.start("block", getPath(ModBlocks.DRAGON_CAKE.get()))
    .addLocale(Locale.EN_US, "Dragon Cake")
    .build();
    public static final Translation DRAGON_NEST = Translation.Builder.start("block", getPath(ModBlocks.DRAGON_NEST.get()))
    .addLocale(Locale.EN_US, "Dragon Nest")
    .build();
    public static final Translation DRAGON_SADDLE = Translation.Builder.start("item", getPath(ModItems.DRAGON_SADDLE.get()))
    .addLocale(Locale.EN_US, "Dragon Saddle")
    .build();
    public static final Translation DRAGONS_GREED = Translation.Builder.start("item", getPath(ModItems.DRAGONS_GREED.get()))
    .addLocale(Locale.EN_US, "Dragon's Greed")
    .build();
    public static final Translation DROWNED_VAMPIRE_FANG = Translation.Builder.start("item", getPath(ModItems.DROWNED_VAMPIRE_FANG.get()))
    .addLocale(Locale.EN_US, "Drowned Vampire Fang")
    .build();
    public static final Translation EMPTY_CRATE = Translation.Builder.start("item", getPath(ModItems.EMPTY_CRATE.get()))
    .addLocale(Locale.EN_US, "Empty Crate")
    .build();
    public static final Translation EMPTY_JAR = Translation.Builder.start("item", getPath(ModItems.EMPTY_JAR.get()))
    .addLocale(Locale.EN_US, "Empty Jar")
    .build();
    public static final Translation FAIRY_DUST = Translation.Builder.start("item", getPath(ModItems.FAIRY_DUST.get()))
    .addLocale(Locale.EN_US, "Fairy Dust")
    .build();
    public static final Translation FROZEN_COBWEB = Translation.Builder.start("block", getPath(ModBlocks.FROZEN_COBWEB.get()))
    .addLocale(Locale.EN_US, "Frozen Cobweb")
    .build();
    public static final Translation GIRAFFE_NECK = Translation.Builder.start("item", getPath(ModItems.GIRAFFE_NECK.get()))
    .addLocale(Locale.EN_US, "Giraffe Neck")
    .build();
    public static final Translation GIRAFFE_SADDLE = Translation.Builder.start("item", getPath(ModItems.GIRAFFE_SADDLE.get()))
    .addLocale(Locale.EN_US, "Giraffe Saddle")
    .build();
    public static final Translation GOAT_HORN = Translation.Builder.start("item", getPath(ModItems.GOAT_HORN.get()))
    .addLocale(Locale.EN_US, "Goat Horn")
    .build();
    public static final Translation GRYPHON_BEAK = Translation.Builder.start("item", getPath(ModItems.GRYPHON_BEAK.get()))
    .addLocale(Locale.EN_US, "Gryphon Beak")
    .build();
    public static final Translation GRYPHON_CAKE = Translation.Builder.start("block", getPath(ModBlocks.GRYPHON_CAKE.get()))
    .addLocale(Locale.EN_US, "Gryphon Cake")
    .build();
    public static final Translation GRYPHON_NEST = Translation.Builder.start("block", getPath(ModBlocks.GRYPHON_NEST.get()))
    .addLocale(Locale.EN_US, "Gryphon Nest")
    .build();
    public static final Translation GRYPHON_SADDLE = Translation.Builder.start("item", getPath(ModItems.GRYPHON_SADDLE.get()))
    .addLocale(Locale.EN_US, "Gryphon Saddle")
    .build();
    /**
     * Uses the block category while reading ModItems.GRYPHON_STICK. Its key is therefore
     * block.nmcmobs followed by that item's path, unlike the neighbouring ModItems entries, which
     * use item.
     */
    public static final Translation GRYPHON_STICK = Translation.Builder.start("block", getPath(ModItems.GRYPHON_STICK.get()))
    .addLocale(Locale.EN_US, "Gryphon Stick")
    .build();
    public static final Translation HIPPO_FANG = Translation.Builder.start("item", getPath(ModItems.HIPPO_FANG.get()))
    .addLocale(Locale.EN_US, "Hippo Fang")
    .build();
    public static final Translation HIPPO_SADDLE = Translation.Builder.start("item", getPath(ModItems.HIPPO_SADDLE.get()))
    .addLocale(Locale.EN_US, "Hippo Saddle")
    .build();
    public static final Translation HOG_HIDE = Translation.Builder.start("item", getPath(ModItems.HOG_HIDE.get()))
    .addLocale(Locale.EN_US, "Hog Hide")
    .build();
    public static final Translation JAR_WITH_BUTTERFLY = Translation.Builder.start("item", getPath(ModItems.JAR_WITH_BUTTERFLY.get()))
    .addLocale(Locale.EN_US, "Jar with Butterfly")
    .build();
    /**
     * The English text is Bucket of Koifish, which differs from the field name. The key still
     * comes from the KOI_BUCKET item's registry path.
     */
    public static final Translation KOI_BUCKET = Translation.Builder.start("item", getPath(ModItems.KOI_BUCKET.get()))
    .addLocale(Locale.EN_US, "Bucket of Koifish")
    .build();
    public static final Translation LARGE_BONE = Translation.Builder.start("item", getPath(ModItems.LARGE_BONE.get()))
    .addLocale(Locale.EN_US, "Large Bone")
    .build();
    public static final Translation LARGE_CORRUPTED_BONE = Translation.Builder.start("item", getPath(ModItems.LARGE_CORRUPTED_BONE.get()))
    .addLocale(Locale.EN_US, "Large Corrupted Bone")
    .build();
    public static final Translation LEPRECHAUN_BOOZE = Translation.Builder.start("item", getPath(ModItems.LEPRECHAUN_BOOZE.get()))
    .addLocale(Locale.EN_US, "Leprechaun's Booze Bottle")
    .build();
    public static final Translation LEPRECHAUN_IN_CRATE = Translation.Builder.start("item", getPath(ModItems.LEPRECHAUN_IN_CRATE.get()))
    .addLocale(Locale.EN_US, "Leprechaun In Crate")
    .build();
    public static final Translation LEPRECHAUN_TREASURE = Translation.Builder.start("item", getPath(ModItems.LEPRECHAUN_TREASURE.get()))
    .addLocale(Locale.EN_US, "Leprechaun Treasure")
    .build();
    public static final Translation MAGIC_ENDER_PEARL = Translation.Builder.start("item", getPath(ModItems.MAGIC_ENDER_PEARL.get()))
    .addLocale(Locale.EN_US, "Magic Ender Pearl")
    .build();
    public static final Translation MERFOLK_BEADS = Translation.Builder.start("item", getPath(ModItems.MERFOLK_BEADS.get()))
    .addLocale(Locale.EN_US, "Merfolk Beads")
    .build();
    public static final Translation MINOTAUR_TUSK = Translation.Builder.start("item", getPath(ModItems.MINOTAUR_TUSK.get()))
    .addLocale(Locale.EN_US, "Minotaur Tusk")
    .build();
    public static final Translation MOUNTAIN_GOAT_SADDLE = Translation.Builder.start("item", getPath(ModItems.MOUNTAIN_GOAT_SADDLE.get()))
    .addLocale(Locale.EN_US, "Mountain Goat Saddle")
    .build();
    public static final Translation OSTRICH_FEATHER = Translation.Builder.start("item", getPath(ModItems.OSTRICH_FEATHER.get()))
    .addLocale(Locale.EN_US, "Ostrich Feather")
    .build();
    public static final Translation OSTRICH_SADDLE = Translation.Builder.start("item", getPath(ModItems.OSTRICH_SADDLE.get()))
    .addLocale(Locale.EN_US, "Ostrich Saddle")
    .build();
    /**
     * PEGASUS_SADDLE reads ModItems.PEGASUS_SADDLE_ITEM, and PEGASUS_WINGS in the next constant
     * reads ModItems.PEGASUS_WING. When looking up these registry objects from code, use their
     * spelling, because the field names play no part in the key.
     */
    public static final Translation PEGASUS_SADDLE = Translation.Builder.start("item", getPath(ModItems.PEGASUS_SADDLE_ITEM.get()))
    .addLocale(Locale.EN_US, "Pegasus Saddle")
    .build();
    public static final Translation PEGASUS_WINGS = Translation.Builder.start("item", getPath(ModItems.PEGASUS_WING.get()))
    .addLocale(Locale.EN_US, "Pegasus Wings")
    .build();
    public static final Translation PHOENIX_DUST = Translation.Builder.start("item", getPath(ModItems.PHOENIX_DUST.get()))
    .addLocale(Locale.EN_US, "Phoenix Dust")
    .build();
    public static final Translation PHOENIX_IN_CRATE = Translation.Builder.start("item", getPath(ModItems.PHOENIX_IN_CRATE.get()))
    .addLocale(Locale.EN_US, "Phoenix In Crate")
    .build();
    public static final Translation PIRANHA_TOOTH = Translation.Builder.start("item", getPath(ModItems.PIRANHA_TOOTH.get()))
    .addLocale(Locale.EN_US, "Piranha Tooth")
    .build();
    public static final Translation RAIDER_TALISMAN = Translation.Builder.start("item", getPath(ModItems.RAIDER_TALISMAN.get()))
    .addLocale(Locale.EN_US, "Raider Talisman")
    .build();
    public static final Translation RAM_HORN = Translation.Builder.start("item", getPath(ModItems.RAM_HORN.get()))
    .addLocale(Locale.EN_US, "Ram Horn")
    .build();
    public static final Translation RAM_SADDLE = Translation.Builder.start("item", getPath(ModItems.RAM_SADDLE.get()))
    .addLocale(Locale.EN_US, "Ram Saddle")
    .build();
    public static final Translation RHINO_HORNS = Translation.Builder.start("item", getPath(ModItems.RHINO_HORNS.get()))
    .addLocale(Locale.EN_US, "Rhino Horns")
    .build();
    public static final Translation SABERTOOTH_HIDE = Translation.Builder.start("item", getPath(ModItems.SABERTOOTH_HIDE.get()))
    .addLocale(Locale.EN_US, "Sabertooth Hide")
    .build();
    public static final Translation SHARK_TOOTH = Translation.Builder.start("item", getPath(ModItems.SHARK_TOOTH.get()))
    .addLocale(Locale.EN_US, "Shark Tooth")
    .build();
    public static final Translation SQUID_EYE = Translation.Builder.start("item", getPath(ModItems.SQUID_EYE.get()))
    .addLocale(Locale.EN_US, "Squid Eye")
    .build();
    /**
     * The English text is Small Net, and the key comes from the THROW_NET item's path.
     * THROW_NET_DESCRIPTION reuses the same path under the description category, so the two keys
     * differ only in their first segment.
     */
    public static final Translation THROW_NET = Translation.Builder.start("item", getPath(ModItems.THROW_NET.get()))
    .addLocale(Locale.EN_US, "Small Net")
    .build();
    public static final Translation UNICORN_HORN = Translation.Builder.start("item", getPath(ModItems.UNICORN_HORN.get()))
    .addLocale(Locale.EN_US, "Unicorn Horn")
    .build();
    public static final Translation UNICORN_SADDLE = Translation.Builder.start("item", getPath(ModItems.UNICORN_SADDLE.get()))
    .addLocale(Locale.EN_US, "Unicorn Saddle")
    .build();
    public static final Translation WEREWOLF_FANG = Translation.Builder.start("item", getPath(ModItems.WEREWOLF_FANG.get()))
    .addLocale(Locale.EN_US, "Werewolf Fang")
    .build();
    public static final Translation YETI_HORN = Translation.Builder.start("item", getPath(ModItems.YETI_HORN.get()))
    .addLocale(Locale.EN_US, "Yeti Horn")
    .build();
    public static final Translation YOHOHOHO_BOTTLE = Translation.Builder.start("item", getPath(ModItems.YOHOHOHO_BOTTLE.get()))
    .addLocale(Locale.EN_US, "Yohohoho Bottle")
    .build();
    public static final Translation ZEBRA_HIDE = Translation.Builder.start("item", getPath(ModItems.ZEBRA_HIDE.get()))
    .addLocale(Locale.EN_US, "Zebra Hide")
    .build();
    public static final Translation ZEBRA_SADDLE = Translation.Builder.start("item", getPath(ModItems.ZEBRA_SADDLE.get()))
    .addLocale(Locale.EN_US, "Zebra Saddle")
    .build();
    /**
     * Head blocks follow the same pattern as the other blocks. Each gets block.nmcmobs.<path> from
     * its ModBlocks entry, which must be registered before this class is first loaded.
     */
    public static final Translation FIRE_DRAGON_HEAD = Translation.Builder.start("block", getPath(ModBlocks.FIRE_DRAGON_HEAD.get()))
    .addLocale(Locale.EN_US, "Fire Dragon Head")
    .build();
    public static final Translation ICE_DRAGON_HEAD = Translation.Builder.start("block", getPath(ModBlocks.ICE_DRAGON_HEAD.get()))
    .addLocale(Locale.EN_US, "Ice Dragon Head")
    .build();
    public static final Translation SANDWORM_HEAD = Translation.Builder.start("block", getPath(ModBlocks.SANDWORM_HEAD.get()))
    .addLocale(Locale.EN_US, "Sandworm Head")
    .build();
    public static final Translation SHARK_LASER_HEAD = Translation.Builder.start("block", getPath(ModBlocks.SHARK_LASER_HEAD.get()))
    .addLocale(Locale.EN_US, "Shark Laser Head")
    .build();
    /**
     * The blue and red cyclops heads share the English text Skeleton Cyclops Head but come from
     * two separate block entries. Their keys therefore differ, so add() accepts both without
     * raising a duplicate error.
     */
    public static final Translation SKELETON_CYCLOPS_HEAD_BLUE = Translation.Builder.start("block", getPath(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get()))
    .addLocale(Locale.EN_US, "Skeleton Cyclops Head")
    .build();
    public static final Translation SKELETON_CYCLOPS_HEAD_RED = Translation.Builder.start("block", getPath(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get()))
    .addLocale(Locale.EN_US, "Skeleton Cyclops Head")
    .build();
    public static final Translation THUNDER_DRAGON_HEAD = Translation.Builder.start("block", getPath(ModBlocks.THUNDER_DRAGON_HEAD.get()))
    .addLocale(Locale.EN_US, "Thunder Dragon Head")
    .build();
    public static final Translation ULTRA_FIRE_DRAGON_HEAD = Translation.Builder.start("block", getPath(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get()))
    .addLocale(Locale.EN_US, "Ultra Fire Dragon Head")
    .build();

    /**
     * Description entries reuse an item or block path under the description category, such as
     * description.nmcmobs.<butterfly net path>. Their first segment differs from item and block,
     * so they cannot collide with the item.nmcmobs or block.nmcmobs key of the same registry
     * entry.
     */
    public static final Translation BUTTERFLY_NET_DESCRIPTION = Translation.Builder.start("description", getPath(ModItems.BUTTERFLY_NET.get()))
    .addLocale(Locale.EN_US, "Used to catch butterflies. Hold an Empty Jar in your off hand to store the caught buttferly.")
    .build();
    public static final Translation THROW_NET_DESCRIPTION = Translation.Builder.start("description", getPath(ModItems.THROW_NET.get()))
    .addLocale(Locale.EN_US, "Used to catch small entities. Hold an Empty Crate in your off hand to store the caught entity.")
    .build();
    /**
     * The path for the cake and nest descriptions comes from the ModBlocks entry.
     * GRYPHON_STICK_DESCRIPTION reads the ModItems entry instead, and all of them start with
     * description.nmcmobs.
     */
    public static final Translation GRYPHON_CAKE_DESCRIPTION = Translation.Builder.start("description", getPath(ModBlocks.GRYPHON_CAKE.get()))
    .addLocale(Locale.EN_US, "Place this down to attract Gryphons for taming.")
    .build();
    public static final Translation GRYPHON_NEST_DESCRIPTION = Translation.Builder.start("description", getPath(ModBlocks.GRYPHON_NEST.get()))
    .addLocale(Locale.EN_US, "Place this down and your tamed Gryphon will remain in close vicinity to it.")
    .build();
    public static final Translation GRYPHON_STICK_DESCRIPTION = Translation.Builder.start("description", getPath(ModItems.GRYPHON_STICK.get()))
    .addLocale(Locale.EN_US, "Use this on a Gryphon to attempt taming it. Once tamed, place this in the ground and the Gryphon will stay around it.")
    .build();
    public static final Translation DRAGON_CAKE_DESCRIPTION = Translation.Builder.start("description", getPath(ModBlocks.DRAGON_CAKE.get()))
    .addLocale(Locale.EN_US, "Place this down to attract Dragons for taming.")
    .build();
    public static final Translation DRAGON_NEST_DESCRIPTION = Translation.Builder.start("description", getPath(ModBlocks.DRAGON_NEST.get()))
    .addLocale(Locale.EN_US, "Place this down and your tamed Dragon will remain in close vicinity to it.")
    .build();

    /**
     * Spawn egg entries are plain item keys. Their paths come from the spawn egg registry objects,
     * so each of those objects must exist when this class initializes.
     */
    public static final Translation BEAR_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BEAR_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Bear Spawn Egg")
    .build();
    public static final Translation BEARCUB_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BEARCUB_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Bear Cub Spawn Egg")
    .build();
    /**
     * The field is BLUE_WHALE_SPAWN_EGG while the registry object is BLUEWHALE_SPAWN_EGG. As
     * elsewhere, only the object's path reaches the key.
     */
    public static final Translation BLUE_WHALE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BLUEWHALE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Blue Whale Spawn Egg")
    .build();
    public static final Translation BUTTERFLY_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BUTTERFLY_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Butterfly Spawn Egg")
    .build();
    public static final Translation CENTAUR_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CENTAUR_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Centaur Spawn Egg")
    .build();
    public static final Translation DOE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DOE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Doe Spawn Egg")
    .build();
    public static final Translation FAIRY_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.FAIRY_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Fairy Spawn Egg")
    .build();
    public static final Translation FAWN_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.FAWN_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Fawn Spawn Egg")
    .build();
    public static final Translation GIRAFFE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.GIRAFFE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Giraffe Spawn Egg")
    .build();
    public static final Translation HIPPO_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.HIPPO_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Hippo Spawn Egg")
    .build();
    public static final Translation KITTEN_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.KITTEN_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Kitten Spawn Egg")
    .build();
    public static final Translation KOIFISH_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.KOIFISH_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Koifish Spawn Egg")
    .build();
    public static final Translation MOUNTAIN_GOAT_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.MOUNTAINGOAT_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Mountain Goat Spawn Egg")
    .build();
    public static final Translation OSTRICH_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.OSTRICH_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Ostrich Spawn Egg")
    .build();
    public static final Translation PEGASUS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.PEGASUS_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Pegasus Spawn Egg")
    .build();
    public static final Translation PHOENIX_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.PHOENIX_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Phoenix Spawn Egg")
    .build();
    public static final Translation RAM_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.RAM_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Ram Spawn Egg")
    .build();
    public static final Translation SEAGULL_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SEAGULL_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Seagull Spawn Egg")
    .build();
    public static final Translation SPRITE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SPRITE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Sprite Spawn Egg")
    .build();
    public static final Translation STAG_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.STAG_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Stag Spawn Egg")
    .build();
    public static final Translation UNICORN_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.UNICORN_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Unicorn Spawn Egg")
    .build();
    public static final Translation AGENT_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.AGENT_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Agent Spawn Egg")
    .build();
    public static final Translation ANGRY_HOG_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.ANGRY_HOG_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Angry Hog Spawn Egg")
    .build();
    public static final Translation BABYSEAL_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BABYSEAL_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Baby Seal Spawn Egg")
    .build();
    public static final Translation BIG_PIRANHA_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BIG_PIRANHA_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Big Piranha Spawn Egg")
    .build();
    public static final Translation BOAR_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BOAR_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Boar Spawn Egg")
    .build();
    public static final Translation BRACHIOSAURUS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.BRACHIOSAURUS_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Brachiosaurus Spawn Egg")
    .build();
    public static final Translation CAPE_PIRATE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CAPE_PIRATE_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Cape Pirate Skeleton Spawn Egg")
    .build();
    public static final Translation CAPTAIN_PIRATE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CAPTAIN_PIRATE_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Captain Pirate Skeleton Spawn Egg")
    .build();
    /**
     * The field CHIEFTAIN_SPAWN_EGG reads ModItems.CHIEFTAN_SPAWN_EGG. When referring to the
     * registry object from code, use that spelling.
     */
    public static final Translation CHIEFTAIN_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CHIEFTAN_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Chieftain Spawn Egg")
    .build();
    public static final Translation CORRUPTED_DOG_SKELETON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CORRUPTED_DOG_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Corrupted Dog Skeleton Spawn Egg")
    .build();
    public static final Translation CORRUPTED_FOUR_ARMS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CORRUPTED_FOURARMS_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Corrupted Four Arms Skeleton Spawn Egg")
    .build();
    public static final Translation CORRUPTED_TALL_SKELETON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CORRUPTED_TALL_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Corrupted Tall Skeleton Spawn Egg")
    .build();
    public static final Translation CROCODILE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.CROCODILE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Crocodile Spawn Egg")
    .build();
    public static final Translation DARK_KNIGHTS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DARK_KNIGHTS_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Dark Knight Spawn Egg")
    .build();
    public static final Translation DEATH_KNIGHTS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DEATH_KNIGHTS_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Death Knight Spawn Egg")
    .build();
    public static final Translation DEMON_GOAT_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DEMONGOAT_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Demon Goat Spawn Egg")
    .build();
    public static final Translation DESERT_SPIDER_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DESERT_SPIDER_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Desert Spider Spawn Egg")
    .build();
    public static final Translation DIRE_WEREWOLF_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DIRE_WEREWOLF_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Dire Werewolf Spawn Egg")
    .build();
    public static final Translation DOG_SKELETON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.DOG_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Dog Skeleton Spawn Egg")
    .build();
    public static final Translation ENDERMAN_T1_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.ENDERMAN_T1_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Enderman T1 Spawn Egg")
    .build();
    public static final Translation ENDERMAN_T2_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.ENDERMAN_T2_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Enderman T2 Spawn Egg")
    .build();
    public static final Translation FIREDRAGON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.FIREDRAGON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Fire Dragon Spawn Egg")
    .build();
    public static final Translation FOUR_ARMS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.FOURARMS_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Four Arms Skeleton Spawn Egg")
    .build();
    public static final Translation FROZEN_SPIDER_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.FROZEN_SPIDER_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Frozen Spider Spawn Egg")
    .build();
    public static final Translation GARBAGE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.GARBAGE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Garbage Spawn Egg")
    .build();
    public static final Translation GIANT_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.GIANT_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Giant Spawn Egg")
    .build();
    public static final Translation GIANT_SPIDER_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.GIANT_SPIDER_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Giant Spider Spawn Egg")
    .build();
    public static final Translation GRYPHON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.GRYPHON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Gryphon Spawn Egg")
    .build();
    public static final Translation ICEDRAGON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.ICEDRAGON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Ice Dragon Spawn Egg")
    .build();
    public static final Translation KILLER_SQUID_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.KILLER_SQUID_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Killer Squid Spawn Egg")
    .build();
    public static final Translation KILLER_WHALE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.KILLER_WHALE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Killer Whale Spawn Egg")
    .build();
    public static final Translation LASER_SHARK_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.LASER_SHARK_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Laser Shark Spawn Egg")
    .build();
    public static final Translation LEPRECHAUN_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.LEPRECHAUN_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Leprechaun Spawn Egg")
    .build();
    /**
     * Reads ModItems.MERMAN_SOLDIER_EGG, whose name lacks the SPAWN_ part of the field name. The
     * key is item.nmcmobs followed by that object's path.
     */
    public static final Translation MERMAN_SOLDIER_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.MERMAN_SOLDIER_EGG.get()))
    .addLocale(Locale.EN_US, "Merman Soldier Spawn Egg")
    .build();
    public static final Translation MERPEOPLE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.MERPEOPLE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Merpeople Spawn Egg")
    .build();
    public static final Translation MIKE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.MIKE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Mike Spawn Egg")
    .build();
    public static final Translation MINI_SPIDER_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.MINI_SPIDER_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Mini Spider Spawn Egg")
    .build();
    public static final Translation MINOTAUR_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.MINOTAUR_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Minotaur Spawn Egg")
    .build();
    public static final Translation RHYNO_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.RHYNO_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Rhyno Spawn Egg")
    .build();
    public static final Translation SABERTOOTH_TIGER_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SABERTOOTH_TIGER_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Sabertooth Tiger Spawn Egg")
    .build();
    public static final Translation SAND_WORM_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SANDWORM_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Sand Worm Spawn Egg")
    .build();
    public static final Translation SHARK_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SHARK_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Shark Spawn Egg")
    .build();
    public static final Translation SKELETON_CYCLOPS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SKELETON_CYCLOPS_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Skeleton Cyclops Spawn Egg")
    .build();
    public static final Translation SMALL_PIRANHA_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SMALL_PIRANHA_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Small Piranha Spawn Egg")
    .build();
    public static final Translation SMALL_PIRATE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.SMALL_PIRATE_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Small Pirate Spawn Egg")
    .build();
    public static final Translation TALL_SKELETON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.TALL_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Tall Skeleton Spawn Egg")
    .build();
    public static final Translation TENTACLES_PIRATE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.TENTACLES_PIRATE_SKELETON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Tentacles Pirate Spawn Egg")
    .build();
    public static final Translation THUNDERDRAGON_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.THUNDERDRAGON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Thunder Dragon Spawn Egg")
    .build();
    public static final Translation TREX_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.TREX_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "T-Rex Spawn Egg")
    .build();
    public static final Translation TRICERATOPS_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.TRICERATOPS_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Triceratops Spawn Egg")
    .build();
    public static final Translation ULTRAFIRE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.ULTRAFIREDRAGON_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Ultra Fire Dragon Spawn Egg")
    .build();
    public static final Translation UNDERLING_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.UNDERLING_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Underling Spawn Egg")
    .build();
    public static final Translation VAMPIRE_PIRATE_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.VAMPIRE_PIRATE_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Vampire Pirate Spawn Egg")
    .build();
    public static final Translation VELOCIRAPTOR_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.VELOCIRAPTOR_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Velociraptor Spawn Egg")
    .build();
    public static final Translation WEREWOLF_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.WEREWOLF_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Werewolf Spawn Egg")
    .build();
    public static final Translation YETI_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.YETI_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Yeti Spawn Egg")
    .build();
    public static final Translation ZEBRA_SPAWN_EGG = Translation.Builder.start("item", getPath(ModItems.ZEBRA_SPAWN_EGG.get()))
    .addLocale(Locale.EN_US, "Zebra Spawn Egg")
    .build();

    /**
     * Entity names use the entity category and ModEntityTypes entries, which gives
     * entity.nmcmobs.<path>. getPath accepts these because it takes any ForgeRegistryEntry, the
     * type the entity types are passed as here.
     */
    public static final Translation BEAR = Translation.Builder.start("entity", getPath(ModEntityTypes.BEAR.get()))
    .addLocale(Locale.EN_US, "Bear")
    .build();
    public static final Translation BEARCUB = Translation.Builder.start("entity", getPath(ModEntityTypes.BEARCUB.get()))
    .addLocale(Locale.EN_US, "Bear Cub")
    .build();
    public static final Translation BLUE_WHALE_ENTITY = Translation.Builder.start("entity", getPath(ModEntityTypes.BLUE_WHALE.get()))
    .addLocale(Locale.EN_US, "Blue Whale")
    .build();
    /**
     * Named BUTTERFLY_ENTITY because the field name BUTTERFLY already belongs to the item
     * constant. Java requires unique field names, while the two keys already differ by category.
     */
    public static final Translation BUTTERFLY_ENTITY = Translation.Builder.start("entity", getPath(ModEntityTypes.BUTTERFLY.get()))
    .addLocale(Locale.EN_US, "Butterfly")
    .build();
    public static final Translation CENTAUR = Translation.Builder.start("entity", getPath(ModEntityTypes.CENTAUR.get()))
    .addLocale(Locale.EN_US, "Centaur")
    .build();
    public static final Translation DOE = Translation.Builder.start("entity", getPath(ModEntityTypes.DOE.get()))
    .addLocale(Locale.EN_US, "Doe")
    .build();
    public static final Translation FAIRY = Translation.Builder.start("entity", getPath(ModEntityTypes.FAIRY.get()))
    .addLocale(Locale.EN_US, "Fairy")
    .build();
    public static final Translation FAWN = Translation.Builder.start("entity", getPath(ModEntityTypes.FAWN.get()))
    .addLocale(Locale.EN_US, "Fawn")
    .build();
    public static final Translation GIRAFFE = Translation.Builder.start("entity", getPath(ModEntityTypes.GIRAFFE.get()))
    .addLocale(Locale.EN_US, "Giraffe")
    .build();
    public static final Translation HIPPO = Translation.Builder.start("entity", getPath(ModEntityTypes.HIPPO.get()))
    .addLocale(Locale.EN_US, "Hippo")
    .build();
    public static final Translation KITTEN = Translation.Builder.start("entity", getPath(ModEntityTypes.KITTEN.get()))
    .addLocale(Locale.EN_US, "Kitten")
    .build();
    public static final Translation KOIFISH = Translation.Builder.start("entity", getPath(ModEntityTypes.KOIFISH.get()))
    .addLocale(Locale.EN_US, "Koifish")
    .build();
    public static final Translation MOUNTAIN_GOAT = Translation.Builder.start("entity", getPath(ModEntityTypes.MOUNTAINGOAT.get()))
    .addLocale(Locale.EN_US, "Mountain Goat")
    .build();
    public static final Translation OSTRICH = Translation.Builder.start("entity", getPath(ModEntityTypes.OSTRICH.get()))
    .addLocale(Locale.EN_US, "Ostrich")
    .build();
    public static final Translation PEGASUS = Translation.Builder.start("entity", getPath(ModEntityTypes.PEGASUS.get()))
    .addLocale(Locale.EN_US, "Pegasus")
    .build();
    public static final Translation PHOENIX = Translation.Builder.start("entity", getPath(ModEntityTypes.PHOENIX.get()))
    .addLocale(Locale.EN_US, "Phoenix")
    .build();
    public static final Translation RAM = Translation.Builder.start("entity", getPath(ModEntityTypes.RAM.get()))
    .addLocale(Locale.EN_US, "Ram")
    .build();
    public static final Translation SEAGULL = Translation.Builder.start("entity", getPath(ModEntityTypes.SEAGULL.get()))
    .addLocale(Locale.EN_US, "Seagull")
    .build();
    public static final Translation SPRITE = Translation.Builder.start("entity", getPath(ModEntityTypes.SPRITE.get()))
    .addLocale(Locale.EN_US, "Sprite")
    .build();
    public static final Translation STAG = Translation.Builder.start("entity", getPath(ModEntityTypes.STAG.get()))
    .addLocale(Locale.EN_US, "Stag")
    .build();
    public static final Translation UNICORN = Translation.Builder.start("entity", getPath(ModEntityTypes.UNICORN.get()))
    .addLocale(Locale.EN_US, "Unicorn")
    .build();
    public static final Translation AGENT = Translation.Builder.start("entity", getPath(ModEntityTypes.AGENT.get()))
    .addLocale(Locale.EN_US, "Agent")
    .build();
    public static final Translation ANGRY_HOG = Translation.Builder.start("entity", getPath(ModEntityTypes.ANGRY_HOG.get()))
    .addLocale(Locale.EN_US, "Angry Hog")
    .build();
    public static final Translation BABYSEAL = Translation.Builder.start("entity", getPath(ModEntityTypes.BABYSEAL.get()))
    .addLocale(Locale.EN_US, "Baby Seal")
    .build();
    public static final Translation BIG_PIRANHA = Translation.Builder.start("entity", getPath(ModEntityTypes.BIG_PIRANHA.get()))
    .addLocale(Locale.EN_US, "Big Piranha")
    .build();
    public static final Translation BOAR = Translation.Builder.start("entity", getPath(ModEntityTypes.BOAR.get()))
    .addLocale(Locale.EN_US, "Boar")
    .build();
    /**
     * BRACHIOSAURUS reads ModEntityTypes.BRACHIOSAURE. BRACHIOSAURUS_NECK gets the same English
     * text under the key of its own entity type, so both entity types display as Brachiosaurus.
     */
    public static final Translation BRACHIOSAURUS = Translation.Builder.start("entity", getPath(ModEntityTypes.BRACHIOSAURE.get()))
    .addLocale(Locale.EN_US, "Brachiosaurus")
    .build();
    public static final Translation BRACHIOSAURUS_NECK = Translation.Builder.start("entity", getPath(ModEntityTypes.BRACHIOSAURUS_NECK.get()))
    .addLocale(Locale.EN_US, "Brachiosaurus")
    .build();
    public static final Translation CAPE_PIRATE = Translation.Builder.start("entity", getPath(ModEntityTypes.CAPE_PIRATE_SKELETON.get()))
    .addLocale(Locale.EN_US, "Cape Pirate Skeleton")
    .build();
    public static final Translation CAPTAIN_PIRATE = Translation.Builder.start("entity", getPath(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get()))
    .addLocale(Locale.EN_US, "Captain Pirate Skeleton")
    .build();
    public static final Translation CHIEFTAIN = Translation.Builder.start("entity", getPath(ModEntityTypes.CHIEFTAN.get()))
    .addLocale(Locale.EN_US, "Chieftain")
    .build();
    public static final Translation CORRUPTED_DOG_SKELETON = Translation.Builder.start("entity", getPath(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get()))
    .addLocale(Locale.EN_US, "Corrupted Dog Skeleton")
    .build();
    public static final Translation CORRUPTED_FOUR_ARMS = Translation.Builder.start("entity", getPath(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get()))
    .addLocale(Locale.EN_US, "Corrupted Four Arms Skeleton")
    .build();
    public static final Translation CORRUPTED_TALL_SKELETON = Translation.Builder.start("entity", getPath(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get()))
    .addLocale(Locale.EN_US, "Corrupted Tall Skeleton")
    .build();
    public static final Translation CROCODILE = Translation.Builder.start("entity", getPath(ModEntityTypes.CROCODILE.get()))
    .addLocale(Locale.EN_US, "Crocodile")
    .build();
    public static final Translation DARK_KNIGHTS = Translation.Builder.start("entity", getPath(ModEntityTypes.DARK_KNIGHTS.get()))
    .addLocale(Locale.EN_US, "Dark Knight")
    .build();
    public static final Translation DEATH_KNIGHTS = Translation.Builder.start("entity", getPath(ModEntityTypes.DEATH_KNIGHTS.get()))
    .addLocale(Locale.EN_US, "Death Knight")
    .build();
    public static final Translation DEMON_GOAT = Translation.Builder.start("entity", getPath(ModEntityTypes.DEMON_GOAT.get()))
    .addLocale(Locale.EN_US, "Demon Goat")
    .build();
    public static final Translation DESERT_SPIDER = Translation.Builder.start("entity", getPath(ModEntityTypes.DESERT_SPIDER.get()))
    .addLocale(Locale.EN_US, "Desert Spider")
    .build();
    public static final Translation DIRE_WEREWOLF = Translation.Builder.start("entity", getPath(ModEntityTypes.DIRE_WEREWOLF.get()))
    .addLocale(Locale.EN_US, "Dire Werewolf")
    .build();
    public static final Translation DOG_SKELETON = Translation.Builder.start("entity", getPath(ModEntityTypes.DOG_SKELETON_ENTITY.get()))
    .addLocale(Locale.EN_US, "Dog Skeleton")
    .build();
    public static final Translation ENDERMAN_T1 = Translation.Builder.start("entity", getPath(ModEntityTypes.ENDERMAN_T1.get()))
    .addLocale(Locale.EN_US, "Enderman T1")
    .build();
    public static final Translation ENDERMAN_T2 = Translation.Builder.start("entity", getPath(ModEntityTypes.ENDERMAN_T2.get()))
    .addLocale(Locale.EN_US, "Enderman T2")
    .build();
    public static final Translation FIREDRAGON = Translation.Builder.start("entity", getPath(ModEntityTypes.FIREDRAGON.get()))
    .addLocale(Locale.EN_US, "Fire Dragon")
    .build();
    public static final Translation FOUR_ARMS = Translation.Builder.start("entity", getPath(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()))
    .addLocale(Locale.EN_US, "Four Arms Skeleton")
    .build();
    public static final Translation FROZEN_SPIDER = Translation.Builder.start("entity", getPath(ModEntityTypes.FROZEN_SPIDER.get()))
    .addLocale(Locale.EN_US, "Frozen Spider")
    .build();
    public static final Translation GARBAGE = Translation.Builder.start("entity", getPath(ModEntityTypes.GARBAGE.get()))
    .addLocale(Locale.EN_US, "Garbage")
    .build();
    public static final Translation GIANT = Translation.Builder.start("entity", getPath(ModEntityTypes.GIANT.get()))
    .addLocale(Locale.EN_US, "Giant")
    .build();
    public static final Translation GIANT_SPIDER = Translation.Builder.start("entity", getPath(ModEntityTypes.GIANT_SPIDER.get()))
    .addLocale(Locale.EN_US, "Giant Spider")
    .build();
    public static final Translation GRYPHON = Translation.Builder.start("entity", getPath(ModEntityTypes.GRYPHON.get()))
    .addLocale(Locale.EN_US, "Gryphon")
    .build();
    public static final Translation ICEDRAGON = Translation.Builder.start("entity", getPath(ModEntityTypes.ICEDRAGON.get()))
    .addLocale(Locale.EN_US, "Ice Dragon")
    .build();
    public static final Translation KILLER_SQUID = Translation.Builder.start("entity", getPath(ModEntityTypes.KILLER_SQUID.get()))
    .addLocale(Locale.EN_US, "Killer Squid")
    .build();
    public static final Translation KILLER_WHALE = Translation.Builder.start("entity", getPath(ModEntityTypes.KILLER_WHALE.get()))
    .addLocale(Locale.EN_US, "Killer Whale")
    .build();
    public static final Translation LASER_SHARK = Translation.Builder.start("entity", getPath(ModEntityTypes.LASER_SHARK.get()))
    .addLocale(Locale.EN_US, "Laser Shark")
    .build();
    public static final Translation LEPRECHAUN = Translation.Builder.start("entity", getPath(ModEntityTypes.LEPRECHAUN.get()))
    .addLocale(Locale.EN_US, "Leprechaun")
    .build();
    public static final Translation MERMAN_SOLDIER = Translation.Builder.start("entity", getPath(ModEntityTypes.MERMAN_SOLDIER.get()))
    .addLocale(Locale.EN_US, "Merman Soldier")
    .build();
    public static final Translation MERPEOPLE = Translation.Builder.start("entity", getPath(ModEntityTypes.MERPEOPLE.get()))
    .addLocale(Locale.EN_US, "Merpeople")
    .build();
    public static final Translation MIKE = Translation.Builder.start("entity", getPath(ModEntityTypes.MIKE.get()))
    .addLocale(Locale.EN_US, "Mike")
    .build();
    public static final Translation MINI_SPIDER = Translation.Builder.start("entity", getPath(ModEntityTypes.MINI_SPIDER.get()))
    .addLocale(Locale.EN_US, "Mini Spider")
    .build();
    public static final Translation MINOTAUR = Translation.Builder.start("entity", getPath(ModEntityTypes.MINOTAUR.get()))
    .addLocale(Locale.EN_US, "Minotaur")
    .build();
    public static final Translation RHYNO = Translation.Builder.start("entity", getPath(ModEntityTypes.RHYNO.get()))
    .addLocale(Locale.EN_US, "Rhyno")
    .build();
    public static final Translation SABERTOOTH_TIGER = Translation.Builder.start("entity", getPath(ModEntityTypes.SABERTOOTH_TIGER.get()))
    .addLocale(Locale.EN_US, "Sabertooth Tiger")
    .build();
    /**
     * WORM_BODY and WORM_HEAD come from two entity types with separate keys. Each is given the
     * English text Worm Body.
     */
    public static final Translation WORM_BODY = Translation.Builder.start("entity", getPath(ModEntityTypes.WORM_BODY.get()))
    .addLocale(Locale.EN_US, "Worm Body")
    .build();
    public static final Translation WORM_HEAD = Translation.Builder.start("entity", getPath(ModEntityTypes.WORM_HEAD.get()))
    .addLocale(Locale.EN_US, "Worm Body")
    .build();
    public static final Translation SHARK = Translation.Builder.start("entity", getPath(ModEntityTypes.SHARK.get()))
    .addLocale(Locale.EN_US, "Shark")
    .build();
    public static final Translation SKELETON_CYCLOPS = Translation.Builder.start("entity", getPath(ModEntityTypes.SKELETON_CYCLOPS.get()))
    .addLocale(Locale.EN_US, "Skeleton Cyclops")
    .build();
    public static final Translation SMALL_PIRANHA = Translation.Builder.start("entity", getPath(ModEntityTypes.SMALL_PIRANHA.get()))
    .addLocale(Locale.EN_US, "Small Piranha")
    .build();
    public static final Translation SMALL_PIRATE = Translation.Builder.start("entity", getPath(ModEntityTypes.SMALL_PIRATE_SKELETON.get()))
    .addLocale(Locale.EN_US, "Small Pirate")
    .build();
    public static final Translation TALL_SKELETON = Translation.Builder.start("entity", getPath(ModEntityTypes.TALL_SKELETON_ENTITY.get()))
    .addLocale(Locale.EN_US, "Tall Skeleton")
    .build();
    public static final Translation TENTACLES_PIRATE = Translation.Builder.start("entity", getPath(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get()))
    .addLocale(Locale.EN_US, "Tentacles Pirate")
    .build();
    public static final Translation THUNDERDRAGON = Translation.Builder.start("entity", getPath(ModEntityTypes.THUNDERDRAGON.get()))
    .addLocale(Locale.EN_US, "Thunder Dragon")
    .build();
    public static final Translation TREX = Translation.Builder.start("entity", getPath(ModEntityTypes.TREX.get()))
    .addLocale(Locale.EN_US, "T-Rex")
    .build();
    public static final Translation TRICERATOPS = Translation.Builder.start("entity", getPath(ModEntityTypes.TRICERATOPS.get()))
    .addLocale(Locale.EN_US, "Triceratops")
    .build();
    public static final Translation ULTRAFIRE = Translation.Builder.start("entity", getPath(ModEntityTypes.ULTRAFIREDRAGON.get()))
    .addLocale(Locale.EN_US, "Ultra Fire Dragon")
    .build();
    public static final Translation UNDERLING = Translation.Builder.start("entity", getPath(ModEntityTypes.UNDERLING.get()))
    .addLocale(Locale.EN_US, "Underling")
    .build();
    public static final Translation VAMPIRE_PIRATE = Translation.Builder.start("entity", getPath(ModEntityTypes.VAMPIRE_PIRATE.get()))
    .addLocale(Locale.EN_US, "Vampire Pirate")
    .build();
    public static final Translation VELOCIRAPTOR = Translation.Builder.start("entity", getPath(ModEntityTypes.VELOCIRAPTOR.get()))
    .addLocale(Locale.EN_US, "Velociraptor")
    .build();
    public static final Translation WEREWOLF = Translation.Builder.start("entity", getPath(ModEntityTypes.WEREWOLF.get()))
    .addLocale(Locale.EN_US, "Werewolf")
    .build();
    public static final Translation YETI = Translation.Builder.start("entity", getPath(ModEntityTypes.YETI.get()))
    .addLocale(Locale.EN_US, "Yeti")
    .build();
    public static final Translation ZEBRA = Translation.Builder.start("entity", getPath(ModEntityTypes.ZEBRA.get()))
    .addLocale(Locale.EN_US, "Zebra")
    .build();

    /**
     * Effect names take their whole key from the effect through start(MobEffect, false), so no
     * nmcmobs or category segment is added. Each entry calls get() on a ModEffects entry, so the
     * effects must be available during class initialization, like the other registries.
     */
    public static final Translation AOE_EFFECT = Translation.Builder.start(ModEffects.AOE_BLAST.get(), false)
    .addLocale(Locale.EN_US, "AOE Blast")
    .build();
    /**
     * The English text for BLEEDING is Slowly Losing Health. As with every effect entry, the key
     * comes from the effect's m_19481_ value, not from the field name.
     */
    public static final Translation BLEEDING = Translation.Builder.start(ModEffects.BLEEDING.get(), false)
    .addLocale(Locale.EN_US, "Slowly Losing Health")
    .build();
    public static final Translation AOE_ELECTRIC = Translation.Builder.start(ModEffects.AOE_ELECTRIC.get(), false)
    .addLocale(Locale.EN_US, "AOE Electric")
    .build();
    public static final Translation IMMOBILITY = Translation.Builder.start(ModEffects.IMMOBILITY.get(), false)
    .addLocale(Locale.EN_US, "Immobility")
    .build();
    public static final Translation INK_BLINDNESS = Translation.Builder.start(ModEffects.INK_BLINDNESS.get(), false)
    .addLocale(Locale.EN_US, "Ink Blindness")
    .build();
    public static final Translation CAT_LOVER = Translation.Builder.start(ModEffects.CAT_LOVER.get(), false)
    .addLocale(Locale.EN_US, "Cat Lover")
    .build();
    public static final Translation PISHED_AS_A_FART = Translation.Builder.start(ModEffects.PISHED_AS_A_FART.get(), false)
    .addLocale(Locale.EN_US, "Pished as a Fart")
    .build();
    public static final Translation WHATS_THAT_SMELL = Translation.Builder.start(ModEffects.WHATS_THAT_SMELL.get(), false)
    .addLocale(Locale.EN_US, "What's that smell?")
    .build();
    public static final Translation ROT_OF_MOLD = Translation.Builder.start(ModEffects.ROT_OF_MOLD.get(), false)
    .addLocale(Locale.EN_US, "Rot of Mold")
    .build();
    /**
     * YOHOHO_1 to YOHOHO_3 read three separate effects, each with its own key and text. Their
     * descriptions further down get the same keys plus .description.
     */
    public static final Translation YOHOHO_1 = Translation.Builder.start(ModEffects.YOHOHO_1.get(), false)
    .addLocale(Locale.EN_US, "Yohoho 1")
    .build();
    public static final Translation YOHOHO_2 = Translation.Builder.start(ModEffects.YOHOHO_2.get(), false)
    .addLocale(Locale.EN_US, "Yohoho 2")
    .build();
    public static final Translation YOHOHO_3 = Translation.Builder.start(ModEffects.YOHOHO_3.get(), false)
    .addLocale(Locale.EN_US, "Yohoho 3")
    .build();

    /**
     * Effect descriptions pass true, which appends .description to the effect's own value. If that
     * value were effect.x, the key would be effect.x.description, so each name and its description
     * stay distinct even though both come from one effect.
     */
    public static final Translation CAT_LOVER_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.CAT_LOVER.get(), true)
    .addLocale(Locale.EN_US, "A friend of the felines.")
    .build();
    public static final Translation AOE_BLAST_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.AOE_BLAST.get(), true)
    .addLocale(Locale.EN_US, "You are losing health fast here.")
    .build();
    public static final Translation BLEEDING_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.BLEEDING.get(), true)
    .addLocale(Locale.EN_US, "You are losing health fast. Eat something to recuperate.")
    .build();
    public static final Translation AOE_ELECTRIC_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.AOE_ELECTRIC.get(), true)
    .addLocale(Locale.EN_US, "Slight electric tingles pass through you. You are vulnerable to thunder attacks.")
    .build();
    public static final Translation IMMOBILITY_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.IMMOBILITY.get(), true)
    .addLocale(Locale.EN_US, "You cannot move.")
    .build();
    public static final Translation INK_BLINDNESS_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.INK_BLINDNESS.get(), true)
    .addLocale(Locale.EN_US, "You cannot see... for a while!")
    .build();
    public static final Translation PISHED_AS_A_FART_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.PISHED_AS_A_FART.get(), true)
    .addLocale(Locale.EN_US, "You're not feeling very well.")
    .build();
    public static final Translation WHATS_THAT_SMELL_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.WHATS_THAT_SMELL.get(), true)
    .addLocale(Locale.EN_US, "The putrid smell decreases your movement speed. Stay away from the source.")
    .build();
    public static final Translation ROT_OF_MOLD_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.ROT_OF_MOLD.get(), true)
    .addLocale(Locale.EN_US, "A powerful corruption takes over you. You are one step away from death. Nothing can take away this corruption.")
    .build();
    public static final Translation YOHOHO_1_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.YOHOHO_1.get(), true)
    .addLocale(Locale.EN_US, "Your vision is blurry and you cannot walk very well. Avoid getting hit more.")
    .build();
    public static final Translation YOHOHO_2_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.YOHOHO_2.get(), true)
    .addLocale(Locale.EN_US, "Your vision is messed up and you cannot find your footing. Avoid getting hit more.")
    .build();
    public static final Translation YOHOHO_3_EFFECT_DESCRIPTION = Translation.Builder.start(ModEffects.YOHOHO_3.get(), true)
    .addLocale(Locale.EN_US, "You can barely seen anything. Getting hit once more could be fatal.")
    .build();

    /**
     * Keys from here on come from start(String) with literal paths, such as
     * nmcmobs.garbage_ambient. Nothing ties them to a registry, so changing a path string here
     * changes the key without any compile-time check.
     */
    public static final Translation GARBAGE_GROAN = Translation.Builder.start("garbage_ambient")
    .addLocale(Locale.EN_US, "Garbage groans")
    .build();
    public static final Translation GARBAGE_ATTACK = Translation.Builder.start("garbage_attack")
    .addLocale(Locale.EN_US, "Garbage punches")
    .build();
    public static final Translation GARBAGE_DEAD = Translation.Builder.start("garbage_dead")
    .addLocale(Locale.EN_US, "Garbage dies")
    .build();
    public static final Translation GARBAGE_HURT = Translation.Builder.start("garbage_hurt")
    .addLocale(Locale.EN_US, "Garbage is hurt")
    .build();
    /**
     * Many entries share the text Footsteps. That is allowed, because add() only rejects repeated
     * keys, and each path here is different.
     */
    public static final Translation GARBAGE_FOOTSTEPS = Translation.Builder.start("garbage_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation GIANT_SPIDER_ATTACK = Translation.Builder.start("giant_spider_bite")
    .addLocale(Locale.EN_US, "Giant Spider bites")
    .build();
    public static final Translation GIANT_SPIDER_DEAD = Translation.Builder.start("giant_spider_death")
    .addLocale(Locale.EN_US, "Giant Spider dies")
    .build();
    public static final Translation GIANT_SPIDER_HURT = Translation.Builder.start("giant_spider_hurt")
    .addLocale(Locale.EN_US, "Giant Spider is hurt")
    .build();
    public static final Translation GIANT_SPIDER_AMP = Translation.Builder.start("giant_spider_amp")
    .addLocale(Locale.EN_US, "")
    .build();
    public static final Translation GIANT_SPIDER_SPIT = Translation.Builder.start("giant_spider_spit")
    .addLocale(Locale.EN_US, "Giant Spider spits")
    .build();
    public static final Translation GIANT_SPIDER_WALKING = Translation.Builder.start("giant_spider_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation ICICLE_SHATTER = Translation.Builder.start("icicle_shatter")
    .addLocale(Locale.EN_US, "Icicle shatters")
    .build();
    public static final Translation SPIDER_FOOTSTEPS_DESERT = Translation.Builder.start("spider_footstep_desert")
    .addLocale(Locale.EN_US, "Footsteps in sand")
    .build();
    public static final Translation SPIDER_FOOTSTEPS_ICE = Translation.Builder.start("spider_footstep_ice")
    .addLocale(Locale.EN_US, "Footsteps in ice")
    .build();
    public static final Translation SPIDER_FROZEN_ATTACK = Translation.Builder.start("spider_frozen_attack")
    .addLocale(Locale.EN_US, "")
    .build();
    public static final Translation SPIDER_FROZEN_WEB = Translation.Builder.start("spider_frozen_web")
    .addLocale(Locale.EN_US, "Spider shoots frozen web")
    .build();
    public static final Translation SPIDER_FROZEN_ICICLE = Translation.Builder.start("spider_shoot_icicle")
    .addLocale(Locale.EN_US, "Spider shoots icicle")
    .build();
    public static final Translation SPIDER_LEAP = Translation.Builder.start("spider_leap")
    .addLocale(Locale.EN_US, "Spider leaps")
    .build();
    public static final Translation SPIDER_HURT = Translation.Builder.start("spider_hurt")
    .addLocale(Locale.EN_US, "Spider is hurt")
    .build();
    public static final Translation SPIDER_SUMMON = Translation.Builder.start("spider_summon_mini_spiders")
    .addLocale(Locale.EN_US, "Spider summons Mini-Spiders")
    .build();
    /**
     * The werewolf keys are nmcmobs.werewolf_ followed by bite, idle, hurt, howl, footstep, death
     * and claw. They are separate from the dire werewolf keys, whose paths start with a different
     * prefix.
     */
    public static final Translation WEREWOLF_BITE = Translation.Builder.start("werewolf_bite")
    .addLocale(Locale.EN_US, "Werewolf bites")
    .build();
    public static final Translation WEREWOLF_IDLE = Translation.Builder.start("werewolf_idle")
    .addLocale(Locale.EN_US, "Werewolf growls")
    .build();
    public static final Translation WEREWOLF_HURT = Translation.Builder.start("werewolf_hurt")
    .addLocale(Locale.EN_US, "Werewolf is hurt")
    .build();
    public static final Translation WEREWOLF_HOWL = Translation.Builder.start("werewolf_howl")
    .addLocale(Locale.EN_US, "Werewolf howls")
    .build();
    public static final Translation WEREWOLF_FOOTSTEP = Translation.Builder.start("werewolf_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation WEREWOLF_DEATH = Translation.Builder.start("werewolf_death")
    .addLocale(Locale.EN_US, "Werewolf dies")
    .build();
    public static final Translation WEREWOLF_CLAW = Translation.Builder.start("werewolf_claw")
    .addLocale(Locale.EN_US, "Werewolf swipes")
    .build();

    /**
     * The chieftain constants use paths spelled chieftan_..., so the keys follow that literal
     * spelling, such as nmcmobs.chieftan_ambient. The CHIEFTAIN field names have no effect on the
     * key.
     */
    public static final Translation CHIEFTAIN_AMBIENT = Translation.Builder.start("chieftan_ambient")
    .addLocale(Locale.EN_US, "Chieftain grunts")
    .build();
    public static final Translation CHIEFTAIN_CALL_START = Translation.Builder.start("chieftan_call_start")
    .addLocale(Locale.EN_US, "Chieftain calls for reinforcements")
    .build();
    public static final Translation CHIEFTAIN_CALL_LOOP = Translation.Builder.start("chieftan_call_loop")
    .addLocale(Locale.EN_US, "")
    .build();
    public static final Translation CHIEFTAIN_DEATH = Translation.Builder.start("chieftan_death")
    .addLocale(Locale.EN_US, "Chieftain dies")
    .build();
    public static final Translation CHIEFTAIN_FOOTSTEPS = Translation.Builder.start("chieftan_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation CHIEFTAIN_HURT = Translation.Builder.start("chieftan_hurt")
    .addLocale(Locale.EN_US, "Chieftain is hurt")
    .build();
    /**
     * Each minotaur attack variant has its own constant and path, so the path minotaur_attack_jab
     * gives nmcmobs.minotaur_attack_jab. The charge entry's path is minotaur_charge_loop, while
     * its field name is MINOTAUR_CHARGE.
     */
    public static final Translation MINOTAUR_AMBIENT = Translation.Builder.start("minotaur_ambient")
    .addLocale(Locale.EN_US, "Minotaur growls")
    .build();
    public static final Translation MINOTAUR_JAB = Translation.Builder.start("minotaur_attack_jab")
    .addLocale(Locale.EN_US, "Minotaur jabs")
    .build();
    public static final Translation MINOTAUR_OVERHEAD = Translation.Builder.start("minotaur_attack_overhead")
    .addLocale(Locale.EN_US, "Minotaur slams its axe down")
    .build();
    public static final Translation MINOTAUR_SLASH = Translation.Builder.start("minotaur_attack_slash")
    .addLocale(Locale.EN_US, "Minotaur slashes")
    .build();
    public static final Translation MINOTAUR_SPIN = Translation.Builder.start("minotaur_attack_spin")
    .addLocale(Locale.EN_US, "Minotaur is spin attacking")
    .build();
    public static final Translation MINOTAUR_CHARGE = Translation.Builder.start("minotaur_charge_loop")
    .addLocale(Locale.EN_US, "Minotaur is stomping")
    .build();
    public static final Translation MINOTAUR_DEATH = Translation.Builder.start("minotaur_death")
    .addLocale(Locale.EN_US, "Minotaur dies")
    .build();
    public static final Translation MINOTAUR_HURT = Translation.Builder.start("minotaur_hurt")
    .addLocale(Locale.EN_US, "Minotaur is hurt")
    .build();
    public static final Translation MINOTAUR_WALK = Translation.Builder.start("minotaur_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation UNDERLING_AMBIENT = Translation.Builder.start("underlings_ambient")
    .addLocale(Locale.EN_US, "Underling mumbles")
    .build();
    public static final Translation UNDERLING_DEATH = Translation.Builder.start("underlings_death")
    .addLocale(Locale.EN_US, "Underling dies")
    .build();
    public static final Translation UNDERLING_HURT = Translation.Builder.start("underlings_hurt")
    .addLocale(Locale.EN_US, "Underling is hurt")
    .build();
    public static final Translation UNDERLING_FOOTSTEPS = Translation.Builder.start("underlings_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation VAMPIRE_PIRATE_AMBIENT = Translation.Builder.start("vampire_pirate_ambient")
    .addLocale(Locale.EN_US, "Vampire Pirate gasping")
    .build();
    public static final Translation VAMPIRE_PIRATE_ATTACK = Translation.Builder.start("vampire_pirate_attack")
    .addLocale(Locale.EN_US, "")
    .build();
    public static final Translation VAMPIRE_PIRATE_DEATH = Translation.Builder.start("vampire_pirate_death")
    .addLocale(Locale.EN_US, "Vampire Pirate dies")
    .build();
    public static final Translation VAMPIRE_PIRATE_HURT = Translation.Builder.start("vampire_pirate_hurt")
    .addLocale(Locale.EN_US, "Vampire Pirate is hurt")
    .build();
    public static final Translation VAMPIRE_PIRATE_FOOTSTEPS = Translation.Builder.start("vampire_pirate_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    /**
     * Three skeleton groups follow one pattern: ambient, death, hurt, walking, block, stab and
     * swing. The four-arms block, stab and swing paths include an attack_ segment that the dog and
     * tall skeleton paths lack, and the ambient text Bones rattle repeats across all three groups.
     */
    public static final Translation FOUR_ARM_SKELETON_AMBIENT = Translation.Builder.start("four_arms_skeleton_ambient")
    .addLocale(Locale.EN_US, "Bones rattle")
    .build();
    public static final Translation FOUR_ARM_SKELETON_DEATH = Translation.Builder.start("four_arms_skeleton_death")
    .addLocale(Locale.EN_US, "Four Arm Skeleton dies")
    .build();
    public static final Translation FOUR_ARM_SKELETON_HURT = Translation.Builder.start("four_arms_skeleton_hurt")
    .addLocale(Locale.EN_US, "Four Arm Skeleton is hurt")
    .build();
    public static final Translation FOUR_ARM_SKELETON_WALKING = Translation.Builder.start("four_arms_skeleton_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation FOUR_ARM_SKELETON_BLOCK = Translation.Builder.start("four_arms_skeleton_attack_block")
    .addLocale(Locale.EN_US, "Four Arm Skeleton blocks")
    .build();
    public static final Translation FOUR_ARM_SKELETON_STAB = Translation.Builder.start("four_arms_skeleton_attack_stab")
    .addLocale(Locale.EN_US, "Four Arm Skeleton stabs")
    .build();
    public static final Translation FOUR_ARM_SKELETON_SWING = Translation.Builder.start("four_arms_skeleton_attack_swing")
    .addLocale(Locale.EN_US, "Four Arm Skeleton swings")
    .build();
    public static final Translation DOG_SKELETON_AMBIENT = Translation.Builder.start("dog_skeleton_ambient")
    .addLocale(Locale.EN_US, "Bones rattle")
    .build();
    public static final Translation DOG_SKELETON_DEATH = Translation.Builder.start("dog_skeleton_death")
    .addLocale(Locale.EN_US, "Dog Skeleton dies")
    .build();
    public static final Translation DOG_SKELETON_HURT = Translation.Builder.start("dog_skeleton_hurt")
    .addLocale(Locale.EN_US, "Dog Skeleton is hurt")
    .build();
    public static final Translation DOG_SKELETON_FOOTSTEPS = Translation.Builder.start("dog_skeleton_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation DOG_SKELETON_BLOCK = Translation.Builder.start("dog_skeleton_block")
    .addLocale(Locale.EN_US, "Dog Skeleton blocks")
    .build();
    public static final Translation DOG_SKELETON_STAB = Translation.Builder.start("dog_skeleton_stab")
    .addLocale(Locale.EN_US, "Dog Skeleton stabs")
    .build();
    public static final Translation DOG_SKELETON_SWING = Translation.Builder.start("dog_skeleton_swing")
    .addLocale(Locale.EN_US, "Dog Skeleton swings")
    .build();
    public static final Translation TALL_SKELETON_AMBIENT = Translation.Builder.start("tall_skeleton_ambient")
    .addLocale(Locale.EN_US, "Bones rattle")
    .build();
    public static final Translation TALL_SKELETON_DEATH = Translation.Builder.start("tall_skeleton_death")
    .addLocale(Locale.EN_US, "Tall Skeleton dies")
    .build();
    public static final Translation TALL_SKELETON_HURT = Translation.Builder.start("tall_skeleton_hurt")
    .addLocale(Locale.EN_US, "Tall Skeleton is hurt")
    .build();
    public static final Translation TALL_SKELETON_WALKING = Translation.Builder.start("tall_skeleton_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation TALL_SKELETON_BLOCK = Translation.Builder.start("tall_skeleton_block")
    .addLocale(Locale.EN_US, "Tall Skeleton blocks")
    .build();
    public static final Translation TALL_SKELETON_STAB = Translation.Builder.start("tall_skeleton_stab")
    .addLocale(Locale.EN_US, "Tall Skeleton stabs")
    .build();
    public static final Translation TALL_SKELETON_SWING = Translation.Builder.start("tall_skeleton_swing")
    .addLocale(Locale.EN_US, "Tall Skeleton swing")
    .build();
    public static final Translation BOAR_AMBIENT = Translation.Builder.start("boar_ambient")
    .addLocale(Locale.EN_US, "Boar grunts")
    .build();
    public static final Translation BOAR_DEATH = Translation.Builder.start("boar_death")
    .addLocale(Locale.EN_US, "Boar dies")
    .build();
    public static final Translation BOAR_HURT = Translation.Builder.start("boar_hurt")
    .addLocale(Locale.EN_US, "Boar is hurt")
    .build();
    public static final Translation BOAR_WALKING = Translation.Builder.start("boar_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation BOAR_ATTACK = Translation.Builder.start("boar_attack")
    .addLocale(Locale.EN_US, "")
    .build();

    /**
     * The dire werewolf paths are spelled direwerwolf_..., so the keys read
     * nmcmobs.direwerwolf_bite and so on. The field names use DIREWEREWOLF, and only the path
     * strings reach the key.
     */
    public static final Translation DIREWEREWOLF_BITE = Translation.Builder.start("direwerwolf_bite")
    .addLocale(Locale.EN_US, "Dire-Werewolf bites")
    .build();
    public static final Translation DIREWEREWOLF_EAT = Translation.Builder.start("direwerwolf_eat")
    .addLocale(Locale.EN_US, "Dire-Werewolf eats")
    .build();
    public static final Translation DIREWEREWOLF_HOWL = Translation.Builder.start("direwerwolf_howl")
    .addLocale(Locale.EN_US, "Dire-Werewolf howls")
    .build();
    public static final Translation DIREWEREWOLF_IDLE = Translation.Builder.start("direwerwolf_idle")
    .addLocale(Locale.EN_US, "Dire-Werewolf growls")
    .build();
    public static final Translation DIREWEREWOLF_LANDING = Translation.Builder.start("direwerwolf_landing")
    .addLocale(Locale.EN_US, "Dire-Werewolf lands")
    .build();
    public static final Translation DIREWEREWOLF_LEAPS = Translation.Builder.start("direwerwolf_leap")
    .addLocale(Locale.EN_US, "Dire-Werewolf leaps")
    .build();
    public static final Translation DIREWEREWOLF_FIERY_GROWL = Translation.Builder.start("direwerwolf_fire_growl")
    .addLocale(Locale.EN_US, "Dire-Werewolf growls")
    .build();
    public static final Translation DIREWEREWOLF_ON_FIRE = Translation.Builder.start("direwerwolf_on_fire")
    .addLocale(Locale.EN_US, "Dire-Werewolf is burning")
    .build();
    public static final Translation DIREWEREWOLF_FIERY_FOOTSTEPS = Translation.Builder.start("direwerwolf_on_fire_walk")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation DIREWEREWOLF_PUNCH = Translation.Builder.start("direwerwolf_punch")
    .addLocale(Locale.EN_US, "Dire-Werewolf punches")
    .build();
    public static final Translation DIREWEREWOLF_PUNCH_RELENTLESS = Translation.Builder.start("direwerwolf_punch_relentless")
    .addLocale(Locale.EN_US, "")
    .build();
    public static final Translation DIREWEREWOLF_STOMPS = Translation.Builder.start("direwerwolf_stomp")
    .addLocale(Locale.EN_US, "Dire-Werewolf stomps")
    .build();
    /**
     * The path is direwerwolf_stuck_lightning, while the field name says STRUCK_LIGHTNING. The key
     * uses the path exactly as written.
     */
    public static final Translation DIREWEREWOLF_STRUCK_LIGHTNING = Translation.Builder.start("direwerwolf_stuck_lightning")
    .addLocale(Locale.EN_US, "")
    .build();
    public static final Translation DIREWEREWOLF_FOOTSTEPS = Translation.Builder.start("direwerwolf_walk")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation DIREWEREWOLF_SMELL_BLOOD = Translation.Builder.start("direwerwolf_smell_blood")
    .addLocale(Locale.EN_US, "Dire-Werewolf sniffs at blood")
    .build();
    public static final Translation DIREWEREWOLF_SWIPE = Translation.Builder.start("direwerwolf_swipe")
    .addLocale(Locale.EN_US, "Dire-Werewolf swipes")
    .build();
    public static final Translation DIREWEREWOLF_HURT = Translation.Builder.start("direwerwolf_hurt")
    .addLocale(Locale.EN_US, "Dire-Werewolf is hurt")
    .build();
    public static final Translation DIREWEREWOLF_DEATH = Translation.Builder.start("direwerwolf_death")
    .addLocale(Locale.EN_US, "Dire-Werewolf dies")
    .build();
    public static final Translation DIREWEREWOLF_BLOOD_LUST = Translation.Builder.start("direwerwolf_blood_lust")
    .addLocale(Locale.EN_US, "Dire-Werewolf lusts for blood")
    .build();

    /**
     * The dragon keys here start with nmcmobs.dragon_. The thunder dragon entries that follow use
     * a thunder_dragon_ prefix, so the two groups never share a key even where the suffix, such as
     * death or growl, is the same.
     */
    public static final Translation DRAGON_DEATH = Translation.Builder.start("dragon_death")
    .addLocale(Locale.EN_US, "Dragon dies")
    .build();
    public static final Translation DRAGON_STEP = Translation.Builder.start("dragon_step")
    .addLocale(Locale.EN_US, "stomping")
    .build();
    public static final Translation DRAGON_HURT = Translation.Builder.start("dragon_hurt")
    .addLocale(Locale.EN_US, "Dragon hurts")
    .build();
    public static final Translation DRAGON_GROWL = Translation.Builder.start("dragon_growl")
    .addLocale(Locale.EN_US, "Dragon growls")
    .build();
    public static final Translation DRAGON_BITE = Translation.Builder.start("dragon_bite")
    .addLocale(Locale.EN_US, "Dragon bites")
    .build();
    public static final Translation DRAGON_TAIL_SWIPE = Translation.Builder.start("dragon_tail_swipe")
    .addLocale(Locale.EN_US, "Dragon tail swipes")
    .build();
    /**
     * The field DRAGON_WING_FLIP uses the path dragon_wing_flap, so its key is
     * nmcmobs.dragon_wing_flap.
     */
    public static final Translation DRAGON_WING_FLIP = Translation.Builder.start("dragon_wing_flap")
    .addLocale(Locale.EN_US, "Dragon wings flapping")
    .build();
    public static final Translation DRAGON_FIREBALL_WEAPON = Translation.Builder.start("dragon_fireball_whoosh")
    .addLocale(Locale.EN_US, "Dragon fireball woosh")
    .build();
    public static final Translation DRAGON_FIREBALL_IMPACT = Translation.Builder.start("dragon_fireball_impact")
    .addLocale(Locale.EN_US, "Dragon fireball impacts")
    .build();
    public static final Translation THUNDER_DRAGON_DEATH = Translation.Builder.start("thunder_dragon_death")
    .addLocale(Locale.EN_US, "Thunder dragon dies")
    .build();
    public static final Translation THUNDER_DRAGON_STEP = Translation.Builder.start("thunder_dragon_step")
    .addLocale(Locale.EN_US, "stomping")
    .build();
    public static final Translation THUNDER_DRAGON_GROWL = Translation.Builder.start("thunder_dragon_growl")
    .addLocale(Locale.EN_US, "Thunder dragon growls")
    .build();
    public static final Translation THUNDER_DRAGON_SUMMON_THUNDER_SCREECH = Translation.Builder.start("thunder_dragon_summon_thunder_screech")
    .addLocale(Locale.EN_US, "Dragon summons thunder screech")
    .build();
    public static final Translation THUNDER_DRAGON_WING_FLAP = Translation.Builder.start("thunder_dragon_wing_flap")
    .addLocale(Locale.EN_US, "Thunder dragon wings flapping")
    .build();

    /**
     * The zombie_boyfriend paths have English text that uses the same display name as the MIKE
     * entity entry. The keys start with nmcmobs.zombie_boyfriend_.
     */
    public static final Translation ZOMBIE_BOYFRIEND_AMBIENT = Translation.Builder.start("zombie_boyfriend_ambient")
    .addLocale(Locale.EN_US, "Mike groans")
    .build();
    public static final Translation ZOMBIE_BOYFRIEND_GREET = Translation.Builder.start("zombie_boyfriend_greet")
    .addLocale(Locale.EN_US, "Mike greets you")
    .build();
    public static final Translation ZOMBIE_BOYFRIEND_ATTACK = Translation.Builder.start("zombie_boyfriend_attack")
    .addLocale(Locale.EN_US, "")
    .build();

    public static final Translation BEAR_AMBIENT = Translation.Builder.start("bear_ambient")
    .addLocale(Locale.EN_US, "Bear growls")
    .build();
    public static final Translation BEAR_DEATH = Translation.Builder.start("bear_death")
    .addLocale(Locale.EN_US, "Bear dies")
    .build();
    public static final Translation BEAR_HURT = Translation.Builder.start("bear_hurt")
    .addLocale(Locale.EN_US, "Bear hurts")
    .build();
    public static final Translation BEAR_WALKING = Translation.Builder.start("bear_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    /**
     * The field BEAR_ATTACK_BITE reads the path bear_attack_claw, and its text mentions a claw
     * swipe. The key follows the path.
     */
    public static final Translation BEAR_ATTACK_BITE = Translation.Builder.start("bear_attack_claw")
    .addLocale(Locale.EN_US, "Bear claw swipes")
    .build();

    /**
     * The bear cub keys use the bear_cub_ prefix, which keeps them apart from the bear_ keys just
     * above.
     */
    public static final Translation BEAR_CUB_AMBIENT = Translation.Builder.start("bear_cub_ambient")
    .addLocale(Locale.EN_US, "BBear-Cub growls")
    .build();
    public static final Translation BEAR_CUB_DEATH = Translation.Builder.start("bear_cub_death")
    .addLocale(Locale.EN_US, "Bear-Cub dies")
    .build();
    public static final Translation BEAR_CUB_HURT = Translation.Builder.start("bear_cub_hurt")
    .addLocale(Locale.EN_US, "Bear-Cub hurts")
    .build();
    public static final Translation BEAR_CUB_WALKING = Translation.Builder.start("bear_cub_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();

    public static final Translation CENTAUR_AMBIENT = Translation.Builder.start("centaur_ambient")
    .addLocale(Locale.EN_US, "Centaur grunts")
    .build();
    public static final Translation CENTAUR_DEATH = Translation.Builder.start("centaur_death")
    .addLocale(Locale.EN_US, "Centaur dies")
    .build();
    public static final Translation CENTAUR_HURT = Translation.Builder.start("centaur_hurt")
    .addLocale(Locale.EN_US, "Centaur hurts")
    .build();
    public static final Translation CENTAUR_WALKING = Translation.Builder.start("centaur_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();

    /**
     * CYCLOPS_LASERCLUB and CYCLOPS_LASEREYE have identical English text under separate keys,
     * nmcmobs.cyclops_laserclub and nmcmobs.cyclops_lasereye.
     */
    public static final Translation CYCLOPS_BLOCK = Translation.Builder.start("cyclops_block")
    .addLocale(Locale.EN_US, "Cyclops blocks")
    .build();
    public static final Translation CYCLOPS_CLUB_ATTACK = Translation.Builder.start("cyclops_club_attack")
    .addLocale(Locale.EN_US, "Cyclops swings club")
    .build();
    public static final Translation CYCLOPS_DEATH = Translation.Builder.start("cyclops_death")
    .addLocale(Locale.EN_US, "Cyclops dies")
    .build();
    public static final Translation CYCLOPS_FOOTSTEP = Translation.Builder.start("cyclops_footstep")
    .addLocale(Locale.EN_US, "stomping")
    .build();
    public static final Translation CYCLOPS_GRAB = Translation.Builder.start("cyclops_grab")
    .addLocale(Locale.EN_US, "Cyclops grabs")
    .build();
    public static final Translation CYCLOPS_IDLE = Translation.Builder.start("cyclops_idle")
    .addLocale(Locale.EN_US, "Cyclops groans")
    .build();
    public static final Translation CYCLOPS_LASERCLUB = Translation.Builder.start("cyclops_laserclub")
    .addLocale(Locale.EN_US, "Cyclops fires laser")
    .build();
    public static final Translation CYCLOPS_LASEREYE = Translation.Builder.start("cyclops_lasereye")
    .addLocale(Locale.EN_US, "Cyclops fires laser")
    .build();
    public static final Translation CYCLOPS_HURT = Translation.Builder.start("cyclops_hurt")
    .addLocale(Locale.EN_US, "Cyclops hurts")
    .build();
    public static final Translation CYCLOPS_PUNCH = Translation.Builder.start("cyclops_punch")
    .addLocale(Locale.EN_US, "Cyclops punches")
    .build();
    public static final Translation CYCLOPS_RIP = Translation.Builder.start("cyclops_rip")
    .addLocale(Locale.EN_US, "Cyclops rips")
    .build();
    public static final Translation CYCLOPS_SLASH = Translation.Builder.start("cyclops_slash")
    .addLocale(Locale.EN_US, "Cyclops slashes")
    .build();

    public static final Translation GRYPHON_DEATH = Translation.Builder.start("gryphon_death")
    .addLocale(Locale.EN_US, "Gryphon dies")
    .build();
    public static final Translation GRYPHON_EAT = Translation.Builder.start("gryphon_eat")
    .addLocale(Locale.EN_US, "Gryphon eats")
    .build();
    public static final Translation GRYPHON_FLY = Translation.Builder.start("gryphon_fly")
    .addLocale(Locale.EN_US, "Gryphon flapping wings")
    .build();
    public static final Translation GRYPHON_HURT = Translation.Builder.start("gryphon_hurt")
    .addLocale(Locale.EN_US, "Gryphon hurt")
    .build();
    public static final Translation GRYPHON_IDLE = Translation.Builder.start("gryphon_idle")
    .addLocale(Locale.EN_US, "Gryphon chirps")
    .build();
    public static final Translation GRYPHON_JUMP = Translation.Builder.start("gryphon_jump")
    .addLocale(Locale.EN_US, "Gryphon jumps")
    .build();
    public static final Translation GRYPHON_STEP = Translation.Builder.start("gryphon_step")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    /**
     * Taming results have two separate keys, gryphon_tame_successful and
     * gryphon_tame_unsuccessful, each with its own text.
     */
    public static final Translation GRYPHON_TAME_SUCCESSFUL = Translation.Builder.start("gryphon_tame_successful")
    .addLocale(Locale.EN_US, "Gryphon tamed succesfully")
    .build();
    public static final Translation GRYPHON_TAME_UNSUCCESSFUL = Translation.Builder.start("gryphon_tame_unsuccessful")
    .addLocale(Locale.EN_US, "Gryphon tamed unsuccessfully")
    .build();

    public static final Translation KILLERSQUID_DEATH = Translation.Builder.start("killersquid_death")
    .addLocale(Locale.EN_US, "Killer Squid dies")
    .build();
    public static final Translation KILLERSQUID_GRAB_EAT = Translation.Builder.start("killersquid_grab_eat")
    .addLocale(Locale.EN_US, "Killer Squid eats")
    .build();
    public static final Translation KILLERSQUID_HURT = Translation.Builder.start("killersquid_hurt")
    .addLocale(Locale.EN_US, "Killer Squid hurts")
    .build();
    public static final Translation KILLERSQUID_IDLE = Translation.Builder.start("killersquid_idle")
    .addLocale(Locale.EN_US, "Killer Squid moans")
    .build();
    public static final Translation KILLERSQUID_INKSPIT = Translation.Builder.start("killersquid_inkspit")
    .addLocale(Locale.EN_US, "Killer Squid spits ink")
    .build();
    public static final Translation KILLERSQUID_SWIM = Translation.Builder.start("killersquid_swim")
    .addLocale(Locale.EN_US, "Killer Squid swims")
    .build();

    /**
     * The phoenix death path is phoenix_dead, unlike the _death suffix most other groups use here.
     * Its key is nmcmobs.phoenix_dead.
     */
    public static final Translation PHOENIX_DEAD = Translation.Builder.start("phoenix_dead")
    .addLocale(Locale.EN_US, "Phoenix dies")
    .build();
    public static final Translation PHOENIX_EAT = Translation.Builder.start("phoenix_eat")
    .addLocale(Locale.EN_US, "Phoenix eats")
    .build();
    public static final Translation PHOENIX_FIRE_RAIN = Translation.Builder.start("phoenix_fire_rain")
    .addLocale(Locale.EN_US, "Phoenix rains fire")
    .build();
    public static final Translation PHOENIX_FIREBALL = Translation.Builder.start("phoenix_fireball")
    .addLocale(Locale.EN_US, "Phoenix fireball")
    .build();
    public static final Translation PHOENIX_FLY = Translation.Builder.start("phoenix_fly")
    .addLocale(Locale.EN_US, "Phoenix flapping wings")
    .build();
    public static final Translation PHOENIX_FOOTSTEP = Translation.Builder.start("phoenix_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation PHOENIX_HURT = Translation.Builder.start("phoenix_hurt")
    .addLocale(Locale.EN_US, "Phoenix hurts")
    .build();
    public static final Translation PHOENIX_IDLE = Translation.Builder.start("phoenix_idle")
    .addLocale(Locale.EN_US, "chirping")
    .build();

    public static final Translation SPRITE_AMBIENT = Translation.Builder.start("sprite_ambient")
    .addLocale(Locale.EN_US, "Sprite singing")
    .build();
    public static final Translation SPRITE_HURT = Translation.Builder.start("sprite_hurt")
    .addLocale(Locale.EN_US, "Sprite hurts")
    .build();
    public static final Translation SPRITE_DEATH = Translation.Builder.start("sprite_death")
    .addLocale(Locale.EN_US, "Sprite dies")
    .build();
    public static final Translation SPRITE_FLYING = Translation.Builder.start("sprite_flying")
    .addLocale(Locale.EN_US, "Sprite flaps wings")
    .build();

    public static final Translation FAIRY_AMBIENT = Translation.Builder.start("fairy_ambient")
    .addLocale(Locale.EN_US, "Fairy sings")
    .build();
    public static final Translation FAIRY_HURT = Translation.Builder.start("fairy_hurt")
    .addLocale(Locale.EN_US, "Fairy hurts")
    .build();
    public static final Translation FAIRY_DEATH = Translation.Builder.start("fairy_death")
    .addLocale(Locale.EN_US, "Fairy dies")
    .build();
    public static final Translation FAIRY_FLYING = Translation.Builder.start("fairy_flying")
    .addLocale(Locale.EN_US, "Fairy flaps wings")
    .build();

    public static final Translation DOE_DEATH = Translation.Builder.start("doe_death")
    .addLocale(Locale.EN_US, "Doe dies")
    .build();
    public static final Translation DOE_IDLE = Translation.Builder.start("doe_idle")
    .addLocale(Locale.EN_US, "Doe chatters")
    .build();
    public static final Translation DOE_WALKING = Translation.Builder.start("doe_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();

    public static final Translation STAG_DEATH = Translation.Builder.start("stag_death")
    .addLocale(Locale.EN_US, "Stag dies")
    .build();
    public static final Translation STAG_EAT = Translation.Builder.start("stag_eat")
    .addLocale(Locale.EN_US, "Stag eats")
    .build();
    public static final Translation STAG_HURT = Translation.Builder.start("stag_hurt")
    .addLocale(Locale.EN_US, "Stag hurts")
    .build();
    public static final Translation STAG_IDLE = Translation.Builder.start("stag_idle")
    .addLocale(Locale.EN_US, "Stag calls")
    .build();
    public static final Translation STAG_WALKING = Translation.Builder.start("stag_walking")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();

    /**
     * The pegasus texts say a Mystical Horse rather than Pegasus. The keys still start with
     * nmcmobs.pegasus_.
     */
    public static final Translation PEGASUS_AMBIENT = Translation.Builder.start("pegasus_ambient")
    .addLocale(Locale.EN_US, "a Mystical Horse neighs")
    .build();
    public static final Translation PEGASUS_DEATH = Translation.Builder.start("pegasus_death")
    .addLocale(Locale.EN_US, "a Mystical Horse dies")
    .build();
    public static final Translation PEGASUS_EAT = Translation.Builder.start("pegasus_eat")
    .addLocale(Locale.EN_US, "a Mystical Horse eats")
    .build();
    public static final Translation PEGASUS_FALL = Translation.Builder.start("pegasus_fall")
    .addLocale(Locale.EN_US, "a Mystical Horse falls")
    .build();
    public static final Translation PEGASUS_FLYING = Translation.Builder.start("pegasus_flying")
    .addLocale(Locale.EN_US, "a Mystical Horse wings flap")
    .build();
    public static final Translation PEGASUS_FOOTSTEP = Translation.Builder.start("pegasus_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation PEGASUS_HURT = Translation.Builder.start("pegasus_hurt")
    .addLocale(Locale.EN_US, "a Mystical Horse hurts")
    .build();
    public static final Translation PEGASUS_JUMP = Translation.Builder.start("pegasus_jump")
    .addLocale(Locale.EN_US, "a Mystical Horse jumps")
    .build();
    public static final Translation PEGASUS_RUNNING = Translation.Builder.start("pegasus_running")
    .addLocale(Locale.EN_US, "a Mystical Horse runs")
    .build();
    public static final Translation PEGASUS_TAME_FAIL = Translation.Builder.start("pegasus_tame_fail")
    .addLocale(Locale.EN_US, "a Mystical Horse tame failed")
    .build();
    /**
     * The path is pegasus_tame_success while the field is PEGASUS_TAME_SUCCESSFUL. The key follows
     * the path.
     */
    public static final Translation PEGASUS_TAME_SUCCESSFUL = Translation.Builder.start("pegasus_tame_success")
    .addLocale(Locale.EN_US, "a Mystical Horse tame successfully")
    .build();

    /**
     * The mountain goat and ram groups use the same path suffixes: death, eat, footstep, hurt,
     * idle, jump, run, tame_fail and tame_success. Only the prefix separates their keys.
     */
    public static final Translation MOUNTAIN_GOAT_DEATH = Translation.Builder.start("mountain_goat_death")
    .addLocale(Locale.EN_US, "Mountain Goat dies")
    .build();
    public static final Translation MOUNTAIN_GOAT_EAT = Translation.Builder.start("mountain_goat_eat")
    .addLocale(Locale.EN_US, "Mountain Goat eats")
    .build();
    public static final Translation MOUNTAIN_GOAT_FOOTSTEPS = Translation.Builder.start("mountain_goat_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation MOUNTAIN_GOAT_HURT = Translation.Builder.start("mountain_goat_hurt")
    .addLocale(Locale.EN_US, "Mountain Goat hurts")
    .build();
    public static final Translation MOUNTAIN_GOAT_IDLE = Translation.Builder.start("mountain_goat_idle")
    .addLocale(Locale.EN_US, "Mountain Goat bleats")
    .build();
    public static final Translation MOUNTAIN_GOAT_JUMP = Translation.Builder.start("mountain_goat_jump")
    .addLocale(Locale.EN_US, "Mountain Goat jumps")
    .build();
    public static final Translation MOUNTAIN_GOAT_RUN = Translation.Builder.start("mountain_goat_run")
    .addLocale(Locale.EN_US, "Mountain Goat runs")
    .build();
    public static final Translation MOUNTAIN_GOAT_TAME_FAIL = Translation.Builder.start("mountain_goat_tame_fail")
    .addLocale(Locale.EN_US, "Mountain Goat tame failed")
    .build();
    public static final Translation MOUNTAIN_GOAT_TAME_SUCCESS = Translation.Builder.start("mountain_goat_tame_success")
    .addLocale(Locale.EN_US, "Mountain Goat tame successfully")
    .build();

    public static final Translation RAM_DEATH = Translation.Builder.start("ram_death")
    .addLocale(Locale.EN_US, "Ram dies")
    .build();
    public static final Translation RAM_EAT = Translation.Builder.start("ram_eat")
    .addLocale(Locale.EN_US, "Ram eats")
    .build();
    public static final Translation RAM_FOOTSTEP = Translation.Builder.start("ram_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation RAM_HURT = Translation.Builder.start("ram_hurt")
    .addLocale(Locale.EN_US, "Ram hurts")
    .build();
    public static final Translation RAM_IDLE = Translation.Builder.start("ram_idle")
    .addLocale(Locale.EN_US, "Ram bleats")
    .build();
    public static final Translation RAM_JUMP = Translation.Builder.start("ram_jump")
    .addLocale(Locale.EN_US, "Ram jump")
    .build();
    public static final Translation RAM_RUN = Translation.Builder.start("ram_run")
    .addLocale(Locale.EN_US, "Ram run")
    .build();
    public static final Translation RAM_TAME_FAIL = Translation.Builder.start("ram_tame_fail")
    .addLocale(Locale.EN_US, "Ram tame failed")
    .build();
    public static final Translation RAM_TAME_SUCCESS = Translation.Builder.start("ram_tame_success")
    .addLocale(Locale.EN_US, "Ram tamed successfully")
    .build();

    public static final Translation LEPRECHAUN_BOTTLE_THROW = Translation.Builder.start("leprechaun_bottle_throw")
    .addLocale(Locale.EN_US, "Leprechaun throws bottle")
    .build();
    public static final Translation LEPRECHAUN_DEATH = Translation.Builder.start("leprechaun_death")
    .addLocale(Locale.EN_US, "Leprechaun dies")
    .build();
    public static final Translation LEPRECHAUN_FOOTSTEP = Translation.Builder.start("leprechaun_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation LEPRECHAUN_HURT = Translation.Builder.start("leprechaun_hurt")
    .addLocale(Locale.EN_US, "Leprechaun hurts")
    .build();
    public static final Translation LEPRECHAUN_IDLE = Translation.Builder.start("leprechaun_idle")
    .addLocale(Locale.EN_US, "Leprechaun mutters")
    .build();
    public static final Translation LEPRECHAUN_WHISTLE = Translation.Builder.start("leprechaun_whistle")
    .addLocale(Locale.EN_US, "Leprechaun whistles")
    .build();
    /**
     * The leprechaun_kidnap path carries the text Leprechaun caught. As elsewhere, the text is
     * independent of the path.
     */
    public static final Translation LEPRECHAUN_KIDNAP = Translation.Builder.start("leprechaun_kidnap")
    .addLocale(Locale.EN_US, "Leprechaun caught")
    .build();
    public static final Translation LEPRECHAUN_RUN = Translation.Builder.start("leprechaun_run")
    .addLocale(Locale.EN_US, "Leprechaun run")
    .build();
    public static final Translation LEPRECHAUN_SKIP = Translation.Builder.start("leprechaun_skip")
    .addLocale(Locale.EN_US, "Leprechaun skips")
    .build();
    public static final Translation LEPRECHAUN_STAB = Translation.Builder.start("leprechaun_stab")
    .addLocale(Locale.EN_US, "Leprechaun stabs")
    .build();

    /**
     * The seagull group has a single entry, with key nmcmobs.seagull_idle.
     */
    public static final Translation SEAGULL_IDLE = Translation.Builder.start("seagull_idle")
    .addLocale(Locale.EN_US, "Seagulls chirping")
    .build();

    /**
     * The pirate keys use paths of the form pirate_<kind>_<event>, such as
     * nmcmobs.pirate_cape_death. The related entity and spawn egg constants above take their keys
     * from registry paths, so renaming one of those registry entries does not change these keys.
     */
    public static final Translation PIRATE_CAPE_DEATH = Translation.Builder.start("pirate_cape_death")
    .addLocale(Locale.EN_US, "Caped Skeleton Pirate dies")
    .build();
    public static final Translation PIRATE_CAPE_FOOTSTEPS = Translation.Builder.start("pirate_cape_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation PIRATE_CAPE_HURT = Translation.Builder.start("pirate_cape_hurt")
    .addLocale(Locale.EN_US, "Caped Skeleton Pirate hurts")
    .build();
    public static final Translation PIRATE_CAPE_IDLE = Translation.Builder.start("pirate_cape_idle")
    .addLocale(Locale.EN_US, "Bones rattle")
    .build();
    public static final Translation PIRATE_CAPE_SWING = Translation.Builder.start("pirate_cape_swing")
    .addLocale(Locale.EN_US, "Caped Skeleton Pirate swings")
    .build();

    public static final Translation PIRATE_SMALL_DEATH = Translation.Builder.start("pirate_small_death")
    .addLocale(Locale.EN_US, "Small Skeleton Pirate Dies")
    .build();
    public static final Translation PIRATE_SMALL_FOOTSTEP = Translation.Builder.start("pirate_small_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation PIRATE_SMALL_HURT = Translation.Builder.start("pirate_small_hurt")
    .addLocale(Locale.EN_US, "mall Skeleton Pirate Hurts")
    .build();
    public static final Translation PIRATE_SMALL_IDLE = Translation.Builder.start("pirate_small_idle")
    .addLocale(Locale.EN_US, "Bones Rattle")
    .build();
    public static final Translation PIRATE_SMALL_SWING = Translation.Builder.start("pirate_small_swing")
    .addLocale(Locale.EN_US, "Small Pirate Skeleton Swings")
    .build();

    public static final Translation PIRATE_TENTACLE_DEATH = Translation.Builder.start("pirate_tentacle_death")
    .addLocale(Locale.EN_US, "Tentacle Skeleton Pirate dies")
    .build();
    public static final Translation PIRATE_TENTACLE_FOOTSTEP = Translation.Builder.start("pirate_tentacle_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation PIRATE_TENTACLE_HURT = Translation.Builder.start("pirate_tentacle_hurt")
    .addLocale(Locale.EN_US, "Tentacle Skeleton Pirate hurts")
    .build();
    public static final Translation PIRATE_TENTACLE_IDLE = Translation.Builder.start("pirate_tentacle_idle")
    .addLocale(Locale.EN_US, "Bones rattle")
    .build();
    public static final Translation PIRATE_TENTACLE_SWING = Translation.Builder.start("pirate_tentacle_swing")
    .addLocale(Locale.EN_US, "Tentacle Skeleton Pirate swings")
    .build();

    /**
     * Besides death, footstep, hurt, idle and swing, the pirate captain has the bottle paths
     * bottle_break, bottle_cap and bottle_drink. PIRATE_CAPTAIN_CAP shares its English text with
     * PIRATE_CAPTAIN_BOTTLE_BREAK under a different key.
     */
    public static final Translation PIRATE_CAPTAIN_BOTTLE_BREAK = Translation.Builder.start("pirate_captain_bottle_break")
    .addLocale(Locale.EN_US, "Pirate Captain's bottle breaks")
    .build();
    public static final Translation PIRATE_CAPTAIN_CAP = Translation.Builder.start("pirate_captain_bottle_cap")
    .addLocale(Locale.EN_US, "Pirate Captain's bottle breaks")
    .build();
    public static final Translation PIRATE_CAPTAIN_BOTTLE_DRINK = Translation.Builder.start("pirate_captain_bottle_drink")
    .addLocale(Locale.EN_US, "Pirate Captain drinks from bottle")
    .build();
    public static final Translation PIRATE_CAPTAIN_DEATH = Translation.Builder.start("pirate_captain_death")
    .addLocale(Locale.EN_US, "Pirate Captain dies")
    .build();
    public static final Translation PIRATE_CAPTAIN_FOOTSTEP = Translation.Builder.start("pirate_captain_footstep")
    .addLocale(Locale.EN_US, "Footsteps")
    .build();
    public static final Translation PIRATE_CAPTAIN_HURT = Translation.Builder.start("pirate_captain_hurt")
    .addLocale(Locale.EN_US, "Pirate Captain hurts")
    .build();
    public static final Translation PIRATE_CAPTAIN_IDLE = Translation.Builder.start("pirate_captain_idle")
    .addLocale(Locale.EN_US, "Pirate Captain mumbles")
    .build();
    public static final Translation PIRATE_CAPTAIN_SWING = Translation.Builder.start("pirate_captain_swing")
    .addLocale(Locale.EN_US, "Pirate Captain swings")
    .build();
    /**
     * Last constant in the class. Any constant added after it is found by reflection like the
     * rest, provided it is public, static and declared with the exact type Translation.
     */
    public static final Translation PIRATE_CAPTAIN_VOMIT = Translation.Builder.start("pirate_captain_vomit")
    .addLocale(Locale.EN_US, "Pirate Captain vomits")
    .build();
}
