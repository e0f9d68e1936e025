/*
 * Ignores the toggle's boolean, and on any change has the journal fragment restore its saved
 * scroll position.
 */
package app.journal;

import app.callbacks.ListenerHost;

public final class JournalToggleListener implements ListenerHost.Listener {
    public final JournalFragment fragment;

    public JournalToggleListener(JournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(boolean z) {
        fragment.restoreScrollPosition();
    }
}
