/*
 * When run, shows the progress indicator on menuItem7 of the More fragment's menu binding, reading
 * the binding at run time.
 */
package app.journal;

import ui.binding.MenuScreenBinding;

public final class ProgressShowRunnable implements Runnable {
    public final MoreFragment fragment;

    public ProgressShowRunnable(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((MenuScreenBinding) this.fragment.binding).menuItem7.setProgressVisible(true);
    }
}
