/*
 * When the header fade-out started by HeaderOffsetListener ends, sets the activity's compact
 * header to visibility 8 (GONE), so the now transparent view stops taking layout space.
 */
package app.stats.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.viewbinding.ViewBinding;
import app.listeners.BaseBindingActivity;

import ui.binding.CollapsingHeaderBinding;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public final HeaderOffsetListener owner;

    public FadeOutEndListener(HeaderOffsetListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BaseBindingActivity baseActivity = this.owner.activity;
        int zero = ReportsDetailActivity.ZERO;
        // The binding is cast to CollapsingHeaderBinding, the type that createBinding returns.
        ViewBinding binding = baseActivity.binding;
        ((CollapsingHeaderBinding) binding).header.setVisibility(8);
    }
}
