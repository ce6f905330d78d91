/*
 * Generates the mod's crafting recipes as data, and each one is wrapped so that it only loads when
 * the mod with id CORE_ID is absent. The overridden method builds each recipe as a builder whose
 * finishing call is passed as a method reference. exceptOnCore stores that callback in a Forge
 * ConditionalRecipe under a registry id, adds a "not loaded" condition, and asks for an
 * advancement too. bonemeal reuses the same path for shapeless recipes that turn a mob drop into
 * one of two fixed outputs. name and append build the criterion names and recipe ids.
 */
package com.evravan.nmcmobs.setup.datagen.providers;

import com.evravan.nmcmobs.blocks.GryphonCakeBlock;
import com.evravan.nmcmobs.blocks.GryphonNestBlock;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModItems;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.ConditionalRecipe;
import net.minecraftforge.common.crafting.conditions.ModLoadedCondition;
import net.minecraftforge.common.crafting.conditions.NotCondition;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeProvider extends RecipeProvider {
    /**
     * Mod id checked by ModLoadedCondition. When a mod with this id is loaded, every recipe
     * generated here is skipped at load time, because each one is routed through exceptOnCore.
     */
    private static final String CORE_ID = "nightmarecraft";

    /**
     * Only hands the generator to RecipeProvider, which owns output writing. The class keeps no
     * state of its own beyond CORE_ID.
     */
    public ModRecipeProvider(DataGenerator generator) {
        super(generator);
    }

    /**
     * Entry point the base provider calls with its sink. Every recipe below goes through
     * exceptOnCore, either directly or through bonemeal, so none reaches the consumer without the
     * not-loaded condition.
     */
    @Override
    protected void m_176531_(Consumer<FinishedRecipe> consumer) {
        // Each saddle recipe keys its unlock criterion on the same item that fills the 's' slot.
        // The criterion name comes from name(), so here it is "has_" plus that item's path.
        exceptOnCore(consumer, ModItems.GIRAFFE_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.GIRAFFE_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("lsl").m_126130_("ccc")
                .m_206416_('c', ItemTags.f_13172_)
                .m_126127_('l', Items.f_42454_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.HIPPO_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.HIPPO_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("lsl").m_126130_(" c ")
                .m_206416_('c', ItemTags.f_13172_)
                .m_126127_('l', Items.f_42454_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.MOUNTAIN_GOAT_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.MOUNTAIN_GOAT_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("csc").m_126130_("c c")
                .m_206416_('c', ItemTags.f_13172_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.RAM_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.RAM_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_(" s ").m_126130_("ccc")
                .m_206416_('c', ItemTags.f_13172_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.OSTRICH_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.OSTRICH_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("sl").m_126130_("c ")
                .m_206416_('c', ItemTags.f_13172_)
                .m_126127_('l', Items.f_42454_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.ZEBRA_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.ZEBRA_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("s").m_126130_("c")
                .m_206416_('c', ItemTags.f_13172_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        // This recipe and the next two share a three-row single-column layout of 's', 'e' and 'a'.
        // They differ only in which items fill 'e' and 'a'. The middle and bottom slots are what
        // keep the gryphon, pegasus and unicorn saddles apart.
        exceptOnCore(consumer, ModItems.GRYPHON_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.GRYPHON_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("s").m_126130_("e").m_126130_("a")
                .m_126127_('e', Items.f_42741_)
                .m_126127_('a', Items.f_42652_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.PEGASUS_SADDLE_ITEM, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.PEGASUS_SADDLE_ITEM.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("s").m_126130_("e").m_126130_("a")
                .m_126127_('e', Items.f_42741_)
                .m_126127_('a', Items.f_42653_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        exceptOnCore(consumer, ModItems.UNICORN_SADDLE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.UNICORN_SADDLE.get())
                .m_142284_(name(Items.f_42450_), m_125977_(Items.f_42450_))
                .m_126130_("s").m_126130_("e").m_126130_("a")
                .m_126127_('e', Items.f_42686_)
                .m_126127_('a', Items.f_42653_)
                .m_126127_('s', Items.f_42450_))::m_176498_);

        // Unlike the saddles, the criterion here tracks the 'e' ingredient rather than the 's'
        // one.
        exceptOnCore(consumer, ModItems.GRYPHON_STICK, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.GRYPHON_STICK.get())
                .m_142284_(name(Items.f_42616_), m_125977_(Items.f_42616_))
                .m_126130_("pep").m_126130_(" s ").m_126130_(" s ")
                .m_206416_('p', ItemTags.f_13168_)
                .m_126127_('e', Items.f_42616_)
                .m_126127_('s', Items.f_42398_))::m_176498_);

        // The block's own RegistryObject supplies the id here. The item-typed overload of
        // exceptOnCore only accepts RegistryObject<? extends Item>, so this passes the
        // ResourceLocation directly. The result item is obtained from the cast block. The 'f' item
        // fills two slots on the bottom row, and each digit is a distinct ingredient.
        exceptOnCore(consumer,
                ModBlocks.GRYPHON_CAKE.getId(),
                ((RecipeBuilder) ShapedRecipeBuilder.m_126116_(((GryphonCakeBlock) ModBlocks.GRYPHON_CAKE.get()).m_5456_())
                        .m_142284_(name(Items.f_42583_), m_125977_(Items.f_42583_))
                        .m_126130_("123")
                        .m_126130_("456")
                        .m_126130_("f7f")
                        .m_126127_('f', Items.f_42583_)
                        .m_126127_('1', Items.f_42580_)
                        .m_126127_('2', Items.f_42582_)
                        .m_126127_('3', Items.f_42530_)
                        .m_126127_('4', Items.f_42659_)
                        .m_126127_('5', Items.f_42486_)
                        .m_126127_('6', Items.f_42698_)
                        .m_126127_('7', Items.f_42531_))::m_176498_);

        // Shapeless recipe that takes nine of a single item, passed as a count of 9 rather than
        // nine separate entries. As with the cake, the id comes from the block registry object.
        exceptOnCore(consumer,
                ModBlocks.GRYPHON_NEST.getId(),
                ((RecipeBuilder) ShapelessRecipeBuilder.m_126189_(((GryphonNestBlock) ModBlocks.GRYPHON_NEST.get()).m_5456_())
                        .m_142284_(name(Items.f_42129_), m_125977_(Items.f_42129_))
                        .m_126211_(Items.f_42129_, 9))::m_176498_);

        exceptOnCore(consumer, ModItems.EMPTY_CRATE, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.EMPTY_CRATE.get())
                .m_142284_(name(Items.f_42025_), m_125977_(Items.f_42025_))
                .m_126130_("b b")
                .m_126130_(" b ")
                .m_126127_('b', Items.f_42025_))::m_176498_);

        // Needs three of one item, given as a count argument. The criterion tracks that same item.
        exceptOnCore(consumer, ModItems.LEPRECHAUN_TREASURE, ((RecipeBuilder) ShapelessRecipeBuilder.m_126189_((ItemLike) ModItems.LEPRECHAUN_TREASURE.get())
                .m_142284_(name(Items.f_41912_), m_125977_(Items.f_41912_))
                .m_126211_(Items.f_41912_, 3))::m_176498_);

        exceptOnCore(consumer,ModItems.BUTTERFLY_NET, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.BUTTERFLY_NET.get())
                .m_142284_(name(Items.f_41863_), m_125977_(Items.f_41863_))
                .m_126130_("w")
                .m_126130_("s")
                .m_126130_("s")
                .m_126127_('w', Items.f_41863_)
                .m_126127_('s', Items.f_42398_))::m_176498_);

        exceptOnCore(consumer,ModItems.THROW_NET, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.THROW_NET.get())
                .m_142284_(name(Items.f_42749_), m_125977_(Items.f_42749_))
                .m_126130_("sss")
                .m_126130_("sns")
                .m_126130_("sss")
                .m_126127_('s', Items.f_42401_)
                .m_126127_('n', Items.f_42749_))::m_176498_);

        exceptOnCore(consumer,ModItems.BIG_NET, ((RecipeBuilder) ShapedRecipeBuilder.m_126116_((ItemLike) ModItems.BIG_NET.get())
                .m_142284_(name(Items.f_42416_), m_125977_(Items.f_42416_))
                .m_126130_("sss")
                .m_126130_("sns")
                .m_126130_("sss")
                .m_206416_('s', ItemTags.f_13167_)
                .m_126127_('n', Items.f_42416_))::m_176498_);

        // The only recipe here that passes an output count, 3, to the shaped builder. The other
        // shaped recipes give the builder only the item.
        exceptOnCore(consumer,ModItems.EMPTY_JAR, ((RecipeBuilder) ShapedRecipeBuilder.m_126118_((ItemLike) ModItems.EMPTY_JAR.get(), 3)
                .m_142284_(name(Items.f_41904_), m_125977_(Items.f_41904_))
                .m_126130_("g g")
                .m_126130_("g g")
                .m_126130_(" g ")
                .m_126127_('g', Items.f_41904_))::m_176498_);

        // Shapeless recipe with two different single ingredients. Only the first one drives the
        // unlock criterion.
        exceptOnCore(consumer,ModItems.CAT_LOVER_COOKIE, ((RecipeBuilder) ShapelessRecipeBuilder.m_126189_((ItemLike) ModItems.CAT_LOVER_COOKIE.get())
                .m_142284_(name(Items.f_42572_), m_125977_(Items.f_42572_))
                .m_126209_(Items.f_42572_)
                .m_126209_(Items.f_41864_))::m_176498_);

        // The boolean picks which of the two outputs bonemeal produces, and the int sets how many.
        // For example, YETI_HORN gives 3 of the "true" output, and PIRANHA_TOOTH gives 1 of the
        // "false" output.
        bonemeal(consumer, ModItems.YETI_HORN, true, 3);
        bonemeal(consumer, ModItems.PIRANHA_TOOTH, false, 1);
        bonemeal(consumer, ModItems.WEREWOLF_FANG, false, 2);
        bonemeal(consumer, ModItems.MINOTAUR_TUSK, true, 4);
        bonemeal(consumer, ModItems.LARGE_BONE, false, 2);
        bonemeal(consumer, ModItems.RAM_HORN, false, 1);
        bonemeal(consumer, ModItems.GOAT_HORN, false, 1);
    }

    /**
     * Convenience overload for item registry objects that resolves the id via getId(). The recipe
     * is therefore saved under the result item's own id.
     */
    private void exceptOnCore(Consumer<FinishedRecipe> consumer, RegistryObject<? extends Item> item, Consumer<Consumer<FinishedRecipe>> recipe) {
        exceptOnCore(consumer, item.getId(), recipe);
    }

    // Registers the recipe only when the core mod is not loaded
    private void exceptOnCore(Consumer<FinishedRecipe> consumer, ResourceLocation item, Consumer<Consumer<FinishedRecipe>> recipe) {
        // The recipe callback is not run here. ConditionalRecipe later calls it with its own
        // consumer, captures the finished recipe, and writes it with the condition and a generated
        // advancement under the given id through the outer consumer.
        ConditionalRecipe.builder()
                .addCondition(new NotCondition(new ModLoadedCondition(CORE_ID)))
                .addRecipe(recipe)
                .generateAdvancement()
                .build(consumer, item);
    }

    /**
     * Builds the recipe id from the output item's registry name with "_from_" plus the source
     * item's path appended. For a source path "yeti_horn" and an output named "ns:out", the id
     * becomes "ns:out_from_yeti_horn". The source's namespace is dropped, so ids stay distinct
     * only while source paths differ. The same ternary chooses the id, the result, and the
     * criterion item, so all three always refer to one output.
     */
    private void bonemeal(Consumer<FinishedRecipe> consumer, RegistryObject<? extends Item> from, boolean isBlocks, int outputCount) {
        exceptOnCore(consumer,
                isBlocks ?
                        append(Items.f_42262_.getRegistryName(),"_from_" + from.getId().m_135815_()) :
                        append(Items.f_42499_.getRegistryName(),"_from_" + from.getId().m_135815_()),
                ((RecipeBuilder) ShapelessRecipeBuilder.m_126191_(isBlocks ? Items.f_42262_ : Items.f_42499_, outputCount)
                        .m_142284_(name(isBlocks ? Items.f_42262_ : Items.f_42499_), m_125977_(isBlocks ? Items.f_42262_ : Items.f_42499_))
                        .m_126209_((ItemLike) from.get()))::m_176498_);
    }

    /**
     * Criterion names use only the path. An item "ns:feather" yields "has_feather", so two tracked
     * items sharing a path in different namespaces would get the same name.
     */
    protected static String name(Item item) {
        return "has_" + item.getRegistryName().m_135815_();
    }

    /**
     * Keeps the namespace of rl and extends only its path. For example, "ns:out" with "_x" becomes
     * "ns:out_x".
     */
    private ResourceLocation append(ResourceLocation rl, String end) {
        return new ResourceLocation(rl.m_135827_(), rl.m_135815_() + end);
    }
}
