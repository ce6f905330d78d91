// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core.builder;

import java.util.Objects;

public class RawAnimation {
    public String animationName;
    public ILoopType loopType;

    public RawAnimation(String animationName, ILoopType loop) {
        this.animationName = animationName;
        this.loopType = loop;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RawAnimation other && Objects.equals(animationName, other.animationName) && loopType == other.loopType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(animationName, loopType);
    }

    @Override
    public String toString() {
        return animationName + (loopType == null ? "" : " (" + loopType + ")");
    }
}
