// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    private final AnimationProcessor<T> animationProcessor = new AnimationProcessor<>();
    private GeoModel currentModel;

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    public AnimationProcessor getAnimationProcessor() {
        return animationProcessor;
    }

    @SuppressWarnings("rawtypes")
    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
        // The inherited seekTime field is passed on as stored; GeckoLib's model works out the seek
        // time from the game clock on each frame, but nothing here advances it.
        animationProcessor.tickAnimation(animatable, instanceId, seekTime, animationEvent);
    }

    @Override
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = super.getModel(location);
        if (model != currentModel) {
            animationProcessor.clearModelRendererList();
            for (GeoBone bone : model.topLevelBones) {
                registerBone(bone);
            }
            currentModel = model;
        }
        return model;
    }

    public void registerBone(GeoBone bone) {
        animationProcessor.registerModelRenderer(bone);
        for (GeoBone child : bone.childBones) {
            registerBone(child);
        }
    }
}
