/*
 * Sets pendingScrollToTop on the JournalFragment found in the MainActivity. When
 * findFragmentOfType finds no such fragment, the run leaves everything unchanged.
 */
package app.listeners;

import app.journal.JournalFragment;

import net.dordaren.view.activities.MainActivity;

public final class MainPostRunnable implements Runnable {
    public final MainActivity activity;

    public MainPostRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        int i = MainActivity.DEFAULT_ZERO;
        JournalFragment journalFragment = (JournalFragment) mainActivity.findFragmentOfType(JournalFragment.class);
        if (journalFragment != null) {
            journalFragment.pendingScrollToTop = true;
        }
    }
}
