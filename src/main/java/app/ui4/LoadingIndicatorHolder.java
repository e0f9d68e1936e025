package app.ui4;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ui.binding.ProgressTextBinding;

/**
 * The "loading" line of the purchase screens: a spinner with its text, shown only when loading
 * takes longer than a moment, so a quick answer never flashes it.
 */
public final class LoadingIndicatorHolder extends BasePresenter<ProgressTextBinding, Object> {
    /** How long loading may take before the indicator shows. */
    public static final long SHOW_DELAY_MS = 1000L;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Takes the views; the indicator starts hidden. */
    public final void initViews(ProgressTextBinding binding) {
        this.binding = binding;
        binding.getRoot().setVisibility(View.GONE);
        binding.progress.setVisibility(View.INVISIBLE);
        binding.text.setVisibility(View.INVISIBLE);
    }

    /** Shows the indicator after SHOW_DELAY_MS unless it is cancelled before. */
    public final void showWithDelay() {
        handler.postDelayed(new LoadingRunnable(0, this), SHOW_DELAY_MS);
    }

    /** Drops a delayed show that has not run yet. */
    public final void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Shows the indicator at once. */
    public final void showProgress() {
        cancelPending();
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.text.setVisibility(View.VISIBLE);
    }

    /** Hides the indicator and drops a delayed show. */
    public final void hideProgress() {
        cancelPending();
        hide();
    }
}
