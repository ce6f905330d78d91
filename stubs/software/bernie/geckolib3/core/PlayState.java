// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE,
    STOP
}
