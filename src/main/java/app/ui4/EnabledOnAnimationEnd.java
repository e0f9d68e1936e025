/*
 * Turns the quick menu's fab back on when the animation ends. Android also calls onAnimationEnd
 * after a cancel, so the fab is re-enabled either way.
 */
package app.ui4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EnabledOnAnimationEnd extends AnimatorListenerAdapter {
    public final QuickMenuPresenter view;

    public EnabledOnAnimationEnd(QuickMenuPresenter quickMenuPresenter) {
        this.view = quickMenuPresenter;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.view.binding.fab.setEnabled(true);
    }
}
