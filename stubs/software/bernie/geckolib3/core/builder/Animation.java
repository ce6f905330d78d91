// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public String animationName;
    public ILoopType loop = ILoopType.EDefaultLoopTypes.PLAY_ONCE;

    public Animation() {
    }

    public Animation(String animationName, ILoopType loop) {
        this.animationName = animationName;
        if (loop != null) {
            this.loop = loop;
        }
    }

    @Override
    public String toString() {
        return animationName;
    }
}
