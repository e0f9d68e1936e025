package app.ui4;

import android.animation.ValueAnimator;
import android.util.TypedValue;

import ui.binding.ProgressPanelBinding;

/**
 * An {@link ValueAnimator.AnimatorUpdateListener} that applies the animated value as the
 * text size, in pixels, of both the value label and the unit label of the owner's panel.
 */
public final class TextSizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /** The owning presenter. */
    public final TopBarPresenter owner;

    public TextSizeAnimationListener(TopBarPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        TopBarPresenter owner = this.owner;
        owner.getClass();

        // The animator must produce Float values, otherwise this cast throws.
        float textSize = (float) animation.getAnimatedValue();

        ProgressPanelBinding topBar = owner.binding;
        // Pixel units skip the user's font scaling, so the animated range has to be given in
        // pixels. Both labels always share one size.
        topBar.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        topBar.unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
