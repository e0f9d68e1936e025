package app.views;

import android.view.View;

import app.callbacks2.Session;

/**
 * kind 0 expects a StatefulLayout target; any other kind expects a Session, which is closed.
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

        Session context;

        switch (this.kind) {
            case 0: {
                StatefulLayout binding = (StatefulLayout) this.target;
                int defaultState = StatefulLayout.DEFAULT_STATE;
                // Shows only the progress bar; the loading root's visibility is left as it is.
                binding.getLoadingBinding().progressBar.setVisibility(View.VISIBLE);
                return;
            }
            default:
                context = (Session) this.target;
                context.close();
                return;
        }
    }
}
