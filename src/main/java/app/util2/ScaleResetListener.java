/*
 * Animator listener that sets a view's horizontal and vertical scale back to 1 when the animation
 * ends, so a scale animation leaves no lasting change in size.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleResetListener extends AnimatorListenerAdapter {

    public final View view;

    public ScaleResetListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
