// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.dedicated.StandInConsole;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.StandInClient;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

/**
 * The client of single player beside the stand-in server. The first player to join is its local player; the client
 * level copies the server level's blocks and entities as the game's packets would; each server tick runs one client
 * tick and one frame (camera and fog events, then each entity and block entity near the player through its renderer).
 * No window and no drawing: what the client does is printed, each line only when it changes.
 */
public final class StandInSinglePlayer {
    /**
     * A fixed 64-block radius around the player's position decides what is drawn; the game instead
     * culls by each entity's own render distance and the view frustum.
     */
    private static final double DRAW_DISTANCE = 64.0D;
    /**
     * Every draw gets this one packed light value, where the game passes the light at each
     * entity's or block's position.
     */
    private static final int FULL_BRIGHT = 0xF000F0;
    /**
     * Frames always fall on the tick's end, so renderers see no interpolation, unlike the game,
     * which passes how far the frame lies between ticks.
     */
    private static final float PARTIAL_TICK = 1.0F;
    private static final Map<Object, String> printed = new HashMap<>();
    private static Set<Particle> particlesSeen = Collections.newSetFromMap(new IdentityHashMap<>());
    private static PrintStream out = System.out;
    private static ServerLevel server;
    private static ServerPlayer serverPlayer;

    private StandInSinglePlayer() {
    }

    /** Opens the client's level beside the server's. */
    public static void start(ServerLevel level) {
        server = level;
        Minecraft.m_91087_().m_91156_(new ClientLevel(level.m_46472_()));
    }

    public static boolean running() {
        return server != null;
    }

    public static void setOutput(PrintStream stream) {
        out = stream;
    }

    /** The first player to join plays on this client: the local player, and the sender of the channel's client messages. */
    public static void joined(ServerPlayer player) {
        if (server == null || serverPlayer != null) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        serverPlayer = player;
        SimpleChannel.setClientPlayer(player);
        LocalPlayer local = new LocalPlayer(mc.f_91073_, player.m_6302_());
        local.m_20234_(player.m_142049_());
        local.m_20084_(player.m_142081_());
        local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        mc.f_91074_ = local;
        mc.f_91073_.m_7967_(local);
        out.println("[client] " + player.m_6302_() + " plays on this client");
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(local));
    }

    /** The local player's key goes down or up in the client's window. */
    public static void key(ServerPlayer player, int key, boolean down) {
        if (player != serverPlayer) {
            throw new IllegalArgumentException(player.m_6302_() + " does not play on this client");
        }
        GLFW.standInKeyEvent(Minecraft.m_91087_().m_91268_().m_85439_(), key, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE);
    }

    /** One client tick after a server tick: the level takes the server's changes, ticks with the tick events around it, then one frame. */
    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        level.copyBlocksAndTime(server);
        copyEntities(level);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        level.tick();
        moveVehicle(mc.f_91074_);
        printNewParticles(mc.f_91061_.f_107290_);
        mc.f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (mc.f_91074_ != null) {
            frame(mc, level, mc.f_91074_);
        }
    }

    /**
     * Each tick every server entity that is not removed is matched to its copy by id and its state
     * copied whole, not only what changed as the game's packets send; copies whose id no longer
     * appears on the server are discarded.
     */
    private static void copyEntities(ClientLevel level) {
        Map<Integer, Entity> copies = new HashMap<>();
        for (Entity copy : level.allEntities()) {
            copies.put(copy.m_142049_(), copy);
        }
        Map<Entity, Entity> pairs = new LinkedHashMap<>();
        for (Entity entity : server.allEntities()) {
            Entity copy = copies.remove(entity.m_142049_());
            if (entity.m_146910_()) {
                continue;
            }
            if (copy == null) {
                // Other players would be remote players, which this client does not model.
                copy = entity instanceof Player ? null : entity.m_6095_().m_20615_(level);
                if (copy == null) {
                    continue;
                }
                copy.m_20234_(entity.m_142049_());
                copy.m_20084_(entity.m_142081_());
                copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                level.m_7967_(copy);
            }
            pairs.put(entity, copy);
        }
        copies.values().forEach(Entity::m_146870_);
        pairs.forEach((entity, copy) -> copy(entity, copy, pairs.get(entity.m_20202_())));
    }

    private static void copy(Entity entity, Entity copy, Entity vehicle) {
        copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        copy.m_20256_(entity.m_20184_());
        copy.f_19861_ = entity.f_19861_;
        List<SynchedEntityData.DataItem<?>> data = entity.m_20088_().m_135356_();
        if (data != null) {
            data.forEach(item -> set(copy.m_20088_(), item));
        }
        if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
            livingCopy.f_20885_ = living.f_20885_;
            livingCopy.f_20883_ = living.f_20883_;
            if (living instanceof Player player && livingCopy instanceof Player playerCopy) {
                playerCopy.m_150109_().f_35977_ = player.m_150109_().f_35977_;
            }
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (!ItemStack.m_41728_(living.m_6844_(slot), livingCopy.m_6844_(slot))) {
                    livingCopy.m_8061_(slot, living.m_6844_(slot).m_41777_());
                }
            }
            for (MobEffectInstance effect : living.m_21220_()) {
                MobEffectInstance had = livingCopy.m_21124_(effect.m_19544_());
                if (had == null || had.m_19557_() != effect.m_19557_() || had.m_19564_() != effect.m_19564_()) {
                    livingCopy.m_147215_(new MobEffectInstance(effect), null);
                }
            }
            for (MobEffectInstance effect : new ArrayList<>(livingCopy.m_21220_())) {
                if (!living.m_21023_(effect.m_19544_())) {
                    livingCopy.m_6234_(effect.m_19544_());
                }
            }
        }
        if (copy.m_20202_() != vehicle) {
            if (copy.m_20159_()) {
                copy.m_8127_();
            }
            if (vehicle != null) {
                copy.m_7998_(vehicle, true);
            }
        }
    }

    /** A mount the local player steers moves on the client; its move goes to the server, as the game's vehicle move packet does. */
    private static void moveVehicle(LocalPlayer player) {
        Entity vehicle = player == null ? null : player.m_20201_();
        // The server entity takes the client's position directly; the game's server checks a
        // vehicle move before it accepts it.
        Entity onServer = vehicle == null || vehicle == player || !vehicle.m_6109_() ? null : server.m_6815_(vehicle.m_142049_());
        if (onServer != null) {
            onServer.m_19890_(vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(), vehicle.m_146908_(), vehicle.m_146909_());
        }
    }

    private static <T> void set(SynchedEntityData data, SynchedEntityData.DataItem<T> item) {
        data.m_135381_(item.m_135396_(), item.m_135403_());
    }

    private static void printNewParticles(List<Particle> particles) {
        Map<String, Integer> added = new TreeMap<>();
        for (Particle particle : particles) {
            if (!particlesSeen.contains(particle)) {
                String name = particle.getClass().getName();
                added.merge(name.substring(name.lastIndexOf('.') + 1), 1, Integer::sum);
            }
        }
        particlesSeen = Collections.newSetFromMap(new IdentityHashMap<>());
        particlesSeen.addAll(particles);
        if (!added.isEmpty()) {
            StringJoiner line = new StringJoiner(", ", "[client] new particles: ", "");
            added.forEach((name, count) -> line.add(count + " " + name));
            out.println(line);
        }
    }

    /** One frame, in the game's order: camera set up (CameraSetup), fog colour (FogColors), sky and terrain fog (RenderFogEvent), entities, block entities. */
    private static void frame(Minecraft mc, ClientLevel level, LocalPlayer player) {
        CameraType view = mc.f_91066_.m_92176_();
        Camera camera = new Camera();
        // The camera stays at the player's eye in every view, as Camera here ignores detached and
        // mirrored; the game moves a detached camera back from the player.
        camera.m_90575_(level, player, view != CameraType.FIRST_PERSON, view == CameraType.THIRD_PERSON_FRONT, PARTIAL_TICK);
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.CameraSetup(mc.f_91063_, camera, PARTIAL_TICK, player.m_146908_(), player.m_146909_(), 0.0F));
        Vec3 moved = camera.m_90583_().m_82546_(player.m_146892_());
        report("camera", String.format(Locale.ROOT, "camera %s, moved (%.1f, %.1f, %.1f) from %s", mc.f_91066_.m_92176_().name().toLowerCase(Locale.ROOT),
                moved.f_82479_, moved.f_82480_, moved.f_82481_, player.m_6302_()));

        // Overworld fog: the plains fog colour, darkened by night as the sun goes down; fog over the last tenth of the render distance.
        double dayPart = level.m_46468_() / 24000.0D - 0.25D;
        dayPart -= Math.floor(dayPart);
        float timeOfDay = (float) (dayPart * 2.0D + (0.5D - Math.cos(dayPart * Math.PI) / 2.0D)) / 3.0F;
        float light = Mth.m_14036_((float) Math.cos(timeOfDay * Math.PI * 2.0D) * 2.0F + 0.5F, 0.0F, 1.0F) * 0.94F + 0.06F;
        // Blue is scaled by the same factor as red and green here; the game's overworld uses 0.91
        // and 0.09 for blue and also mixes the sky colour into the fog.
        EntityViewRenderEvent.FogColors colors = new EntityViewRenderEvent.FogColors(camera, PARTIAL_TICK, 0.753F * light, 0.847F * light, light);
        MinecraftForge.EVENT_BUS.post(colors);
        float far = mc.f_91063_.m_109152_();
        fog(camera, FogRenderer.FogMode.FOG_SKY, 0.0F, far, "sky fog");
        fog(camera, FogRenderer.FogMode.FOG_TERRAIN, far - Mth.m_14036_(far / 10.0F, 4.0F, 64.0F), far,
                String.format(Locale.ROOT, "fog colour (%.2f, %.2f, %.2f),", colors.getRed(), colors.getGreen(), colors.getBlue()));

        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        Vec3 eye = camera.m_90583_();
        for (Entity entity : level.allEntities()) {
            @SuppressWarnings("unchecked")
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) StandInClient.getEntityRenderers().get(entity.m_6095_());
            if (renderer != null && !entity.m_146910_() && entity.m_20238_(player.m_20182_()) < DRAW_DISTANCE * DRAW_DISTANCE) {
                PoseStack pose = new PoseStack();
                pose.m_85837_(entity.m_20185_() - eye.f_82479_, entity.m_20186_() - eye.f_82480_, entity.m_20189_() - eye.f_82481_);
                String what = StandInConsole.label(entity) + " (" + renderer.getClass().getSimpleName() + ")";
                draw(entity.m_142049_(), what, () -> renderer.m_7392_(entity, entity.m_5675_(PARTIAL_TICK), PARTIAL_TICK, pose, buffers, FULL_BRIGHT));
            }
        }
        for (BlockEntity blockEntity : level.blockEntities()) {
            @SuppressWarnings("unchecked")
            BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) StandInClient.getBlockEntityRenderers().get(blockEntity.m_58903_());
            Vec3 at = Vec3.m_82512_(blockEntity.m_58899_());
            if (renderer != null && at.m_82557_(player.m_20182_()) < DRAW_DISTANCE * DRAW_DISTANCE) {
                PoseStack pose = new PoseStack();
                pose.m_85837_(at.f_82479_ - 0.5D - eye.f_82479_, at.f_82480_ - 0.5D - eye.f_82480_, at.f_82481_ - 0.5D - eye.f_82481_);
                String what = ForgeRegistries.BLOCK_ENTITIES.getKey(blockEntity.m_58903_()) + " at " + blockEntity.m_58899_().m_123344_() + " (" + renderer.getClass().getSimpleName() + ")";
                draw(blockEntity.m_58899_(), what, () -> renderer.m_6922_(blockEntity, PARTIAL_TICK, pose, buffers, FULL_BRIGHT, OverlayTexture.f_118083_));
            }
        }
        buffers.m_109911_();
    }

    /** Fog for one pass (RenderFogEvent): the sky's reaches the whole render distance, the terrain's thickens over its last tenth. */
    private static void fog(Camera camera, FogRenderer.FogMode mode, float near, float far, String what) {
        EntityViewRenderEvent.RenderFogEvent fog = new EntityViewRenderEvent.RenderFogEvent(mode, camera.m_167685_(), camera, PARTIAL_TICK, near, far);
        if (MinecraftForge.EVENT_BUS.post(fog)) {
            near = fog.getNearPlaneDistance();
            far = fog.getFarPlaneDistance();
        }
        report(mode, String.format(Locale.ROOT, "%s from %.1f to %.1f blocks", what, near, far));
    }

    /** Draws one thing, naming the items its renderer drew with it (a frozen mob's ice, held items); a failure is printed, not thrown. */
    private static void draw(Object key, String what, Runnable render) {
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        items.takeDrawn();
        try {
            render.run();
            StringBuilder line = new StringBuilder("drew ").append(what);
            List<ItemStack> with = items.takeDrawn();
            for (int i = 0; i < with.size(); i++) {
                line.append(i == 0 ? " with " : ", ").append(ForgeRegistries.ITEMS.getKey(with.get(i).m_41720_()));
            }
            report(key, line.toString());
        } catch (RuntimeException e) {
            report(key, "drawing " + what + " failed: " + e);
        }
    }

    private static void report(Object key, String line) {
        if (!line.equals(printed.put(key, line))) {
            out.println("[client] " + line);
        }
    }
}
