// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server.dedicated;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.StandInSinglePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.lwjgl.glfw.GLFW;

/**
 * The dedicated server's console on standard input. One command a line; '#' starts a comment. It prints what happens:
 * spawned, goal started/stopped (summoned mobs), hurt, died, effect added/expired, dropped, block changed, mounts.
 */
public final class StandInConsole {
    /**
     * Each console line is split on whitespace and handled by the switch in run, not by
     * Minecraft's command dispatcher. Coordinates are plain numbers and targets are resolved by
     * entity, so relative ~ values and @ selectors end in an error line here instead of resolving
     * as they do in game commands.
     */
    public static final String HELP = String.join("\n",
        "player NAME X Y Z | summon ID X Y Z [NBT] | give NAME ITEM [COUNT] [offhand] | select NAME SLOT",
        "gamemode NAME creative|survival",
        "use NAME [on ENTITY | at X Y Z] | attack NAME ENTITY | ride NAME ENTITY | sneak NAME [off]",
        "key NAME space|shift [up]   (./run.sh integrated: holds or lets go of a key on the player's client)",
        "break NAME X Y Z | drop NAME [all] | effect TARGET EFFECT TICKS [AMPLIFIER] | kill TARGET",
        "setblock X Y Z BLOCK | data TARGET | time DAYTIME | tick N | list | help | stop   (ENTITY/TARGET: id number, player name or type id)");
    private static final int GOAL_QUIET_TICKS = 100;
    private static StandInConsole current;
    private static boolean hooked;

    private final PrintStream out;
    private final Map<LivingEntity, Float> health = new WeakHashMap<>();
    private final Map<String, Long> goalPrinted = new HashMap<>();
    private int soundsSeen;

    public StandInConsole(PrintStream out) {
        this.out = out;
        StandInServer.start();
        current = this;
        hook();
        if (StandInSinglePlayer.running()) {
            StandInSinglePlayer.setOutput(out);
        }
    }

    /** Reads and runs lines until end of input. */
    public void run(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null && !line.strip().equals("stop")) {
            this.execute(line);
        }
    }

    public void execute(String line) {
        String trimmed = line.strip();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        this.out.println("> " + trimmed);
        try {
            this.run(trimmed.split("\\s+"));
        } catch (RuntimeException e) {
            this.out.println("error: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
        this.sounds();
    }

    private void run(String[] a) {
        ServerLevel level = StandInServer.level();
        switch (a[0]) {
            case "player" -> {
                need(a, 5);
                ServerPlayer player = StandInServer.addPlayer(a[1], num(a[2]), num(a[3]), num(a[4]));
                this.health.put(player, player.m_21223_());
            }
            case "summon" -> {
                need(a, 5);
                Entity entity = StandInServer.summon(key(ForgeRegistries.ENTITIES, a[1]).toString(), num(a[2]), num(a[3]), num(a[4]));
                if (a.length > 5) {
                    CompoundTag saved = entity.m_20240_(new CompoundTag());
                    entity.m_20258_(saved.m_128391_((CompoundTag) nbt(JsonParser.parseReader(lenient(String.join(" ", Arrays.copyOfRange(a, 5, a.length)))))));
                }
                if (entity instanceof Mob mob) {
                    mob.f_21345_.setListener((event, goal) -> this.goal(mob, event, goal));
                    mob.f_21346_.setListener((event, goal) -> this.goal(mob, event, goal));
                }
            }
            case "give" -> {
                need(a, 3);
                ServerPlayer player = player(a[1]);
                Item item = ForgeRegistries.ITEMS.getValue(key(ForgeRegistries.ITEMS, a[2]));
                ItemStack stack = new ItemStack(item, a.length > 3 ? Integer.parseInt(a[3]) : 1);
                if (a.length > 4 && a[4].equals("offhand")) {
                    player.m_21008_(InteractionHand.OFF_HAND, stack);
                } else if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
                this.out.println("gave " + name(item) + " to " + label(player) + ", main hand: " + stackText(player.m_21205_()) + ", offhand: " + stackText(player.m_21206_()));
            }
            case "select" -> {
                need(a, 3);
                ServerPlayer player = player(a[1]);
                player.m_150109_().f_35977_ = Integer.parseInt(a[2]);
                this.out.println(label(player) + " holds " + stackText(player.m_21205_()));
            }
            case "use" -> this.use(a);
            case "attack" -> {
                need(a, 3);
                ServerPlayer player = player(a[1]);
                player.m_5706_(entity(a[2], player));
                player.m_6674_(InteractionHand.MAIN_HAND);
            }
            case "ride" -> {
                need(a, 3);
                ServerPlayer player = player(a[1]);
                Entity vehicle = entity(a[2], player);
                if (player.m_20202_() == vehicle) {
                    this.out.println(label(player) + " already rides " + label(vehicle));
                } else if (!player.m_7998_(vehicle, true)) {
                    this.out.println(label(player) + " can't ride " + label(vehicle));
                }
            }
            case "sneak" -> {
                need(a, 2);
                ServerPlayer player = player(a[1]);
                boolean on = StandInServer.sneak(player, !(a.length > 2 && a[2].equals("off")));
                this.out.println(label(player) + (on ? " sneaks" : " does not sneak"));
            }
            case "key" -> {
                need(a, 3);
                ServerPlayer player = player(a[1]);
                boolean down = !(a.length > 3 && a[3].equals("up"));
                StandInSinglePlayer.key(player, switch (a[2]) {
                    case "space" -> GLFW.GLFW_KEY_SPACE;
                    case "shift" -> GLFW.GLFW_KEY_LEFT_SHIFT;
                    default -> throw new IllegalArgumentException("unknown key " + a[2] + "; keys: space, shift");
                }, down);
                this.out.println(label(player) + (down ? " holds " : " lets go of ") + a[2]);
            }
            case "break" -> {
                need(a, 5);
                ServerPlayer player = player(a[1]);
                BlockPos pos = new BlockPos(num(a[2]), num(a[3]), num(a[4]));
                if (!player.f_8941_.m_9280_(pos)) {
                    this.out.println(label(player) + " did not break " + name(level.m_8055_(pos).m_60734_()) + " at " + pos(pos));
                }
            }
            case "drop" -> {
                need(a, 2);
                ServerPlayer player = player(a[1]);
                ItemStack before = player.m_21205_().m_41777_();
                if (!player.m_182294_(a.length > 2 && a[2].equals("all"))) {
                    this.out.println(label(player) + " tossed nothing" + (before.m_41619_() ? "" : " (" + stackText(before) + " was held)"));
                }
            }
            case "effect" -> {
                need(a, 4);
                LivingEntity target = living(a[1]);
                java.util.Objects.requireNonNull(net.minecraft.world.effect.MobEffects.f_19596_);
                MobEffect effect = MobEffect.byName(new ResourceLocation(a[2]));
                if (effect == null) {
                    effect = ForgeRegistries.MOB_EFFECTS.getValue(key(ForgeRegistries.MOB_EFFECTS, a[2]));
                }
                // TICKS goes straight into the effect instance as a tick count, where Minecraft's
                // /effect give takes seconds: a value of 200 lasts 200 ticks, 10 seconds at 20
                // ticks a second.
                if (!target.m_7292_(new MobEffectInstance(effect, Integer.parseInt(a[3]), a.length > 4 ? Integer.parseInt(a[4]) : 0))) {
                    this.out.println("effect " + name(effect) + " not applied to " + label(target));
                }
            }
            case "kill" -> {
                need(a, 2);
                Entity target = entity(a[1], null);
                if (target instanceof LivingEntity living) {
                    living.m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
                } else {
                    target.m_6074_();
                    this.out.println("removed " + label(target));
                }
            }
            case "setblock" -> {
                need(a, 5);
                Block block = ForgeRegistries.BLOCKS.getValue(key(ForgeRegistries.BLOCKS, a[4]));
                level.m_7731_(new BlockPos(num(a[1]), num(a[2]), num(a[3])), block.m_49966_(), 3);
            }
            case "data" -> {
                need(a, 2);
                Entity target = entity(a[1], null);
                this.out.println(label(target) + " " + target.m_20240_(new net.minecraft.nbt.CompoundTag()));
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    StandInServer.tick(1);
                    for (Entity e : level.allEntities()) {
                        if (e instanceof LivingEntity living) {
                            this.health.put(living, living.m_21223_());
                        }
                    }
                }
                this.out.println(String.format(Locale.ROOT, "ticked %d (%.2f s), game time %d", n, n / 20.0D, level.m_46467_()));
            }
            case "time" -> {
                need(a, 2);
                level.setDayTime(Long.parseLong(a[1]));
                this.out.println("day time " + level.m_46468_() + (level.m_46461_() ? " (day)" : " (night)"));
            }
            case "list" -> {
                for (Entity e : level.allEntities()) {
                    if (!e.m_146910_()) {
                        this.out.println("  " + describe(e));
                    }
                }
            }
            case "help" -> this.out.println(HELP);
            case "gamemode" -> {
                need(a, 3);
                ServerPlayer player = player(a[1]);
                if (!a[2].equals("creative") && !a[2].equals("survival")) {
                    throw new IllegalArgumentException("usage: gamemode NAME creative|survival");
                }
                player.setCreative(a[2].equals("creative"));
                this.out.println(label(player) + " is in " + (player.m_7500_() ? "creative" : "survival") + " mode");
            }
            default -> throw new IllegalArgumentException("unknown command " + a[0] + "; try help");
        }
    }

    /** Right click as the client does: on an entity interactAt, then interact; on a block useOn; then the item's use; main hand, then offhand. */
    private void use(String[] a) {
        need(a, 2);
        ServerPlayer player = player(a[1]);
        ServerLevel level = player.m_183503_();
        Entity target = a.length > 3 && a[2].equals("on") ? entity(a[3], player) : null;
        BlockPos pos = a.length > 5 && a[2].equals("at") ? new BlockPos(num(a[3]), num(a[4]), num(a[5])) : null;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            String used = stackText(stack);
            InteractionResult result = InteractionResult.PASS;
            if (target != null) {
                Vec3 at = new Vec3(0.0D, target.m_20206_() / 2.0D, 0.0D);
                result = target.m_7111_(player, at, hand);
                if (!result.m_19077_()) {
                    result = player.m_36157_(target, hand);
                }
            } else if (pos != null) {
                BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82520_(0.0D, 0.5D, 0.0D), Direction.UP, pos, false);
                result = player.f_8941_.m_7179_(player, level, stack, hand, hit);
            }
            if (!result.m_19077_() && !stack.m_41619_()) {
                result = player.f_8941_.m_6261_(player, level, stack, hand);
            }
            if (result.m_19077_()) {
                player.m_6674_(hand);
                this.out.println(label(player) + " used " + used + (target != null ? " on " + label(target) : pos != null ? " at " + pos(pos) : "")
                    + ": " + result + (player.m_6117_() ? ", using it" : ""));
                return;
            }
        }
        this.out.println(label(player) + " used " + stackText(player.m_21205_()) + (target != null ? " on " + label(target) : "") + ": nothing happened");
    }

    private static void hook() {
        if (hooked) {
            return;
        }
        hooked = true;
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, EntityJoinWorldEvent.class, event -> {
            if (current != null && !event.getWorld().f_46443_) {
                current.joined(event.getEntity());
            }
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, EntityMountEvent.class, event -> {
            if (current != null && !event.getEntityMounting().f_19853_.f_46443_) {
                current.out.println(label(event.getEntityMounting()) + (event.isMounting() ? " mounts " : " dismounts ") + label(event.getEntityBeingMounted()));
            }
        });
        LivingEntity.setEventListener((event, entity, detail) -> {
            if (current != null && !entity.f_19853_.f_46443_) {
                current.living(event, entity, detail);
            }
        });
        StandInServer.level().setBlockListener((level, pos, old, now) -> {
            if (current != null) {
                current.out.println("block " + pos(pos) + ": " + name(old.m_60734_()) + " -> " + name(now.m_60734_()));
            }
        });
    }

    private void joined(Entity entity) {
        if (entity instanceof ItemEntity item) {
            this.out.println("dropped " + stackText(item.m_32055_()) + " at " + pos(entity.m_20182_()));
            return;
        }
        if (entity instanceof LivingEntity living) {
            this.health.put(living, living.m_21223_());
        }
        this.out.println("spawned " + label(entity) + " at " + pos(entity.m_20182_()));
    }

    private void living(String event, LivingEntity entity, Object detail) {
        switch (event) {
            case "hurt" -> {
                float now = entity.m_21223_();
                float before = this.health.getOrDefault(entity, now);
                this.health.put(entity, now);
                this.out.println(String.format(Locale.ROOT, "hurt %s by %s: %.1f, health %.1f/%.1f", label(entity), source((DamageSource) detail), before - now, now, entity.m_21233_()));
            }
            case "died" -> this.out.println("died " + label(entity) + " (" + source((DamageSource) detail) + ")");
            case "message" -> this.out.println(label(entity) + " sees: " + ((net.minecraft.network.chat.Component) detail).getString());
            default -> {
                MobEffectInstance effect = (MobEffectInstance) detail;
                this.out.println(event + " " + name(effect.m_19544_()) + (event.equals("effect added") ? " x" + (effect.m_19564_() + 1) + " for " + effect.m_19557_() + " ticks" : "") + " on " + label(entity));
            }
        }
    }

    /** The server only counts the sounds it sends to players: how many since the last command. */
    private void sounds() {
        int sent = StandInServer.level().soundsSent();
        if (sent > this.soundsSeen) {
            this.out.println("sounds sent to players: " + (sent - this.soundsSeen) + " (" + sent + " in all)");
        }
        this.soundsSeen = sent;
    }

    private void goal(Mob mob, String event, Goal goal) {
        Class<?> type = goal.getClass();
        String goalName = type.getSimpleName().isEmpty() ? type.getName().substring(type.getName().lastIndexOf('.') + 1) : type.getSimpleName();
        String key = mob.m_142049_() + " " + goalName + " " + event;
        long now = mob.f_19853_.m_46467_();
        Long last = this.goalPrinted.put(key, now);
        if (last == null || now - last > GOAL_QUIET_TICKS) {
            this.out.println("goal " + event + " " + label(mob) + ": " + goalName);
        }
    }

    /** NBT as commands write it ({tamed:1b,"nmcmobs$frozen":100}): read leniently as JSON, then numbers by their suffix b, s, L, f, d. */
    private static JsonReader lenient(String text) {
        JsonReader reader = new JsonReader(new StringReader(text));
        reader.setLenient(true);
        return reader;
    }

    private static Tag nbt(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            json.getAsJsonObject().entrySet().forEach(e -> tag.m_128365_(e.getKey(), nbt(e.getValue())));
            return tag;
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            json.getAsJsonArray().forEach(e -> list.add(nbt(e)));
            return list;
        }
        String text = json.getAsString();
        if (json.getAsJsonPrimitive().isBoolean()) {
            return new ByteTag((byte) (json.getAsBoolean() ? 1 : 0));
        }
        // A quoted value such as "5b" becomes a number here too, while Minecraft's command NBT
        // parser keeps quoted values as strings. A value such as 1.2.3 passes this pattern but
        // fails to parse, and execute prints the NumberFormatException as an error instead of
        // keeping the value as a string.
        if (!text.matches("-?[0-9.]+[bBsSlLfFdD]?")) {
            return new StringTag(text);
        }
        String number = text.replaceAll("[bBsSlLfFdD]$", "");
        return switch (Character.toLowerCase(text.charAt(text.length() - 1))) {
            case 'b' -> new ByteTag(Byte.parseByte(number));
            case 's' -> new ShortTag(Short.parseShort(number));
            case 'l' -> new LongTag(Long.parseLong(number));
            case 'f' -> new FloatTag(Float.parseFloat(number));
            case 'd' -> new DoubleTag(Double.parseDouble(number));
            default -> number.contains(".") ? new DoubleTag(Double.parseDouble(number)) : new IntTag(Integer.parseInt(number));
        };
    }

    private static String source(DamageSource source) {
        Entity by = source.m_7639_();
        Entity direct = source.m_7640_();
        String who = by != null ? label(by) + (direct != null && direct != by ? " via " + label(direct) : "") : direct != null ? label(direct) : null;
        return who != null ? who + " (" + source.f_19326_ + ")" : source.f_19326_;
    }

    private static String describe(Entity e) {
        StringBuilder b = new StringBuilder(label(e)).append(" at ").append(pos(e.m_20182_()));
        if (e instanceof ItemEntity item) {
            b.append(' ').append(stackText(item.m_32055_()));
        }
        if (e instanceof LivingEntity living) {
            b.append(String.format(Locale.ROOT, " health %.1f/%.1f", living.m_21223_(), living.m_21233_()));
            if (!living.m_21205_().m_41619_()) {
                b.append(" holding ").append(stackText(living.m_21205_()));
            }
            for (MobEffectInstance effect : living.m_21220_()) {
                b.append(' ').append(name(effect.m_19544_())).append('(').append(effect.m_19557_()).append(')');
            }
        }
        if (e instanceof Mob mob && mob.m_5448_() != null) {
            b.append(" target ").append(label(mob.m_5448_()));
        }
        if (e.m_20202_() != null) {
            b.append(" riding ").append(label(e.m_20202_()));
        }
        return b.toString();
    }

    public static String label(Entity e) {
        if (e instanceof Player player) {
            return player.m_6302_();
        }
        ResourceLocation id = ForgeRegistries.ENTITIES.getKey(e.m_6095_());
        return (id == null ? (e instanceof ItemEntity ? "item" : e.getClass().getSimpleName()) : id.m_135827_().equals("minecraft") ? id.m_135815_() : id.toString()) + "#" + e.m_142049_();
    }

    private static String stackText(ItemStack stack) {
        return stack.m_41619_() ? "nothing" : stack.m_41613_() + " " + name(stack.m_41720_());
    }

    private static String name(Item item) {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(item));
    }

    private static String name(Block block) {
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(block));
    }

    private static String name(MobEffect effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        return id != null ? id.toString() : effect.m_19481_().replaceFirst("^effect\\.([a-z0-9_.-]+?)\\.", "$1:");
    }

    private static String pos(Vec3 v) {
        return String.format(Locale.ROOT, "(%.1f, %.1f, %.1f)", v.f_82479_, v.f_82480_, v.f_82481_);
    }

    private static String pos(BlockPos p) {
        return "(" + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + ")";
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static void need(String[] a, int n) {
        if (a.length < n) {
            throw new IllegalArgumentException("usage: " + HELP.lines().filter(l -> l.contains(a[0] + " ")).findFirst().orElse(a[0]));
        }
    }

    /** A registry key: "ns:path" as given; a bare path is looked up under minecraft, then under the mod's namespace. */
    private static ResourceLocation key(IForgeRegistry<?> registry, String id) {
        if (id.contains(":")) {
            ResourceLocation key = new ResourceLocation(id);
            if (registry.containsKey(key)) {
                return key;
            }
        } else {
            for (String namespace : new String[] {"minecraft", "nmcmobs"}) {
                ResourceLocation key = new ResourceLocation(namespace, id);
                if (registry.containsKey(key)) {
                    return key;
                }
            }
        }
        throw new IllegalArgumentException("unknown id " + id);
    }

    private static ServerPlayer player(String name) {
        for (ServerPlayer player : StandInServer.server().m_6846_().m_11314_()) {
            if (player.m_6302_().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("no player " + name);
    }

    private static LivingEntity living(String ref) {
        if (entity(ref, null) instanceof LivingEntity living) {
            return living;
        }
        throw new IllegalArgumentException(ref + " is not a living entity");
    }

    /** An entity by id number, by player name, or the nearest living one of a type id (nearest to near, if given). */
    static Entity entity(String ref, Entity near) {
        ServerLevel level = StandInServer.level();
        if (ref.chars().allMatch(Character::isDigit)) {
            Entity e = level.m_6815_(Integer.parseInt(ref));
            if (e == null) {
                throw new IllegalArgumentException("no entity #" + ref);
            }
            return e;
        }
        for (ServerPlayer player : StandInServer.server().m_6846_().m_11314_()) {
            if (player.m_6302_().equals(ref)) {
                return player;
            }
        }
        ResourceLocation id = key(ForgeRegistries.ENTITIES, ref);
        Vec3 from = near != null ? near.m_20182_() : Vec3.f_82478_;
        return level.allEntities().stream()
            .filter(e -> e != near && e.m_6084_() && id.equals(ForgeRegistries.ENTITIES.getKey(e.m_6095_())))
            .min(Comparator.comparingDouble(e -> e.m_20238_(from)))
            .orElseThrow(() -> new IllegalArgumentException("no " + ref + " in the level"));
    }
}
