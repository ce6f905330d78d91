// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core.controller;

import java.util.LinkedList;
import java.util.Queue;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected T animatable;
    protected IAnimationPredicate<T> animationPredicate;
    private final String name;
    protected AnimationState animationState = AnimationState.Stopped;
    public double transitionLengthTicks;
    /**
     * This stub only stores the listener and never calls it, whereas GeckoLib calls it when a
     * running animation reaches a sound keyframe.
     */
    public ISoundListener<T> soundListener;
    protected Queue<Animation> animationQueue = new LinkedList<>();
    protected Animation currentAnimation;
    protected AnimationBuilder currentAnimationBuilder = new AnimationBuilder();
    private boolean needsAnimationReload;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getRawAnimationList().isEmpty()) {
            animationState = AnimationState.Stopped;
            return;
        }
        if (needsAnimationReload || !builder.getRawAnimationList().equals(currentAnimationBuilder.getRawAnimationList())) {
            LinkedList<Animation> animations = new LinkedList<>();
            for (RawAnimation raw : builder.getRawAnimationList()) {
                // The animations are built from the names alone, with no lookup in the model's
                // animation file as GeckoLib does, and nothing in this stub advances the queue
                // past its head.
                animations.add(new Animation(raw.animationName, raw.loopType));
            }
            animationQueue = animations;
            currentAnimation = animations.peek();
            currentAnimationBuilder = builder;
            animationState = AnimationState.Transitioning;
            needsAnimationReload = false;
        }
    }

    public String getName() {
        return name;
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public void registerSoundListener(ISoundListener<T> soundListener) {
        this.soundListener = soundListener;
    }

    public void markNeedsReload() {
        needsAnimationReload = true;
    }

    public void clearAnimationCache() {
        currentAnimationBuilder = new AnimationBuilder();
    }

    protected PlayState testAnimationPredicate(AnimationEvent<T> event) {
        return animationPredicate.test(event);
    }

    public PlayState process(AnimationEvent<T> event) {
        event.setController(this);
        PlayState playState = testAnimationPredicate(event);
        if (playState == PlayState.STOP || currentAnimation == null) {
            animationState = AnimationState.Stopped;
        } else if (animationState == AnimationState.Transitioning) {
            animationState = AnimationState.Running;
        }
        return playState;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    @FunctionalInterface
    public interface ISoundListener<A extends IAnimatable> {
        void playSound(SoundKeyframeEvent<A> event);
    }
}
