/*
 * Checks the mod's loot data and its custom loot conditions and functions inside one server, level
 * and player that boot() builds once and every test then reuses. dataRunWritesTheCommittedOutput
 * runs data generation into a temporary folder and compares the result, file by file through
 * tree(), with the committed generated resources. Two tests act in the world and read what fell
 * through droppedNear(), which scans the whole shared level, so their positions are kept 40 blocks
 * apart. The rest turn JSON into conditions or functions with GSON and test them on contexts from
 * blockContext() or killContext(), whose Random is seeded with 7 so outcomes repeat from run to
 * run.
 */
package com.evravan.nmcmobs.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.blocks.GryphonCakeBlock;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.Deserializers;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootTest {
    /**
     * Built once from the builder that Deserializers returns; condition() and function() read
     * their JSON through it, and the "condition" or "function" key in that JSON picks the
     * registered type, such as nmcmobs:match_item_class.
     */
    static final Gson GSON = Deserializers.m_78800_().create();
    /**
     * Set once in boot() and shared by all tests, so state one test leaves on player, such as its
     * main-hand item, is seen by the next.
     */
    static MinecraftServer server;
    static ServerLevel level;
    static ServerPlayer player;

    @BeforeAll
    static void boot() {
        // The loader is booted as a dedicated server before the server, level and player are
        // built; the ground is flat at height 63, one below the y of 64 given to the player, the
        // yeti and the cake.
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
        server = new MinecraftServer();
        level = server.addLevel(Level.f_46428_);
        level.setFlatGround(63, Blocks.f_50440_.m_49966_());
        player = new ServerPlayer(server, level, "alex");
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
    }

    @Test
    void dataRunWritesTheCommittedOutput(@TempDir Path out) throws IOException {
        // Data generation writes into the temporary folder out, with src/main/resources passed as
        // existing resources; both paths are relative, so the test must run from the project root.
        StandInLoader.runData(out, List.of(Paths.get("src/main/resources")));
        Map<String, String> fresh = tree(out);
        Map<String, String> committed = tree(Paths.get("src/generated/resources"));
        // A run that writes nothing, or writes elsewhere, fails here on one known output file
        // before the key sets are compared.
        assertTrue(fresh.containsKey("data/nmcmobs/loot_tables/entities/killer_snow_yeti.json"));
        // Equal key sets mean the run neither added nor lost a file against the committed tree;
        // contents are compared only after that.
        assertEquals(committed.keySet(), fresh.keySet());
        // Each file outside .cache/ is compared on its own, with its relative path as the failure
        // message, so a stale file is named directly.
        for (String file : fresh.keySet()) {
            if (!file.startsWith(".cache/")) {
                assertEquals(committed.get(file), fresh.get(file), file);
            }
        }
        // All files outside .cache/ already matched above, so a failure here can only come from
        // the cache files and is reported as a hash cache difference.
        assertTrue(committed.equals(fresh), "the hash cache differs");
    }

    /**
     * Maps each regular file below root to its text, keyed by its path relative to root with
     * backslashes turned to forward slashes so keys match on any platform;
     * root/data/nmcmobs/x.json becomes data/nmcmobs/x.json. The TreeMap keeps keys sorted, and
     * directories get no entry.
     */
    static Map<String, String> tree(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        // try-with-resources closes the stream that Files.walk opens over the directory tree.
        try (Stream<Path> walk = Files.walk(root)) {
            // Casting the stream's iterator method to Iterable lets a plain for-each loop run over
            // it, so the checked IOException from Files.readString leaves tree() directly instead
            // of having to be caught inside a lambda.
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                files.put(root.relativize(p).toString().replace('\\', '/'), Files.readString(p));
            }
        }
        return files;
    }

    /**
     * The yeti is looked up by its registry id and given x 20.5, 40 blocks from the cake test's x
     * of -20, so neither test's droppedNear() call picks up the other's items.
     */
    @Test
    void killedMobDropsWhatItsTableGives() {
        LivingEntity yeti = (LivingEntity) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", "killer_snow_yeti")).m_20615_(level);
        yeti.m_6034_(20.5, 64, 0.5);
        level.m_7967_(yeti);
        // At most 20 passes keep the loop finite if m_6084_ never turns false.
        for (int i = 0; i < 20 && yeti.m_6084_(); i++) {
            yeti.f_19802_ = 0;
            yeti.m_6469_(DamageSource.m_19344_(player), 1000.0F);
        }
        // The loop can also end at its cap, so m_6084_ is checked again; the drop list must then
        // be exactly one yeti horn, so an extra drop or none fails the equality.
        assertFalse(yeti.m_6084_());
        assertEquals(List.of(ModItems.YETI_HORN.get()), droppedNear(yeti.m_20182_()));
    }

    @Test
    void blockBrokenByAPlayerDropsItsTable() {
        BlockPos pos = new BlockPos(-20, 64, 0);
        level.m_46597_(pos, ModBlocks.GRYPHON_CAKE.get().m_49966_());
        // m_9280_ on the player's f_8941_ must report success, m_60795_ must then hold for the
        // state at pos, and the only item found near the block must be the cake block's own item.
        assertTrue(player.f_8941_.m_9280_(pos));
        assertTrue(level.m_8055_(pos).m_60795_());
        assertEquals(List.of(ModBlocks.GRYPHON_CAKE.get().m_5456_()), droppedNear(Vec3.m_82512_(pos)));
    }

    /**
     * Collects the item of every ItemEntity in the whole level whose m_82557_ against at is below
     * 4.0, in the order allEntities() gives. This class never clears the level, so items from
     * other tests stay; that is why the two world tests act 40 blocks apart.
     */
    static List<Object> droppedNear(Vec3 at) {
        List<Object> items = new ArrayList<>();
        for (Entity e : level.allEntities()) {
            if (e instanceof ItemEntity item && e.m_20182_().m_82557_(at) < 4.0D) {
                items.add(item.m_32055_().m_41720_());
            }
        }
        return items;
    }

    /**
     * Parses the text to a JSON tree, then lets GSON build the condition type that the "condition"
     * key names; function() does the same for the "function" key.
     */
    static LootItemCondition condition(String json) {
        return GSON.fromJson(JsonParser.parseString(json), LootItemCondition.class);
    }

    static LootItemFunction function(String json) {
        return GSON.fromJson(JsonParser.parseString(json), LootItemFunction.class);
    }

    /**
     * Leaves the builder unfinished so each caller picks the parameter set with m_78975_; the
     * breaker goes through m_78984_, which the tests call with null as well as with a player or a
     * yeti.
     */
    static LootContext.Builder blockContext(BlockState state, ItemStack tool, Entity breaker) {
        return new LootContext.Builder(level).m_78977_(new Random(7))
                .m_78972_(LootContextParams.f_81461_, state).m_78972_(LootContextParams.f_81460_, Vec3.f_82478_)
                .m_78972_(LootContextParams.f_81463_, tool).m_78984_(LootContextParams.f_81455_, breaker);
    }

    /**
     * Unlike blockContext(), finishes the context itself and puts the shared player in f_81455_
     * whatever the source, which lets a test vary the damage source alone.
     */
    static LootContext killContext(DamageSource source) {
        return new LootContext.Builder(level).m_78977_(new Random(7))
                .m_78972_(LootContextParams.f_81455_, player).m_78972_(LootContextParams.f_81460_, Vec3.f_82478_)
                .m_78972_(LootContextParams.f_81457_, source).m_78975_(LootContextParamSets.f_81415_);
    }

    @Test
    void matchItemClassTestsThePlayersWeaponOrElseTheTool() {
        // The condition names SwordItem by its full class name; item f_42383_ is the one expected
        // to pass and f_42398_ the one expected to fail.
        LootItemCondition swords = condition("{\"condition\":\"nmcmobs:match_item_class\",\"itemClass\":\"net.minecraft.world.item.SwordItem\"}");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        assertTrue(swords.test(killContext(DamageSource.m_19344_(player))));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        assertFalse(swords.test(killContext(DamageSource.m_19344_(player))));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        // The passing item is still in hand and the player is still in the context, yet the result
        // must be false: the condition reads the weapon through the damage source, not through the
        // player parameter.
        assertFalse(swords.test(killContext(DamageSource.f_19318_)));
        BlockState stone = Blocks.f_50069_.m_49966_();
        // With no breaker, the tool parameter alone decides: the passing item passes and the empty
        // stack fails.
        assertTrue(swords.test(blockContext(stone, new ItemStack(Items.f_42383_), null).m_78975_(LootContextParamSets.f_81421_)));
        assertFalse(swords.test(blockContext(stone, ItemStack.f_41583_, null).m_78975_(LootContextParamSets.f_81421_)));
        // Clears the main hand so later tests do not start with this test's item in the shared
        // player's hand.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void matchBlockStatePropertiesComparesTheBrokenState() {
        // Only facing is named, so the cake's other properties do not matter; north passes, south
        // fails, and a kill context, which carries no block state, gives false rather than
        // throwing.
        LootItemCondition north = condition("{\"condition\":\"nmcmobs:match_block_state_properties\",\"properties\":{\"facing\":\"north\"}}");
        BlockState cake = ModBlocks.GRYPHON_CAKE.get().m_49966_();
        assertTrue(north.test(blockContext(cake.m_61124_(GryphonCakeBlock.FACING, Direction.NORTH), ItemStack.f_41583_, null).m_78975_(LootContextParamSets.f_81421_)));
        assertFalse(north.test(blockContext(cake.m_61124_(GryphonCakeBlock.FACING, Direction.SOUTH), ItemStack.f_41583_, null).m_78975_(LootContextParamSets.f_81421_)));
        assertFalse(north.test(killContext(DamageSource.m_19344_(player))));
    }

    @Test
    void destroyedByPlayerNeedsAPlayerAsTheBreaker() {
        // The breaker must be a player: the shared player passes, while a yeti entity fails, and
        // so does no breaker at all.
        LootItemCondition byPlayer = condition("{\"condition\":\"nmcmobs:destroyed_by_player\"}");
        BlockState cake = ModBlocks.GRYPHON_CAKE.get().m_49966_();
        Entity yeti = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", "killer_snow_yeti")).m_20615_(level);
        assertTrue(byPlayer.test(blockContext(cake, ItemStack.f_41583_, player).m_78975_(LootContextParamSets.f_81421_)));
        assertFalse(byPlayer.test(blockContext(cake, ItemStack.f_41583_, yeti).m_78975_(LootContextParamSets.f_81421_)));
        assertFalse(byPlayer.test(blockContext(cake, ItemStack.f_41583_, null).m_78975_(LootContextParamSets.f_81421_)));
    }

    @Test
    void potionEffectRandomlyNamesARegisteredPotionOnPotionsOnly() {
        // Applied to f_42589_, the function must leave a "Potion" string tag naming a registered
        // potion id; applied to f_42398_, it must leave the stack with no tag.
        LootItemFunction randomPotion = function("{\"function\":\"nmcmobs:potion_effect_randomly\"}");
        ItemStack potion = randomPotion.apply(new ItemStack(Items.f_42589_), killContext(DamageSource.m_19344_(player)));
        String name = potion.m_41783_().m_128461_("Potion");
        assertTrue(ForgeRegistries.POTIONS.getKeys().contains(new ResourceLocation(name)), name);
        ItemStack stick = randomPotion.apply(new ItemStack(Items.f_42398_), killContext(DamageSource.m_19344_(player)));
        assertEquals(null, stick.m_41783_());
    }

    @Test
    void enchantMultipleRandomlyAddsDistinctFittingEnchantments() {
        // enchant uses the weights [1,2], highLevels [2] alone; the asserts below demand a level
        // between 1 and min(2, m_6586_) under enchant and exactly min(2, m_6586_) under
        // highLevels, so an enchantment whose m_6586_ is 5 gets 2 and one whose m_6586_ is 1 gets
        // 1.
        LootItemFunction enchant = function("{\"function\":\"nmcmobs:enchant_multiple_randomly\",\"max\":3,\"max_level_weights\":[1,2]}");
        LootItemFunction highLevels = function("{\"function\":\"nmcmobs:enchant_multiple_randomly\",\"max\":3,\"max_level_weights\":[2]}");
        Set<Integer> counts = new HashSet<>(), bookCounts = new HashSet<>();
        // Each seed builds one context used for both the sword and the book, so the book roll
        // continues the same Random from where the sword roll left it.
        for (int seed = 0; seed < 40; seed++) {
            ItemStack sword = new ItemStack(Items.f_42383_);
            LootContext context = new LootContext.Builder(level).m_78977_(new Random(seed))
                    .m_78972_(LootContextParams.f_81455_, player).m_78972_(LootContextParams.f_81460_, Vec3.f_82478_)
                    .m_78972_(LootContextParams.f_81457_, DamageSource.m_19344_(player)).m_78975_(LootContextParamSets.f_81415_);
            // 10 is the NBT type of compound tags, so the list is read as compound entries.
            ListTag list = enchant.apply(sword, context).m_41783_().m_128437_("Enchantments", 10);
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                CompoundTag entry = list.m_128728_(i);
                Enchantment e = Registry.f_122825_.m_7745_(new ResourceLocation(entry.m_128461_("id")));
                int lvl = entry.m_128451_("lvl");
                // Each entry must fit the sword per m_6081_ with its level in range, and ids must
                // not repeat within one stack, since HashSet.add returns false on a duplicate.
                assertTrue(e.m_6081_(sword) && lvl >= 1 && lvl <= Math.min(2, e.m_6586_()), entry.toString());
                assertTrue(ids.add(entry.m_128461_("id")), "twice: " + entry);
            }
            // Between 1 and 3 entries, matching max 3 and never zero.
            assertTrue(list.size() >= 1 && list.size() <= 3);
            counts.add(list.size());
            // assertTimeoutPreemptively aborts the call after 5 seconds, so a roll that never
            // finishes on the book fails instead of hanging the run.
            ListTag stored = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> highLevels.apply(new ItemStack(Items.f_42517_), context))
                    .m_41783_().m_128437_("StoredEnchantments", 10);
            for (int i = 0; i < stored.size(); i++) {
                Enchantment e = Registry.f_122825_.m_7745_(new ResourceLocation(stored.m_128728_(i).m_128461_("id")));
                assertEquals(Math.min(2, e.m_6586_()), stored.m_128728_(i).m_128451_("lvl"), stored.toString());
            }
            bookCounts.add(stored.size());
        }
        // Over the 40 seeds the sword must get more than one distinct count, so the number added
        // varies with the Random, and at least one book must get more than one stored enchantment.
        assertTrue(counts.size() > 1, "always " + counts);
        assertTrue(bookCounts.stream().anyMatch(n -> n > 1), "books " + bookCounts);
        // The input item is replaced: the result's item is Items.f_42690_, with its enchantments
        // under StoredEnchantments rather than Enchantments.
        ItemStack book = enchant.apply(new ItemStack(Items.f_42517_), killContext(DamageSource.m_19344_(player)));
        assertSame(Items.f_42690_, book.m_41720_());
        assertNotEquals(0, book.m_41783_().m_128437_("StoredEnchantments", 10).size());
    }
}
