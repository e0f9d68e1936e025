/*
 * Deferred task that lets the main pager keep one page on each side of the current one alive
 * offscreen, but only if the host is still active when the task runs.
 */
package app.listeners;

import net.dordaren.view.activities.MainActivity;
import ui.binding.ScreenPagerBinding;

public final class MainPageLimitRunnable implements Runnable {
    public final MainActivity activity;

    public MainPageLimitRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        int defaultZero = MainActivity.DEFAULT_ZERO;
        final MainActivity mainActivity = activity;
        // If the host is no longer active, a late run does nothing.
        if (mainActivity.isHostActive()) {
            ((ScreenPagerBinding) mainActivity.binding).pager.setOffscreenPageLimit(1);
        }
    }
}
