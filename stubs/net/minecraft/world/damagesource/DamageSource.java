// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Explosion;

public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire").m_19386_().m_19380_();
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19386_().m_19380_();
    public static final DamageSource f_19308_ = new DamageSource("lava").m_19386_();
    public static final DamageSource f_19309_ = new DamageSource("hotFloor").m_19386_();
    public static final DamageSource f_19310_ = new DamageSource("inWall").m_19380_();
    public static final DamageSource f_19311_ = new DamageSource("cramming").m_19380_();
    public static final DamageSource f_19312_ = new DamageSource("drown").m_19380_();
    public static final DamageSource f_19313_ = new DamageSource("starve").m_19380_().m_19383_();
    public static final DamageSource f_19314_ = new DamageSource("cactus");
    public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_();
    public static final DamageSource f_19316_ = new DamageSource("flyIntoWall").m_19380_();
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19382_();
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
    public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();
    public static final DamageSource f_19320_ = new DamageSource("wither").m_19380_();
    public final String f_19326_;
    private boolean bypassArmor;
    /**
     * The flags for bypassing invulnerability, fire, difficulty scaling and magic are set but
     * never read here; Minecraft exposes a getter for each.
     */
    private boolean bypassInvul;
    private boolean bypassMagic;
    private boolean isFireSource;
    private boolean isProjectile;
    private boolean scalesWithDifficulty;
    private boolean isMagic;
    private boolean isExplosion;

    public DamageSource(String msgId) {
        this.f_19326_ = msgId;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource m_19340_(Entity direct, LivingEntity owner) {
        return new IndirectEntityDamageSource("mob", direct, owner);
    }

    public static DamageSource m_19344_(Player player) {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource m_19346_(AbstractArrow arrow, Entity owner) {
        return new IndirectEntityDamageSource("arrow", arrow, owner).m_19366_();
    }

    public static DamageSource m_19349_(Fireball fireball, Entity owner) {
        return owner == null ? new IndirectEntityDamageSource("onFire", fireball, fireball).m_19386_().m_19366_()
            : new IndirectEntityDamageSource("fireball", fireball, owner).m_19386_().m_19366_();
    }

    public static DamageSource m_19358_(Explosion explosion) {
        return m_19373_(explosion == null ? null : explosion.m_46079_());
    }

    public static DamageSource m_19373_(LivingEntity entity) {
        return entity != null ? new EntityDamageSource("explosion.player", entity).m_19381_().m_19375_()
            : new DamageSource("explosion").m_19381_().m_19375_();
    }

    public boolean m_19360_() {
        return this.isProjectile;
    }

    public DamageSource m_19366_() {
        this.isProjectile = true;
        return this;
    }

    public boolean m_19372_() {
        return this.isExplosion;
    }

    public DamageSource m_19375_() {
        this.isExplosion = true;
        return this;
    }

    public boolean m_19376_() {
        return this.bypassArmor;
    }

    public boolean m_19379_() {
        return this.bypassMagic;
    }

    public DamageSource m_19380_() {
        this.bypassArmor = true;
        return this;
    }

    public DamageSource m_19382_() {
        this.bypassInvul = true;
        return this;
    }

    public DamageSource m_19383_() {
        this.bypassMagic = true;
        return this;
    }

    public DamageSource m_19386_() {
        this.isFireSource = true;
        return this;
    }

    public DamageSource m_19381_() {
        this.scalesWithDifficulty = true;
        return this;
    }

    public DamageSource m_19389_() {
        this.isMagic = true;
        return this;
    }

    public Entity m_7640_() {
        return this.m_7639_();
    }

    public Entity m_7639_() {
        return null;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.f_19326_ + ")";
    }
}
