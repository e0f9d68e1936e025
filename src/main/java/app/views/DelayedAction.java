/*
 * Runnable picked by an integer kind; kinds other than 0 do nothing.
 */
package app.views;

import android.view.View;

/**
 * kind 0 expects a StatefulLayout target, whose progress bar is shown.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StatefulLayout binding = (StatefulLayout) this.target;
                int defaultState = StatefulLayout.DEFAULT_STATE;
                // Only the progress bar is made visible; it appears only if the loading overlay's
                // root is already shown, as showLoading does.
                binding.getLoadingBinding().progressBar.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
