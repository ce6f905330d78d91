// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float f_107221_ = 0.6F;
    protected float f_107222_ = 1.8F;
    protected final Random f_107223_ = new Random();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;

    /**
     * This stub never shrinks the size to 0.2 by 0.2, so width and height keep their field
     * defaults; the game's constructor sets that size first.
     */
    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.nextFloat() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        this.f_107215_ = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.f_107216_ = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.f_107217_ = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double length = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        this.f_107215_ = f_107215_ / length * speed * 0.4D;
        this.f_107216_ = f_107216_ / length * speed * 0.4D + 0.1D;
        this.f_107217_ = f_107217_ / length * speed * 0.4D;
    }

    public Particle m_6569_(float scale) {
        m_107250_(0.2F * scale, 0.2F * scale);
        return this;
    }

    public void m_107253_(float red, float green, float blue) {
        this.f_107227_ = red;
        this.f_107228_ = green;
        this.f_107229_ = blue;
    }

    protected void m_107271_(float alpha) {
        this.f_107230_ = alpha;
    }

    public void m_5989_() {
        this.f_107209_ = f_107212_;
        this.f_107210_ = f_107213_;
        this.f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
        } else {
            this.f_107216_ -= 0.04D * f_107226_;
            m_6257_(f_107215_, f_107216_, f_107217_);
            this.f_107215_ *= f_172258_;
            this.f_107216_ *= f_172258_;
            this.f_107217_ *= f_172258_;
        }
    }

    public abstract void m_5744_(VertexConsumer buffer, Camera renderInfo, float partialTicks);

    public abstract ParticleRenderType m_7556_();

    public void m_107274_() {
        this.f_107220_ = true;
    }

    protected void m_107250_(float width, float height) {
        this.f_107221_ = width;
        this.f_107222_ = height;
    }

    public void m_107264_(double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    /**
     * Moves by the full offset with no block collision, so a particle never lands; the game clips
     * the motion against blocks and then slows sideways motion while on the ground.
     */
    public void m_6257_(double x, double y, double z) {
        this.f_107212_ += x;
        this.f_107213_ += y;
        this.f_107214_ += z;
    }

    /**
     * A fixed packed light value is returned, where the game reads the light at the particle's
     * block and gives 0 when that chunk is not loaded.
     */
    protected int m_6355_(float partialTick) {
        return 15728880;
    }

    public boolean m_107276_() {
        return !f_107220_;
    }

    public boolean shouldCull() {
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ", Pos (" + f_107212_ + "," + f_107213_ + "," + f_107214_ + "), RGBA (" + f_107227_ + "," + f_107228_
            + "," + f_107229_ + "," + f_107230_ + "), Age " + f_107224_;
    }
}
