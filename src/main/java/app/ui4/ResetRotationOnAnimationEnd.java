/*
 * Sets the quick menu fab's rotation back to 0 degrees when the animation ends, including after a
 * cancel, so a cut-short rotation does not leave the fab turned.
 */
package app.ui4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetRotationOnAnimationEnd extends AnimatorListenerAdapter {
    public final QuickMenuPresenter view;

    public ResetRotationOnAnimationEnd(QuickMenuPresenter quickMenuPresenter) {
        this.view = quickMenuPresenter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.binding.fab.setRotation(0.0f);
    }
}
