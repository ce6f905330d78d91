// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml.loading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** What the client's first resource reload does for the mods, in the host's order: layers, renderers, item renderers, particle providers. */
public final class StandInClient {
    private static Map<ModelLayerLocation, LayerDefinition> layerDefinitions = Map.of();
    private static Map<EntityType<?>, EntityRenderer<?>> entityRenderers = Map.of();
    private static Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = Map.of();
    private static Map<Item, BlockEntityWithoutLevelRenderer> itemRenderers = Map.of();

    private StandInClient() {
    }

    static void loadRenderers() {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        StandInLoader.postModBus(layers);
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        layers.getLayerDefinitions().forEach((layer, supplier) -> roots.put(layer, supplier.get()));
        layerDefinitions = Collections.unmodifiableMap(roots);
        // Built from the event's layers alone. In the game, the model set bakes the vanilla layer
        // definitions together with those the mods register.
        EntityModelSet models = new EntityModelSet(roots);
        StandInLoader.postModBus(new EntityRenderersEvent.RegisterRenderers());
        entityRenderers = Collections.unmodifiableMap(EntityRenderers.m_174049_(new EntityRendererProvider.Context(models)));
        blockEntityRenderers = Collections.unmodifiableMap(BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context(models)));
        Map<Item, BlockEntityWithoutLevelRenderer> items = new LinkedHashMap<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            List<IItemRenderProperties> properties = new ArrayList<>();
            // Each item is asked for its render properties here. In the game, Forge's Item does
            // this in its own constructor on the client and keeps the result on the item.
            item.initializeClient(properties::add);
            for (IItemRenderProperties p : properties) {
                BlockEntityWithoutLevelRenderer renderer = p.getItemStackRenderer();
                if (renderer != null) items.put(item, renderer);
            }
        }
        itemRenderers = Collections.unmodifiableMap(items);
        StandInLoader.postModBus(new ParticleFactoryRegisterEvent());
        System.out.println("[loader] layer definitions: " + layerDefinitions.size() + ", entity renderers: " + entityRenderers.size()
                + ", block entity renderers: " + blockEntityRenderers.size() + ", item renderers: " + itemRenderers.size()
                + ", particle providers: " + Minecraft.m_91087_().f_91061_.f_107293_.size());
    }

    public static Map<EntityType<?>, EntityRenderer<?>> getEntityRenderers() {
        return entityRenderers;
    }

    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> getBlockEntityRenderers() {
        return blockEntityRenderers;
    }

    public static Map<Item, BlockEntityWithoutLevelRenderer> getItemRenderers() {
        return itemRenderers;
    }
}
