/*
 * On each scroll of the fasting screen, reports to the host whether the scroll view has left the
 * top: true for any scrollY above 0, false at 0.
 */
package app.journal;

import ui.binding.StatsScreenBinding2;

import android.view.ViewTreeObserver;

import net.dordaren.view.fragments.FastingFragment;

public final class FastingScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FastingFragment fragment;

    public FastingScrollListener(FastingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        FastingFragment fragment = this.fragment;
        // The first check keeps the binding read below from running once the view is gone; the
        // second skips the call when there is no host.
        if (fragment.isHostActive()) {
            if (fragment.host != null) {
                fragment.host.showFragment(fragment, ((StatsScreenBinding2) fragment.binding).scrollView.getScrollY() > 0);
            }
        }
    }
}
