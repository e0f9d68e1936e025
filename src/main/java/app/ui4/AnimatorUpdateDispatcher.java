/*
 * Routes value-animator frames to a target picked by an integer type. Only type 0 does anything:
 * it reads the animated Float and applies it as the text size of the top bar presenter's title and
 * unit text views, so the two resize together.
 */
package app.ui4;

import android.animation.ValueAnimator;

/**
 * Type 0 animates the top bar's title and subtitle size; the target is the TopBarPresenter.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateDispatcher(int i_, Object obj) {
        this.type = i_;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                TopBarPresenter topBarPresenter = (TopBarPresenter) this.target;
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the animated value is taken as raw
                // pixels.
                topBarPresenter.binding.titleText.setTextSize(0, fFloatValue);
                topBarPresenter.binding.unitText.setTextSize(0, fFloatValue);
                break;
        }
    }
}
