// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

/**
 * Runs each controller's process with the seek time but, unlike GeckoLib, whose processor applies
 * keyframe rotation, position and scale to the registered bones, never writes anything onto them.
 */
public class AnimationProcessor<T extends IAnimatable> {
    private final List<IBone> modelRendererList = new ArrayList<>();
    public boolean reloadAnimations;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickAnimation(IAnimatable entity, Integer uniqueID, double seekTime, AnimationEvent event) {
        AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
        data.tick = seekTime;
        for (AnimationController controller : data.getAnimationControllers().values()) {
            if (reloadAnimations) {
                controller.markNeedsReload();
            }
            event.animationTick = seekTime;
            controller.process(event);
        }
        reloadAnimations = false;
        data.isFirstTick = false;
    }

    public IBone getBone(String boneName) {
        for (IBone bone : modelRendererList) {
            if (bone.getName().equals(boneName)) {
                return bone;
            }
        }
        return null;
    }

    public void registerModelRenderer(IBone modelRenderer) {
        modelRendererList.add(modelRenderer);
    }

    public void clearModelRendererList() {
        modelRendererList.clear();
    }
}
