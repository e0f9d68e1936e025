package app.ui4;

import android.animation.ValueAnimator;

/**
 * CameraX's screen flash view fading (the animated value applied as the view's alpha), which the
 * release build had merged into AnimatorUpdateDispatcher as its default type. The served
 * camera-view holds its own ScreenFlashView; this reads its internals known only by their release
 * names and nothing in the app creates it, so this file stays out of the build.
 */
final class AnimatorUpdateDispatcherCameraPart implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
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
