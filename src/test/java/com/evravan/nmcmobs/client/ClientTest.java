/*
 * Checks the mod's client side on a client booted once, with one ClientLevel installed in the
 * Minecraft instance before any test runs. Each test either reads what the boot registered, such
 * as block entity, item and entity renderers or particle providers, or drives one client job
 * through an event post or a packet sent over PacketHandler.INSTANCE. It then checks the visible
 * result. Entities and players added by one test stay in the shared level for the tests after it.
 */
package com.evravan.nmcmobs.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.client.renderer.block.GeoBlockTileEntityRenderer;
import com.evravan.nmcmobs.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.layers.FrozenLayer;
import com.evravan.nmcmobs.client.renderer.projectile.layers.GeoFrozenLayer;
import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.entities.hostile.TrexEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nmcmobs.items.GeoBlockItem;
import com.evravan.nmcmobs.items.GeoItem;
import com.evravan.nmcmobs.network.PacketHandler;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.network.packets.client.S2CStopStoppableSound;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.SoundUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInClient;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/** The client side as the loader boots a client: what is registered and built, then each client job through its event or packet. */
class ClientTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static ClientLevel level;

    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.CLIENT, false);
        // A single level for the whole class; nothing a test adds to it is removed.
        level = new ClientLevel(Level.f_46428_);
        MC.m_91156_(level);
    }

    private static <T> Set<T> own(IForgeRegistry<T> registry) {
        // Compares the key's namespace only, so every nmcmobs entry counts, whatever its path.
        return registry.getValues().stream().filter(v -> registry.getKey(v).m_135827_().equals("nmcmobs")).collect(Collectors.toSet());
    }

    private static LocalPlayer player() {
        LocalPlayer player = new LocalPlayer(level, "Player");
        level.m_7967_(player);
        // Each call replaces the client's player, so code reading MC.f_91074_ sees the newest one;
        // earlier players stay in the level.
        MC.f_91074_ = player;
        return player;
    }

    /** As PacketUtil.playToAll sends to the players of a dimension; the stand-in channel hands it to this client. */
    private static void toClient(Object packet) {
        PacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(() -> Level.f_46428_), packet);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> field(Class<?> owner, String name, Object instance) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        // Unchecked: the caller's T must match the list's real element type, or a later read fails
        // with a ClassCastException.
        return (List<T>) f.get(instance);
    }

    @Test
    void c2BlockEntityRenderersForTheStickAndTheHeads() {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = StandInClient.getBlockEntityRenderers();
        Set<BlockEntityType<?>> drawn = new HashSet<>(own(ForgeRegistries.BLOCK_ENTITIES));
        // The dragon cake has a block entity type but no renderer, so it is taken out before the
        // key sets are compared exactly.
        drawn.remove(ModTileEntityTypes.DRAGON_CAKE.get());
        assertEquals(drawn, renderers.keySet());
        renderers.values().forEach(r -> assertInstanceOf(GeoBlockRenderer.class, r));

        @SuppressWarnings({"unchecked", "rawtypes"})
        GeoBlockRenderer<?> stick = (GeoBlockRenderer) renderers.get(ModTileEntityTypes.GRYPHON_STICK.get());
        assertInstanceOf(GeoBlockTileEntityRenderer.class, stick);
        // A new gryphon stick block entity at the origin, not placed in any level, used only for
        // the model lookup and one draw.
        var tile = ModTileEntityTypes.GRYPHON_STICK.get().m_155264_(BlockPos.f_121853_, ModBlocks.GRYPHON_STICK.get().m_49966_());
        @SuppressWarnings({"unchecked", "rawtypes"})
        ResourceLocation geo = ((GeoBlockRenderer) stick).getGeoModelProvider().getModelLocation(tile);
        assertEquals(new ResourceLocation("nmcmobs", "geo/block/gryphon_stick.geo.json"), geo);
        PoseStack stack = new PoseStack();
        ((BlockEntityRenderer) stick).m_6922_(tile, 0.0F, stack, MC.m_91269_().m_110104_(), 0, 0);
        assertTrue(stack.m_85851_());
    }

    @Test
    void c3ItemRenderersThroughRendererSupplier() {
        Map<Item, BlockEntityWithoutLevelRenderer> renderers = StandInClient.getItemRenderers();
        Set<Item> geoItems = own(ForgeRegistries.ITEMS).stream().filter(i -> i instanceof GeoItem || i instanceof GeoBlockItem).collect(Collectors.toSet());
        // The fixed 22 also catches an item that loses its renderer and its Geo type together,
        // which the set comparison alone would let through.
        assertEquals(22, renderers.size());
        assertEquals(geoItems, renderers.keySet());
        for (Map.Entry<Item, BlockEntityWithoutLevelRenderer> e : renderers.entrySet()) {
            PoseStack stack = new PoseStack();
            // Every item is drawn on its own new PoseStack with the GROUND transform, and the
            // item's name is the failure message.
            e.getValue().m_108829_(new ItemStack(e.getKey()), ItemTransforms.TransformType.GROUND, stack, MC.m_91269_().m_110104_(), 0, 0);
            assertTrue(stack.m_85851_(), e.getKey().toString());
        }
        List<BlockEntityWithoutLevelRenderer> twice = new ArrayList<>();
        // Two calls on the saddle yielding two different renderer objects shows that each call
        // builds a new one rather than handing back a shared instance.
        ModItems.GRYPHON_SADDLE.get().initializeClient(p -> twice.add(p.getItemStackRenderer()));
        ModItems.GRYPHON_SADDLE.get().initializeClient(p -> twice.add(p.getItemStackRenderer()));
        assertNotSame(twice.get(0), twice.get(1));
    }

    @Test
    void c4ParticleFactoriesAndTheLightningBolt() {
        Set<ParticleType<?>> types = own(ForgeRegistries.PARTICLE_TYPES);
        // Eleven own particle types; the cast to SimpleParticleType below throws if any of them is
        // another kind.
        assertEquals(11, types.size());
        assertTrue(MC.f_91061_.f_107293_.keySet().containsAll(types));
        int before = MC.f_91061_.f_107290_.size();
        for (ParticleType<?> type : types) {
            // 0.2, 0.5 and 0.8 reach each provider as xd, yd and zd, which some particles read as
            // a colour and others as motion; the test only counts that each type added one
            // particle.
            level.m_7106_((SimpleParticleType) type, 0, 64, 0, 0.2, 0.5, 0.8);
        }
        assertEquals(before + 11, MC.f_91061_.f_107290_.size());

        LocalPlayer player = player();
        player.m_6034_(0, 64, 0);
        ThunderDragonEntity dragon = ModEntityTypes.THUNDERDRAGON.get().m_20615_(level);
        dragon.m_6034_(10, 64, 0);
        level.m_7967_(dragon);
        dragon.setAOE(true);
        // The manager's live list, so the loop condition sees particles added during the dragon's
        // ticks.
        List<Particle> particles = MC.f_91061_.f_107290_;
        for (int i = 0; i < 200 && particles.stream().noneMatch(p -> p instanceof PointToPointLightning); i++) {
            // Up to 200 ticks; setAOE(true) is repeated after each tick so the flag is on before
            // the next one.
            dragon.m_8119_();
            dragon.setAOE(true);
        }
        assertTrue(particles.stream().anyMatch(p -> p instanceof PointToPointLightning), "the thunder dragon's bolt");
    }

    @Test
    void c5FrozenLayerOnEveryLivingRenderer() throws ReflectiveOperationException {
        int living = 0;
        int geo = 0;
        for (EntityRenderer<?> renderer : StandInClient.getEntityRenderers().values()) {
            if (renderer instanceof LivingEntityRenderer<?, ?> r) {
                living++;
                // f_115291_ is private in LivingEntityRenderer, so it is read through field(); the
                // renderer's class name is the failure message.
                assertTrue(field(LivingEntityRenderer.class, "f_115291_", r).stream().anyMatch(l -> l instanceof FrozenLayer), r.getClass().getName());
            }
            if (renderer instanceof BaseGeoEntityRenderer<?> r) {
                geo++;
                // Geo renderers are checked for GeoFrozenLayer in the layerRenderers list of
                // GeoEntityRenderer instead.
                assertTrue(field(GeoEntityRenderer.class, "layerRenderers", r).stream().anyMatch(l -> l instanceof GeoFrozenLayer), r.getClass().getName());
            }
        }
        // Fails if either kind was never seen, so the loop cannot pass by checking nothing.
        assertTrue(living > 0 && geo > 0, living + " living, " + geo + " geo");
    }

    @Test
    void c7MovementLockedWhenImmobileOrFrozen() {
        LocalPlayer immobile = player();
        immobile.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 100));
        LocalPlayer frozen = player();
        ((LivingEntityDuck) frozen).setFrozen(100);
        LocalPlayer free = player();
        // Every player gets the same full input, both axes at 1 and three flags on; the event
        // names the player explicitly, so it does not matter that MC.f_91074_ is now the free one.
        for (LocalPlayer p : List.of(immobile, frozen, free)) {
            Input in = new Input();
            in.f_108566_ = 1.0F;
            in.f_108567_ = 1.0F;
            in.f_108570_ = true;
            in.f_108572_ = true;
            in.f_108573_ = true;
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(p, in));
            boolean locked = p != free;
            assertEquals(locked ? 0.0F : 1.0F, in.f_108566_);
            assertEquals(locked ? 0.0F : 1.0F, in.f_108567_);
            // Locked means all three flags end false; the free player keeps at least one of them
            // true.
            assertEquals(!locked, in.f_108570_ || in.f_108572_ || in.f_108573_);
        }
    }

    @Test
    void c10StoppableSoundsAndMusic() {
        UUID id = UUID.randomUUID();
        UUID other = UUID.randomUUID();
        ResourceLocation loop = SoundInit.soundMap.get("minotaur_charge_loop").getRegistryName();
        // Two loops with separate ids at different positions, so stopping one can be checked
        // against the other.
        toClient(new S2CPlayStoppableSound(id, new BlockPos(1, 64, 1), loop, SoundSource.HOSTILE.toString(), 1, 1));
        toClient(new S2CPlayStoppableSound(other, new BlockPos(9, 64, 1), loop, SoundSource.HOSTILE.toString(), 1, 1));
        // SoundUtil.activeSounds maps each id to the instance its play packet started.
        SoundInstance sound = SoundUtil.activeSounds.get(id);
        assertEquals(loop, sound.m_7904_());
        assertTrue(MC.m_91106_().m_120403_(sound));
        toClient(new S2CStopStoppableSound(id));
        assertFalse(MC.m_91106_().m_120403_(sound));
        // Stopping halts the sound and also removes its id from the map, while the other id's
        // sound keeps playing.
        assertFalse(SoundUtil.activeSounds.containsKey(id));
        assertTrue(MC.m_91106_().m_120403_(SoundUtil.activeSounds.get(other)), "only the stopped sound stops");

        MusicManager music = MC.m_91397_();
        // The category "MUSIC" sends the same loop to the MusicManager instead, reusing id after
        // it was stopped and removed.
        toClient(new S2CPlayStoppableSound(id, BlockPos.f_121853_, loop, "MUSIC", 1, 1));
        assertEquals(loop, music.f_120179_.m_7904_());
        // The test expects this second MUSIC packet, with a different location, to leave f_120179_
        // null.
        toClient(new S2CPlayStoppableSound(id, BlockPos.f_121853_, new ResourceLocation("nmcmobs", ""), "MUSIC", 1, 1));
        assertNull(music.f_120179_);
    }

    @Test
    void animationPredicatePicksWalkOrIdleByLimbSwing() {
        TrexEntity trex = ModEntityTypes.TREX.get().m_20615_(level);
        level.m_7967_(trex);
        @SuppressWarnings("unchecked")
        GeoEntityRenderer<TrexEntity> renderer = (GeoEntityRenderer<TrexEntity>) StandInClient.getEntityRenderers().get(ModEntityTypes.TREX.get());
        // The controller is looked up in the animation data keyed by the renderer's instance id
        // for this trex.
        AnimationController<?> controller = trex.getFactory().getOrCreateAnimationData(renderer.getInstanceId(trex)).getAnimationControllers().get("movementController");

        // Both fields get the same value, so any blend of the two at partial tick 1.0 sees 0.6.
        trex.f_20923_ = trex.f_20924_ = 0.6F;
        renderer.m_7392_(trex, 0.0F, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 0);
        // Each render runs the predicate again: walk at 0.6, idle at 0.
        assertEquals("walk", controller.getCurrentAnimation().animationName);
        trex.f_20923_ = trex.f_20924_ = 0.0F;
        renderer.m_7392_(trex, 0.0F, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 0);
        assertEquals("idle", controller.getCurrentAnimation().animationName);
    }
}
