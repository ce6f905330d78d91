/*
 * Builds block state and model definitions for the mod's blocks through Forge's
 * BlockStateProvider. registerStatesAndModels sends each block down one of three routes: a cross
 * model for the frozen cobweb, a pre-made model reused with a horizontal-facing rotation, or a
 * generated model that carries only a particle texture. The particle route asks textureExists,
 * which uses the ExistingFileHelper saved at construction, so a block whose texture PNG is absent
 * gets no state definition instead of stopping the run.
 */
package com.evravan.nmcmobs.setup.datagen.providers;

import com.evravan.nmcmobs.setup.init.ModBlocks;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider
{
    protected final ExistingFileHelper existingFileHelper;

    public ModBlockStateProvider(DataGenerator gen, ExistingFileHelper exFileHelper) {
        super(gen, "nmcmobs", exFileHelper);
        this.existingFileHelper = exFileHelper;
    }

    @Override
    protected void registerStatesAndModels() {
        // Cross model named frozen_cobweb, textured from block/frozen_cobweb in the mod namespace,
        // used for every state.
        this.simpleBlock(ModBlocks.FROZEN_COBWEB.get(), this.models().cross("frozen_cobweb", modLoc("block/frozen_cobweb")));
        this.blockstateFromExistingModel(ModBlocks.GRYPHON_CAKE.get());
        this.blockstateFromExistingModel(ModBlocks.GRYPHON_NEST.get());
        // Unlike the other particle-only blocks, the gryphon stick takes its particle from an item
        // texture.
        this.particleOnly(ModBlocks.GRYPHON_STICK.get(), modLoc("item/gryphon_stick"));
        this.particleOnly(ModBlocks.FIRE_DRAGON_HEAD.get(), modLoc("block/fire_dragon_head"));
        this.particleOnly(ModBlocks.ICE_DRAGON_HEAD.get(), modLoc("block/ice_dragon_head"));
        this.particleOnly(ModBlocks.SANDWORM_HEAD.get(), modLoc("block/sandworm_head"));
        this.particleOnly(ModBlocks.SHARK_LASER_HEAD.get(), modLoc("block/shark_laser_head"));
        this.particleOnly(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get(), modLoc("block/skeleton_cyclops_head_blue"));
        this.particleOnly(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get(), modLoc("block/skeleton_cyclops_head_red"));
        this.particleOnly(ModBlocks.THUNDER_DRAGON_HEAD.get(), modLoc("block/thunder_dragon_head"));
        this.particleOnly(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get(), modLoc("block/ultra_fire_dragon_head"));
    }

    protected void particleOnly(Block block, ResourceLocation particle) {
        // The model path is block/ followed by m_135815_ of the block's registry name, so it
        // matches what blockstateFromExistingModel looks up.
        String path = "block/" + block.getRegistryName().m_135815_();

        // the model only carries a particle texture; skipped when the texture is missing
        if (textureExists(particle)) {
            ModelFile modelFile = models().getBuilder(path)
                    .texture("particle", particle);

            // Every state maps to the same unrotated model.
            getVariantBuilder(block).forAllStates(state ->
                    ConfiguredModel.builder()
                            .modelFile(modelFile)
                            .build()
            );
        }
    }

    protected void blockstateFromExistingModel(Block block)
    {
        // The model must already be present under block/ with the registry name; nothing here
        // generates it.
        ModelFile modelFile = models().getExistingFile(new ResourceLocation("nmcmobs", "block/" + block.getRegistryName().m_135815_()));

        getVariantBuilder(block)
                .forAllStates(state -> {
                    ConfiguredModel.Builder<?> builder = ConfiguredModel.builder().modelFile(modelFile);
                    // Only states that have the f_54117_ property get a turn. For example, a
                    // WEST-facing state gets rotationY(270), and NORTH or any other value gets 0,
                    // so the model is expected to face north.
                    if (state.m_61138_(HorizontalDirectionalBlock.f_54117_))
                        switch (state.m_61143_(HorizontalDirectionalBlock.f_54117_))
                        {
                            case EAST:
                                builder.rotationY(90);
                                break;
                            case SOUTH:
                                builder.rotationY(180);
                                break;
                            case WEST:
                                builder.rotationY(270);
                                break;
                            case NORTH:
                            default:
                                builder.rotationY(0);
                        }
                    return builder.build();
                });
    }

    /**
     * Checks the block's default texture location; when it is missing, both this method and
     * textureExists print a message.
     */
    public boolean blockTextureExists(Block block) {
        if (this.textureExists(this.blockTexture(block))) {
            return true;
        } else {
            System.out.println("no texture for " + block + " found, skipping");
            return false;
        }
    }

    public boolean textureExists(ResourceLocation name)
    {
        // The lookup is textures/ plus the location's path plus .png in client resources, so
        // modLoc("block/sandworm_head") checks textures/block/sandworm_head.png.
        boolean exists = existingFileHelper.exists(name, PackType.CLIENT_RESOURCES, ".png", "textures");
        if (!exists) {
            System.out.println("no texture for " + name + " found, skipping");
        }

        return exists;
    }
}
