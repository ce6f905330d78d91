package com.evravan.nmcmobs;

import net.minecraftforge.fml.loading.mixin.MixinBoot;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Applies the mixins before any test class loads a target class, as the host's loader does before the game starts. */
public class MixinSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        MixinBoot.boot(true);
    }
}
