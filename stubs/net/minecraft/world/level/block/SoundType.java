// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /**
     * Every preset here has volume and pitch 1 and null sound events, unlike Minecraft's presets,
     * which name real sounds.
     */
    public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56719_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public static final SoundType f_56726_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
    public final float f_56731_;
    public final float f_56732_;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.f_56731_ = volume;
        this.f_56732_ = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public float m_56773_() {
        return this.f_56731_;
    }

    public float m_56774_() {
        return this.f_56732_;
    }
}
