// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<AreaEffectCloud> f_20476_ = Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC)
        .m_20719_().m_20699_(6.0F, 0.5F).m_20702_(10).m_20717_(Integer.MAX_VALUE).m_20712_("area_effect_cloud");
    public static final EntityType<net.minecraft.world.entity.item.FallingBlockEntity> f_20450_ = Builder.<net.minecraft.world.entity.item.FallingBlockEntity>m_20704_(net.minecraft.world.entity.item.FallingBlockEntity::new, MobCategory.MISC)
        .m_20699_(0.98F, 0.98F).m_20702_(10).m_20717_(20).m_20712_("falling_block");
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC)
        .m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20).m_20712_("item");
    public static final EntityType<net.minecraft.world.entity.projectile.LargeFireball> f_20463_ = Builder.<net.minecraft.world.entity.projectile.LargeFireball>m_20704_(net.minecraft.world.entity.projectile.LargeFireball::new, MobCategory.MISC)
        .m_20699_(1.0F, 1.0F).m_20702_(4).m_20717_(10).m_20712_("fireball");
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC)
        .m_20698_().m_20699_(0.0F, 0.0F).m_20702_(16).m_20717_(Integer.MAX_VALUE).m_20712_("lightning_bolt");
    public static final EntityType<ZombieVillager> f_20530_ = Builder.<ZombieVillager>m_20704_(ZombieVillager::new, MobCategory.MONSTER)
        .m_20699_(0.6F, 1.95F).m_20702_(8).m_20712_("zombie_villager");
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC)
        .m_20698_().m_20720_().m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2).m_20712_("player");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean serialize;
    private final boolean summon;
    private final boolean fireImmune;
    private final boolean canSpawnFarFromPlayer;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final EntityDimensions dimensions;
    private final String descriptionId;
    private final boolean receiveVelocityUpdates;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune,
                      boolean canSpawnFarFromPlayer, EntityDimensions dimensions, int clientTrackingRange, int updateInterval,
                      String descriptionId, boolean receiveVelocityUpdates) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.summon = summon;
        this.fireImmune = fireImmune;
        this.canSpawnFarFromPlayer = canSpawnFarFromPlayer;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.descriptionId = descriptionId;
        this.receiveVelocityUpdates = receiveVelocityUpdates;
    }

    public T m_20615_(Level level) {
        return this.factory.m_20721_(this, level);
    }

    /**
     * Unlike Minecraft, the item stack is ignored: its tag and custom name are not passed on, so
     * the spawned entity gets neither.
     */
    public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
        return this.m_20600_(level, null, null, player, pos, reason, alignPosition, invertY);
    }

    public T m_20600_(ServerLevel level, CompoundTag tag, Component customName, Player player, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T entity = this.m_20655_(level, tag, customName, player, pos, reason, alignPosition, invertY);
        if (entity != null) {
            level.m_47205_(entity);
        }
        return entity;
    }

    public T m_20655_(ServerLevel level, CompoundTag tag, Component customName, Player player, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T entity = this.m_20615_(level);
        if (entity == null) {
            return null;
        }
        double yOffset = 0.0D;
        // Unlike Minecraft, invertY is ignored and the lift is a whole block whenever pos has a
        // collision shape, where Minecraft sizes the lift from the collision shapes under the new
        // entity's box.
        if (alignPosition && !level.m_8055_(pos).m_60812_(level, pos).m_83281_()) {
            yOffset = 1.0D;
        }
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + yOffset, pos.m_123343_() + 0.5D, level.f_46441_.nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            mob.m_6518_(level, level.m_6436_(mob.m_142538_()), reason, null, tag);
        }
        if (customName != null && entity instanceof LivingEntity) {
            entity.m_6593_(customName);
        }
        // Unlike Minecraft, a new mob plays no ambient sound here and the tag's entity data is
        // never applied to the entity.
        return entity;
    }

    public boolean m_20672_() {
        return this.fireImmune;
    }

    public MobCategory m_20674_() {
        return this.category;
    }

    public String m_20675_() {
        net.minecraft.resources.ResourceLocation key = this.getRegistryName();
        return key != null ? "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.') : this.descriptionId;
    }

    public Component m_20676_() {
        return new TranslatableComponent(this.m_20675_());
    }

    public net.minecraft.resources.ResourceLocation m_20677_() {
        net.minecraft.resources.ResourceLocation key = this.getRegistryName();
        if (key != null) {
            return new net.minecraft.resources.ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_());
        }
        String[] parts = this.descriptionId.split("\\.", 3);
        return parts.length == 3 ? new net.minecraft.resources.ResourceLocation(parts[1], "entities/" + parts[2]) : null;
    }

    public EntityDimensions m_20680_() {
        return this.dimensions;
    }

    @Override
    public String toString() {
        return this.m_20675_();
    }

    /**
     * The host's creatures that the mod's goals target or hunt, under their vanilla ids, sizes and attributes, so that
     * they can be summoned. Horses, donkeys, mules and llamas draw their health (15 to 30), horses also their speed and
     * jump strength, at spawn; here they get the middle of each range.
     */
    public static void registerCreatures() {
        creature("sheep", Sheep::new, MobCategory.CREATURE, 0.9F, 1.3F, attributes(8.0D, 0.23D));
        creature("cow", Cow::new, MobCategory.CREATURE, 0.9F, 1.4F, attributes(10.0D, 0.2D));
        creature("pig", Pig::new, MobCategory.CREATURE, 0.9F, 0.9F, attributes(10.0D, 0.25D));
        creature("chicken", Chicken::new, MobCategory.CREATURE, 0.4F, 0.7F, attributes(4.0D, 0.25D));
        creature("horse", Horse::new, MobCategory.CREATURE, 1.3964844F, 1.6F, attributes(22.5D, 0.225D).m_22266_(Attributes.f_22288_));
        creature("donkey", Donkey::new, MobCategory.CREATURE, 1.3964844F, 1.5F, attributes(22.5D, 0.175D).m_22268_(Attributes.f_22288_, 0.5D));
        creature("mule", Mule::new, MobCategory.CREATURE, 1.3964844F, 1.6F, attributes(22.5D, 0.175D).m_22268_(Attributes.f_22288_, 0.5D));
        creature("llama", Llama::new, MobCategory.CREATURE, 0.9F, 1.87F, attributes(22.5D, 0.175D));
        creature("panda", Panda::new, MobCategory.CREATURE, 1.3F, 1.25F, attributes(20.0D, 0.15D).m_22268_(Attributes.f_22281_, 6.0D));
        creature("polar_bear", PolarBear::new, MobCategory.CREATURE, 1.4F, 1.4F, attributes(30.0D, 0.25D).m_22268_(Attributes.f_22277_, 20.0D).m_22268_(Attributes.f_22281_, 6.0D));
        creature("turtle", Turtle::new, MobCategory.CREATURE, 1.2F, 0.4F, attributes(30.0D, 0.25D));
        creature("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F, attributes(20.0D, 0.5D).m_22268_(Attributes.f_22277_, 48.0D));
        creature("iron_golem", IronGolem::new, MobCategory.MISC, 1.4F, 2.7F, attributes(100.0D, 0.25D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 15.0D));
        creature("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F, attributes(20.0D, 0.23D).m_22268_(Attributes.f_22277_, 35.0D)
            .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D).m_22266_(Attributes.f_22287_));
    }

    private static AttributeSupplier.Builder attributes(double health, double speed) {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, speed);
    }

    private static <T extends Mob> void creature(String id, EntityFactory<T> factory, MobCategory category, float width, float height, AttributeSupplier.Builder attributes) {
        // Unlike Minecraft, each creature keeps the builder's tracking range of 5, where Minecraft
        // gives most of these a range of 10.
        EntityType<T> type = Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(id);
        type.setRegistryName(new net.minecraft.resources.ResourceLocation(id));
        net.minecraft.core.Registry.f_122826_.register(type.getRegistryName(), type);
        DefaultAttributes.put(type, attributes.m_22265_());
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean summon = true;
        private boolean fireImmune;
        private boolean canSpawnFarFromPlayer;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private Boolean receiveVelocityUpdates;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
            this.canSpawnFarFromPlayer = category == MobCategory.CREATURE || category == MobCategory.MISC;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20698_() {
            this.serialize = false;
            return this;
        }

        public Builder<T> m_20720_() {
            this.summon = false;
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            this.receiveVelocityUpdates = value;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            String path = id.contains(":") ? id.substring(id.indexOf(':') + 1) : id;
            String namespace = id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft";
            boolean velocity = this.receiveVelocityUpdates != null ? this.receiveVelocityUpdates : true;
            return new EntityType<>(this.factory, this.category, this.serialize, this.summon, this.fireImmune, this.canSpawnFarFromPlayer,
                this.dimensions, this.clientTrackingRange, this.updateInterval, "entity." + namespace + "." + path.replace('/', '.'), velocity);
        }
    }
}
