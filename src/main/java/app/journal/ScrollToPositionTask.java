/*
 * Deferred scroll for the goals list: when run, it moves the layout manager to the stored adapter
 * position. It does so only if the fragment still has its view, because it may run after the view
 * is destroyed.
 */
package app.journal;

import net.dordaren.view.fragments.GoalsFragment;

public final class ScrollToPositionTask implements Runnable {
    public final GoalsFragment fragment;
    public final int position;

    public ScrollToPositionTask(GoalsFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public final void run() {
        GoalsFragment fragment = this.fragment;
        if (fragment.isHostActive()) {
            fragment.layoutManager.scrollToPosition(position);
        }
    }
}
