// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core.event;

import software.bernie.geckolib3.core.controller.AnimationController;

public abstract class KeyframeEvent<T> {
    private final T entity;
    private final double animationTick;
    private final AnimationController controller;

    public KeyframeEvent(T entity, double animationTick, AnimationController controller) {
        this.entity = entity;
        this.animationTick = animationTick;
        this.controller = controller;
    }
}
