/*
 * Reacts only to the end of a shake animation. Start and repeat events are ignored.
 */
package app.pinlock;

import android.view.animation.Animation;

// Once the shake ends: clears the dots, then invokes the end callback
public final class ShakeAnimationListener implements Animation.AnimationListener {

    public final PinDotsView dotsView;

    public final PinDotsView.ShakeFinishListener listener;

    public ShakeAnimationListener(PinDotsView dotsView, PinDotsView.ShakeFinishListener listener) {
        this.dotsView = dotsView;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PinDotsView view = this.dotsView;
        // The dots are emptied before the callback runs, so any redraw the callback does, such as
        // ShakeEndCallback's updateDots, comes last.
        view.dotsRenderer.fillDots(0);
        this.listener.onShakeFinished();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
