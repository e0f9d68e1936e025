/*
 * Tells the fragment's host, on every scroll change while the host is active, whether
 * scrollContainer has moved away from the top.
 */
package app.journal;

import android.view.ViewTreeObserver;

import ui.binding.MenuScreenBinding;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MoreFragment fragment;

    public ScrollPositionListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        MoreFragment moreFragment = this.fragment;
        // Only a scrollY above 0 passes true, so resting at the very top passes false.
        if (moreFragment.isHostActive()) {
            moreFragment.host.showFragment(
                    moreFragment,
                    ((MenuScreenBinding) moreFragment.binding).scrollContainer.getScrollY() > 0);
        }
    }
}
