/*
 * Resets a page indicator's selection and replays the transition for its current animation type.
 * It reads the indicator config from the view's drawer and clears the selection fields. If the
 * animation holder has a runner, it then ends any started animator on the runner's current
 * transition, clears the runner's interactive flag and progress, and switches on the runner
 * config's animation type. Each branch takes one transition cached on the runner's factory,
 * creating it on first use, refreshes its animator where the inputs changed, sets the duration,
 * starts it and records it as runner.current. Ordinal 0 only sends null to the runner's listener,
 * and an ordinal above 9 does nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import java.util.ArrayList;

import com.rd.PageIndicatorView;

import indicatoranimation.TransitionFactory;
import indicatoranimation.TransitionRunner;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import indicatortransitions.BaseTransition;
import indicatortransitions.ColorTransition;
import indicatortransitions.DropTransition;
import indicatortransitions.FillTransition;
import indicatortransitions.ScaleDownTransition;
import indicatortransitions.ScaleTransition;
import indicatortransitions.SlideTransition;
import indicatortransitions.StretchTransition;
import indicatortransitions.SwapTransition;
import indicatortransitions.ThinStretchHeightListener;
import indicatortransitions.ThinStretchTransition;
import indicatorutils.CoordinateUtils;
import indicatorvalues.DropValue;
import indicatorvalues.FillValue;
import indicatorvalues.SlideValue;
import indicatorvalues.StretchValue;
import indicatorvalues.SwapValue;
import indicatorvalues.ThinStretchValue;

/**
 * The page indicator library's selection reset (it ends the running transition and replays the
 * current animation type), which the release build had inlined into
 * OnboardingIndicatorFragment.updateIndicator. The library is not served and its stand-in has no
 * animation internals, so this copy stays out of the build.
 */
final class PageIndicatorReset {
    /**
     * view.q, its drawer and its animations are dereferenced without checks, so each must be set
     * before this is called or a NullPointerException is thrown. Everything the method does is a
     * side effect on the indicator's config, the runner and the factory's cached transitions; it
     * returns nothing.
     */
    static void reset(PageIndicatorView indicatorView) {
            PageIndicatorView view = indicatorView;
            // This is the drawer's Indicator. The branches below read runner.config instead, so
            // the cleared positions reach them only if both references point to the same object.
            Indicator config = view.q.drawer.getConfig();
            // Used only by the seek loop of ordinal 7. It is declared at method scope, so it
            // starts at 0 on every call and flips to 1 at most once, after the first child as long
            // as the whole transition has been seeked.
            int fullLengthPassed = 0;
            // Clear the selection state before the indicator's animation is rebuilt.
            config.interactiveAnimation = false;
            // All three positions get the same value, so last, selecting and selected agree once
            // the reset is done.
            config.lastSelectedPosition = -1;
            config.selectingPosition = -1;
            config.selectedPosition = -1;
            // With no runner, only the four config fields above change: no animator is ended and
            // nothing is restarted.
            TransitionRunner runner = view.q.animations.runner;
            if (runner != null) {
                BaseTransition current = runner.current;
                if (current != null) {
                    // Only the runner's current transition is checked. Transitions of other types
                    // cached on the factory keep whatever animator state they had.
                    Animator animator = current.animator;
                    // A running transition is jumped to its end so it cannot keep pushing values
                    // after the reset.
                    if (animator != null && animator.isStarted()) {
                        // end(), unlike cancel(), assigns the animator's end values and notifies
                        // its end listeners before the new transition is configured below.
                        current.animator.end();
                    }
                }
                // With interactive cleared here, every branch below takes the start() path rather
                // than seeking to runner.progress.
                runner.interactive = false;
                // With progress 0, an interactive seek would land on play time 0 in every branch:
                // 0 times any durationMs.
                runner.progress = 0.0F;
                // The factory holds one lazily created transition per animation type, and each is
                // built with factory.listener. Switching from one type to another and back
                // therefore reuses the earlier instance together with its cached animator.
                TransitionFactory factory = runner.factory;
                Indicator runnerConfig = runner.config;
                // Branches on the animation type's ordinal. Each transition is created once, kept
                // on the factory and reused. Its animator values are rebuilt only when their
                // inputs changed, and the result is stored as runner.current.
                switch (runnerConfig.getAnimationType().ordinal()) {
                    case 0:
                        // Ordinal 0 has no transition; the listener gets a null value instead.
                        runner.listener.onValueUpdated(null);
                        // Ordinal 0 leaves runner.current unchanged, so it still points at the
                        // transition whose animator was ended above.
                        break;
                    case 1: {
                        int selectedColor = runnerConfig.selectedColor;
                        int unselectedColor = runnerConfig.unselectedColor;
                        long duration = runnerConfig.animationDuration;
                        // On first use the transition is created with the factory's listener. From
                        // then on every call reuses that instance.
                        if (factory.colorTransition == null) {
                            factory.colorTransition = new ColorTransition(factory.listener);
                        }
                        ColorTransition transition = factory.colorTransition;
                        // Holders are replaced only on an existing animator whose colors differ,
                        // so repeated calls with unchanged colors keep the current values.
                        if (transition.animator != null
                                && (transition.colorStart != unselectedColor || transition.colorEnd != selectedColor)) {
                            // The unselected color is stored as the start and the selected color
                            // as the end, so a start() runs from unselected to selected.
                            transition.colorStart = unselectedColor;
                            transition.colorEnd = selectedColor;
                            // The holder built with false is placed first and the one built with
                            // true second. Ordinal 5 uses the same false-then-true order for each
                            // of its pairs.
                            PropertyValuesHolder[] holders = {
                                transition.createColorHolder(false), transition.createColorHolder(true)};
                            transition.animator.setValues(holders);
                        }
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            transition.setProgress(runner.progress);
                        } else {
                            transition.start();
                        }
                        // Recording the transition here is what lets the next reset find its
                        // animator and end it at the top of this method.
                        runner.current = transition;
                        break;
                    }
                    case 2: {
                        int selectedColor = runnerConfig.selectedColor;
                        int unselectedColor = runnerConfig.unselectedColor;
                        int radius = runnerConfig.radius;
                        // The scale factor stays a float, while radius and both colors are ints.
                        float scaleFactor = runnerConfig.scaleFactor;
                        long duration = runnerConfig.animationDuration;
                        if (factory.scaleTransition == null) {
                            factory.scaleTransition = new ScaleTransition(factory.listener);
                        }
                        ScaleTransition transition = factory.scaleTransition;
                        // Colors, radius and scale factor are handed over on every call, whether
                        // or not they changed.
                        transition.configure(unselectedColor, selectedColor, radius, scaleFactor);
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            transition.setProgress(runner.progress);
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 3: {
                        // The flag picks the pair of positions: when interactive, the selected
                        // position moves towards the selecting one; otherwise the last selected
                        // position moves towards the selected one. Example: non-interactive with
                        // lastSelectedPosition 1 and selectedPosition 3 gives from 1 and to 3, so
                        // rightSide is true.
                        boolean interactive = runnerConfig.interactiveAnimation;
                        int from = interactive ? runnerConfig.selectedPosition : runnerConfig.lastSelectedPosition;
                        int to = interactive ? runnerConfig.selectingPosition : runnerConfig.selectedPosition;
                        // Both positions are turned into coordinates against the same runner
                        // config, so the cached-set check below compares coordinates, not
                        // positions.
                        int coordFrom = CoordinateUtils.getCoordinate(runnerConfig, from);
                        int coordTo = CoordinateUtils.getCoordinate(runnerConfig, to);
                        // Equal positions give false, so a transition to the same dot is treated
                        // as going left.
                        boolean rightSide = to > from;
                        int radius = runnerConfig.radius;
                        long duration = runnerConfig.animationDuration;
                        if (factory.stretchTransition == null) {
                            factory.stretchTransition = new StretchTransition(factory.listener);
                        }
                        StretchTransition transition = factory.stretchTransition;
                        StretchValue value = transition.value;
                        // A new AnimatorSet is built only when coordinates, radius or direction
                        // changed; otherwise the cached set is replayed.
                        if (transition.coordStart != coordFrom || transition.coordEnd != coordTo
                                || transition.radius != radius || transition.isRightSide != rightSide) {
                            // Each rebuild creates a new AnimatorSet and drops the previous one
                            // from the transition, so the old set's children are not reused.
                            AnimatorSet set = new AnimatorSet();
                            set.setInterpolator(new AccelerateDecelerateInterpolator());
                            transition.animator = set;
                            transition.coordStart = coordFrom;
                            transition.coordEnd = coordTo;
                            transition.radius = radius;
                            transition.isRightSide = rightSide;
                            // The rectangle starts as the dot at the start coordinate: coordFrom
                            // 40 and radius 6 give 34 to 46.
                            value.rectStart = coordFrom - radius;
                            value.rectEnd = coordFrom + radius;
                            // The direction decides which edges move. startFrom and startTo drive
                            // the first half, and endFrom and endTo drive the reverse half.
                            StretchTransition.RectValues rect = transition.createRectValues(rightSide);
                            // Two sequential halves of the stretch: with durationMs 300 each
                            // animator runs 150 ms, the second only after the first ends.
                            long halfDuration = transition.durationMs / 2L;
                            // The false and true flags mark the forward and reverse halves. Both
                            // animators write into the same StretchValue, so the rectangle's two
                            // edges update one shared object.
                            ValueAnimator straight = transition.createStretchAnimator(
                                rect.startFrom, rect.startTo, halfDuration, false, value);
                            ValueAnimator reverse = transition.createStretchAnimator(
                                rect.endFrom, rect.endTo, halfDuration, true, value);
                            ((AnimatorSet) transition.animator).playSequentially(straight, reverse);
                        }
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            transition.setProgress(runner.progress);
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 4: {
                        // Positions are chosen exactly as in ordinal 3, but no direction is
                        // computed; the slide only needs the two coordinates.
                        boolean interactive = runnerConfig.interactiveAnimation;
                        int from = interactive ? runnerConfig.selectedPosition : runnerConfig.lastSelectedPosition;
                        int to = interactive ? runnerConfig.selectingPosition : runnerConfig.selectedPosition;
                        int coordFrom = CoordinateUtils.getCoordinate(runnerConfig, from);
                        int coordTo = CoordinateUtils.getCoordinate(runnerConfig, to);
                        long duration = runnerConfig.animationDuration;
                        if (factory.slideTransition == null) {
                            SlideTransition slide = new SlideTransition(factory.listener);
                            // -1 marks unset coordinates, so the first real pair always counts as
                            // a change.
                            slide.coordStart = -1;
                            slide.coordEnd = -1;
                            slide.value = new SlideValue();
                            factory.slideTransition = slide;
                        }
                        SlideTransition transition = factory.slideTransition;
                        // Values are reset only on an existing animator whose coordinates moved.
                        // The holder is an int from coordFrom to coordTo.
                        if (transition.animator != null
                                && (transition.coordStart != coordFrom || transition.coordEnd != coordTo)) {
                            transition.coordStart = coordFrom;
                            transition.coordEnd = coordTo;
                            PropertyValuesHolder[] holders = new PropertyValuesHolder[1];
                            // The holder's name is the key its animated value is read back under
                            // through getAnimatedValue.
                            holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", coordFrom, coordTo);
                            // IntEvaluator interpolates linearly between the two ints: with
                            // coordFrom 20 and coordTo 60, fraction 0.25 gives 30.
                            holders[0].setEvaluator(new IntEvaluator());
                            ((ValueAnimator) transition.animator).setValues(holders);
                        }
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            float progress = runner.progress;
                            Animator animator = transition.animator;
                            if (animator != null) {
                                // Seeking maps progress onto the full duration: progress 0.5 with
                                // durationMs 300 seeks to 150 ms.
                                long playTime = (long) (progress * transition.durationMs);
                                // Seeking is skipped while the animator has no values yet.
                                if (((ValueAnimator) animator).getValues() != null
                                        && ((ValueAnimator) transition.animator).getValues().length > 0) {
                                    ((ValueAnimator) transition.animator).setCurrentPlayTime(playTime);
                                }
                            }
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 5: {
                        int selectedColor = runnerConfig.selectedColor;
                        int unselectedColor = runnerConfig.unselectedColor;
                        int radius = runnerConfig.radius;
                        // Stroke is part of the change check below, so changing only the stroke
                        // width is enough to rebuild all six holders.
                        int stroke = runnerConfig.stroke;
                        long duration = runnerConfig.animationDuration;
                        if (factory.fillTransition == null) {
                            // A FillValue is attached when the transition is first created and is
                            // never replaced on later calls.
                            FillTransition fill = new FillTransition(factory.listener);
                            fill.value = new FillValue();
                            factory.fillTransition = fill;
                        }
                        FillTransition transition = factory.fillTransition;
                        // All six holders are rebuilt together when any of color, radius or stroke
                        // changed, so the pairs stay consistent.
                        if (transition.animator != null
                                && (transition.colorStart != unselectedColor || transition.colorEnd != selectedColor
                                    || transition.radius != radius || transition.stroke != stroke)) {
                            transition.colorStart = unselectedColor;
                            transition.colorEnd = selectedColor;
                            transition.radius = radius;
                            transition.stroke = stroke;
                            // Holders come in pairs per property (false, then true): color,
                            // radius, stroke.
                            PropertyValuesHolder[] holders = new PropertyValuesHolder[6];
                            holders[0] = transition.createColorHolder(false);
                            holders[1] = transition.createColorHolder(true);
                            holders[2] = transition.createRadiusHolder(false);
                            holders[3] = transition.createRadiusHolder(true);
                            holders[4] = transition.createStrokeHolder(false);
                            holders[5] = transition.createStrokeHolder(true);
                            // setValues replaces the animator's whole holder list, so no holder
                            // from an earlier color, radius or stroke setup stays behind.
                            transition.animator.setValues(holders);
                        }
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            transition.setProgress(runner.progress);
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 6: {
                        boolean interactive = runnerConfig.interactiveAnimation;
                        int from = interactive ? runnerConfig.selectedPosition : runnerConfig.lastSelectedPosition;
                        // Positions and direction are found as in ordinal 3, and an equal pair
                        // again counts as not right side.
                        int to = interactive ? runnerConfig.selectingPosition : runnerConfig.selectedPosition;
                        int coordFrom = CoordinateUtils.getCoordinate(runnerConfig, from);
                        int coordTo = CoordinateUtils.getCoordinate(runnerConfig, to);
                        boolean rightSide = to > from;
                        int radius = runnerConfig.radius;
                        long duration = runnerConfig.animationDuration;
                        if (factory.thinStretchTransition == null) {
                            // The ThinStretchValue created here is kept for the transition's
                            // lifetime. Each rebuild only resets its fields.
                            ThinStretchTransition thin = new ThinStretchTransition(factory.listener);
                            thin.thinValue = new ThinStretchValue();
                            factory.thinStretchTransition = thin;
                        }
                        ThinStretchTransition transition = factory.thinStretchTransition;
                        if (transition.coordStart != coordFrom || transition.coordEnd != coordTo
                                || transition.radius != radius || transition.isRightSide != rightSide) {
                            AnimatorSet set = new AnimatorSet();
                            set.setInterpolator(new AccelerateDecelerateInterpolator());
                            transition.animator = set;
                            transition.coordStart = coordFrom;
                            transition.coordEnd = coordTo;
                            transition.radius = radius;
                            transition.isRightSide = rightSide;
                            // The line starts as a full dot, twice the radius tall: radius 6 gives
                            // height 12.
                            int height = radius * 2;
                            ThinStretchValue value = transition.thinValue;
                            value.rectStart = coordFrom - radius;
                            value.rectEnd = coordFrom + radius;
                            value.height = height;
                            StretchTransition.RectValues rect = transition.createRectValues(rightSide);
                            // Kept as a double so that the 0.5, 0.8 and 0.2 fractions keep their
                            // decimals until each one is cast to long: durationMs 333 gives 166,
                            // 266 and 66.
                            double totalDuration = transition.durationMs;
                            // Timing example with durationMs 500: half is 250, each stretch runs
                            // 400, and the reverse stretch starts at 100. The two stretches
                            // overlap between 100 and 400 ms, and everything ends by 500.
                            long halfDuration = (long) (totalDuration * 0.5);
                            long stretchDuration = (long) (totalDuration * 0.8);
                            ValueAnimator straight = transition.createStretchAnimator(
                                rect.startFrom, rect.startTo, stretchDuration, false, transition.thinValue);
                            ValueAnimator reverse = transition.createStretchAnimator(
                                rect.endFrom, rect.endTo, stretchDuration, true, transition.thinValue);
                            reverse.setStartDelay((long) (totalDuration * 0.2));
                            // The line gets thinner during the first half and thicker again in the second.
                            ValueAnimator shrink = ValueAnimator.ofInt(height, radius);
                            shrink.setInterpolator(new AccelerateDecelerateInterpolator());
                            shrink.setDuration(halfDuration);
                            // Each height animator gets its own listener instance, and both of
                            // them update the same transition.
                            shrink.addUpdateListener(new ThinStretchHeightListener(transition));
                            ValueAnimator grow = ValueAnimator.ofInt(radius, height);
                            grow.setInterpolator(new AccelerateDecelerateInterpolator());
                            grow.setDuration(halfDuration);
                            grow.addUpdateListener(new ThinStretchHeightListener(transition));
                            // The delay places grow right after shrink, since playTogether starts
                            // all four at once.
                            grow.setStartDelay(halfDuration);
                            ((AnimatorSet) transition.animator).playTogether(straight, reverse, shrink, grow);
                        }
                        // As in ordinal 3, the rebuild above used the previous durationMs. Only
                        // the call that sets the new duration comes after it.
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            // This type seeks through setThinProgress, not setProgress.
                            transition.setThinProgress(runner.progress);
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 7: {
                        boolean interactive = runnerConfig.interactiveAnimation;
                        int from = interactive ? runnerConfig.selectedPosition : runnerConfig.lastSelectedPosition;
                        int to = interactive ? runnerConfig.selectingPosition : runnerConfig.selectedPosition;
                        int coordFrom = CoordinateUtils.getCoordinate(runnerConfig, from);
                        int coordTo = CoordinateUtils.getCoordinate(runnerConfig, to);
                        int span = runnerConfig.height;
                        int width = runnerConfig.width;
                        // span is the height for a horizontal indicator and the width otherwise.
                        if (runnerConfig.getOrientation() != Orientation.HORIZONTAL) {
                            span = width;
                        }
                        // The radius enters both drop heights and the rebuild check, so a change
                        // of radius alone rebuilds the set.
                        int radius = runnerConfig.radius;
                        // The dot starts high and drops: radius 6 and span 20 give heightFrom 38
                        // and heightTo 26.
                        int heightFrom = radius * 3 + span;
                        int heightTo = span + radius;
                        long duration = runnerConfig.animationDuration;
                        if (factory.dropTransition == null) {
                            DropTransition drop = new DropTransition(factory.listener);
                            drop.value = new DropValue();
                            factory.dropTransition = drop;
                        }
                        DropTransition transition = factory.dropTransition;
                        // Unlike the other branches, the duration is set before the rebuild, so
                        // fullDuration and halfDuration below use the new value.
                        transition.setDuration(duration);
                        // heightStart and heightEnd are derived from span and radius, so a change
                        // in the indicator's height, or its width when vertical, also forces a
                        // rebuild.
                        if (transition.coordStart != coordFrom || transition.coordEnd != coordTo
                                || transition.heightStart != heightFrom || transition.heightEnd != heightTo
                                || transition.radius != radius) {
                            AnimatorSet set = new AnimatorSet();
                            set.setInterpolator(new AccelerateDecelerateInterpolator());
                            transition.animator = set;
                            transition.coordStart = coordFrom;
                            transition.coordEnd = coordTo;
                            transition.heightStart = heightFrom;
                            transition.heightEnd = heightTo;
                            transition.radius = radius;
                            long fullDuration = transition.durationMs;
                            long halfDuration = fullDuration / 2L;
                            // The width animator moves the dot across the full duration, while the
                            // height and radius animators each take one half.
                            ValueAnimator widthAnimator = transition.createAnimator(
                                coordFrom, coordTo, fullDuration, DropTransition.Property.Width);
                            ValueAnimator heightDown = transition.createAnimator(
                                heightFrom, heightTo, halfDuration, DropTransition.Property.Height);
                            // The dot shrinks to two thirds of its radius during the drop: 6
                            // becomes 4 (int truncation).
                            int smallRadius = (int) (radius / 1.5);
                            ValueAnimator radiusDown = transition.createAnimator(
                                radius, smallRadius, halfDuration, DropTransition.Property.Radius);
                            // heightUp and radiusUp replay the first half in reverse. In the
                            // builder chain below both are placed after heightDown, so with
                            // durationMs 300 they run from 150 to 300 ms while the width animator
                            // spans 0 to 300.
                            ValueAnimator heightUp = transition.createAnimator(
                                heightTo, heightFrom, halfDuration, DropTransition.Property.Height);
                            ValueAnimator radiusUp = transition.createAnimator(
                                smallRadius, radius, halfDuration, DropTransition.Property.Radius);
                            ((AnimatorSet) transition.animator).play(heightDown).with(radiusDown).with(widthAnimator)
                                .before(heightUp).before(radiusUp);
                        }
                        // Seeks each child on its own timeline. After a child as long as the whole
                        // transition has been seen, later children have their own duration
                        // subtracted: durationMs 300 and progress 0.8 give playTime 240, so a 150
                        // ms second-half child is set to 90.
                        if (runner.interactive) {
                            float progress = runner.progress;
                            Animator animator = transition.animator;
                            if (animator != null) {
                                // A single play time is computed for the whole set, and each child
                                // then maps it onto its own length.
                                long playTime = (long) (progress * transition.durationMs);
                                // Which children get the offset depends on the order this list
                                // comes back in: only children after the first full-length one are
                                // shifted.
                                ArrayList<Animator> childAnimations = ((AnimatorSet) animator).getChildAnimations();
                                for (Animator child : childAnimations) {
                                    ValueAnimator childAnimator = (ValueAnimator) child;
                                    long childDuration = childAnimator.getDuration();
                                    long childPlayTime;
                                    if (fullLengthPassed != 0) {
                                        childPlayTime = playTime - childDuration;
                                    } else {
                                        childPlayTime = playTime;
                                    }
                                    // A child whose offset time is still negative is skipped,
                                    // leaving it at its current value.
                                    if (childPlayTime < 0L) {
                                        continue;
                                    }
                                    // Play time is clamped to the child's length so finished
                                    // children stay at their end value.
                                    if (childPlayTime >= childDuration) {
                                        // At the end of the drag, progress 1.0 with durationMs 300
                                        // gives playTime 300, so a 150 ms first-half child is held
                                        // at 150, its last frame.
                                        childPlayTime = childDuration;
                                    }
                                    // Seeking a child with no holders is skipped, the same guard
                                    // the slide and swap branches use.
                                    if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                                        childAnimator.setCurrentPlayTime(childPlayTime);
                                    }
                                    if (fullLengthPassed == 0 && childDuration >= transition.durationMs) {
                                        fullLengthPassed = 1;
                                    }
                                }
                            }
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 8: {
                        boolean interactive = runnerConfig.interactiveAnimation;
                        int from = interactive ? runnerConfig.selectedPosition : runnerConfig.lastSelectedPosition;
                        // Positions are chosen as in the other coordinate branches. No direction
                        // is needed because the two holders already mirror each other.
                        int to = interactive ? runnerConfig.selectingPosition : runnerConfig.selectedPosition;
                        int coordFrom = CoordinateUtils.getCoordinate(runnerConfig, from);
                        int coordTo = CoordinateUtils.getCoordinate(runnerConfig, to);
                        long duration = runnerConfig.animationDuration;
                        if (factory.swapTransition == null) {
                            SwapTransition swap = new SwapTransition(factory.listener);
                            // -1 marks unset coordinates, so the first real pair always counts as
                            // a change.
                            swap.coordStart = -1;
                            swap.coordEnd = -1;
                            swap.value = new SwapValue();
                            // A new SwapValue is attached only on first creation, and later calls
                            // keep it.
                            factory.swapTransition = swap;
                        }
                        SwapTransition transition = factory.swapTransition;
                        if (transition.animator != null
                                && (transition.coordStart != coordFrom || transition.coordEnd != coordTo)) {
                            transition.coordStart = coordFrom;
                            transition.coordEnd = coordTo;
                            PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
                            // Two opposite holders move one dot from coordFrom to coordTo and the
                            // other back, so the two swap places.
                            holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", coordFrom, coordTo);
                            holders[0].setEvaluator(new IntEvaluator());
                            // The reverse holder has its own name, so the two values are read back
                            // separately even though both are animated by one animator.
                            holders[1] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", coordTo, coordFrom);
                            holders[1].setEvaluator(new IntEvaluator());
                            ((ValueAnimator) transition.animator).setValues(holders);
                        }
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            float progress = runner.progress;
                            Animator animator = transition.animator;
                            if (animator != null) {
                                // Both holders share one play time, so the two dots always sit at
                                // mirrored points of the same path.
                                long playTime = (long) (progress * transition.durationMs);
                                if (((ValueAnimator) animator).getValues() != null
                                        && ((ValueAnimator) transition.animator).getValues().length > 0) {
                                    ((ValueAnimator) transition.animator).setCurrentPlayTime(playTime);
                                }
                            }
                        } else {
                            transition.start();
                        }
                        runner.current = transition;
                        break;
                    }
                    case 9: {
                        int selectedColor = runnerConfig.selectedColor;
                        int unselectedColor = runnerConfig.unselectedColor;
                        int radius = runnerConfig.radius;
                        float scaleFactor = runnerConfig.scaleFactor;
                        long duration = runnerConfig.animationDuration;
                        // This instance is cached separately from the one used by ordinal 2, so
                        // switching between the two types keeps each one's own animator.
                        if (factory.scaleDownTransition == null) {
                            factory.scaleDownTransition = new ScaleDownTransition(factory.listener);
                        }
                        ScaleDownTransition transition = factory.scaleDownTransition;
                        // Same inputs as the scale type in ordinal 2, handed over on every call.
                        transition.configure(unselectedColor, selectedColor, radius, scaleFactor);
                        transition.setDuration(duration);
                        if (runner.interactive) {
                            transition.setProgress(runner.progress);
                        } else {
                            transition.start();
                        }
                        // This is the last branch that records a transition. Every branch from 1
                        // to 9 ends by storing its transition as runner.current.
                        runner.current = transition;
                        break;
                    }
                    // An ordinal above 9 starts nothing and leaves runner.current pointing at the
                    // transition ended above, as ordinal 0 also does.
                    default:
                        break;
                }
            }
    }
}
