package app.ui4;

import android.animation.ValueAnimator;

/**
 * One listener class serves two targets, chosen by type. Type 0 casts the target to
 * TopBarPresenter, and any other value casts it to y0.j.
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
                // The animated value must be a Float in pixels, because unit 0 is
                // TypedValue.COMPLEX_UNIT_PX. Title and subtitle always get the same size.
                topBarPresenter.binding.titleText.setTextSize(0, fFloatValue);
                topBarPresenter.binding.unitText.setTextSize(0, fFloatValue);
                break;
            default:
                y0.j flashView = (y0.j) this.target;
                float fFloatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                b0.v0_2.c(3, "ScreenFlashView");
                // The animated value is used directly as alpha, so it should stay within 0..1.
                flashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
