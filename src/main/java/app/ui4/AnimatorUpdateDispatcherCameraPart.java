package app.ui4;

import android.animation.ValueAnimator;
import androidx.camera.core.Logger;
import androidx.camera.view.ScreenFlashView;

/**
 * CameraX's screen flash view fading (the animated value applied as the view's alpha), which the
 * release build had merged into AnimatorUpdateDispatcher as its default type. The served
 * camera-view holds its own ScreenFlashView; this reads its internals kept private by the served
 * library and nothing in the app creates it, so this file stays out of the build.
 */
final class AnimatorUpdateDispatcherCameraPart implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    AnimatorUpdateDispatcherCameraPart(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            default:
                ScreenFlashView flashView = (ScreenFlashView) this.target;
                float fFloatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Logger.isLogLevelEnabled("ScreenFlashView", 3);
                // The animated value is used directly as alpha, so it should stay within 0..1.
                flashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
