/*
 * Runs one of two visibility changes chosen by kind. Kind 0 logs an analytics event and shows a
 * LoadingIndicatorHolder's root, progress and text. Any other kind switches a StatefulLayout to
 * its loading view.
 */
package app.ui4;

import app.analytics.ErrorReporter;
import app.views.DelayedAction;
import app.views.StatefulLayout;
import ui.binding.ProgressTextBinding;

public final class LoadingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LoadingRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LoadingIndicatorHolder holder = (LoadingIndicatorHolder) target;
                ErrorReporter.logEvent("p_ui_loading_text_showed");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                holder.binding.getRoot().setVisibility(0);
                holder.binding.progress.setVisibility(0);
                ((ProgressTextBinding) holder.binding).text.setVisibility(0);
                return;
            }
            default: {
                StatefulLayout layout = (StatefulLayout) target;
                layout.getNoDataBinding().root.setVisibility(8);
                layout.getPremiumBinding().getRoot().setVisibility(8);
                layout.getLoadingBinding().getRoot().setVisibility(0);
                // The loading root is shown with its own progress bar hidden; the DelayedAction
                // posted below runs on the layout's handler 1000 ms later.
                layout.getLoadingBinding().progressBar.setVisibility(8);
                layout.getPlusTag().setVisibility(8);
                layout.handler.postDelayed(new DelayedAction(0, layout), 1000L);
                return;
            }
        }
    }
}
