/*
 * Passes every toggle state change to the fasting fragment's refreshContent unchanged, so the
 * fragment decides what true and false mean.
 */
package app.journal;

import app.callbacks.ListenerHost;

import net.dordaren.view.fragments.FastingFragment;

public final class FastingToggleListener implements ListenerHost.Listener {
    public final FastingFragment fragment;

    public FastingToggleListener(FastingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(boolean z) {
        fragment.refreshContent(z);
    }
}
