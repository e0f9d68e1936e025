/*
 * Animation listener that sets the quick menu's recycler view to GONE once the animation ends.
 * After that the list no longer takes layout space.
 */
package app.ui4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener2 extends AnimatorListenerAdapter {
    public final QuickMenuPresenter owner;

    public HideOnAnimationEndListener2(final QuickMenuPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.owner.binding.recyclerView.setVisibility(View.GONE);
    }
}
