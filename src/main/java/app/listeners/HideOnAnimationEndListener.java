/*
 * Sets a view group to GONE once its animation finishes.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final ViewGroup view;

    public HideOnAnimationEndListener(ViewGroup viewGroup) {
        super();
        this.view = viewGroup;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = this.view;
        // Detaches this listener from the view's animator first, so later animations on the same
        // view do not hide it again when they end.
        viewGroup.animate().setListener(null);
        viewGroup.setVisibility(View.GONE);
    }
}
