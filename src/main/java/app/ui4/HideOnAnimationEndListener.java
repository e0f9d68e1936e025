package app.ui4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An {@link AnimatorListenerAdapter} that hides the owning presenter's container
 * {@link View} once the animation ends.
 */
public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    /** The owning presenter. */
    public final QuickMenuPresenter owner;

    public HideOnAnimationEndListener(QuickMenuPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // GONE also frees the container's layout space. AnimatorListenerAdapter gets
        // onAnimationEnd after a cancel as well, so a cancelled animation hides it too.
        owner.binding.frameLayout.setVisibility(View.GONE);
    }
}
