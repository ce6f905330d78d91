// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.nbt;

public interface Tag {
    int f_178193_ = 2;
    byte f_178194_ = 0;
    byte f_178195_ = 1;
    byte f_178196_ = 2;
    byte f_178197_ = 3;
    byte f_178198_ = 4;
    byte f_178199_ = 5;
    byte f_178200_ = 6;
    byte f_178201_ = 7;
    byte f_178202_ = 8;
    byte f_178203_ = 9;
    byte f_178204_ = 10;
    byte f_178205_ = 11;
    byte f_178206_ = 12;
    byte f_178207_ = 99;

    byte m_7060_();

    Tag m_6426_();

    String m_7916_();
}
