/*
 * On each scroll, tells the journal fragment's host whether the details scroll view is past the
 * top (scrollY above 0). It runs only while the binding exists, because it reads the scroll view
 * through that binding.
 */
package app.journal;

import ui.binding.DetailsBinding;

import android.view.ViewTreeObserver;

public final class JournalScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final JournalFragment fragment;

    public JournalScrollListener(JournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        JournalFragment fragment = this.fragment;
        if (fragment.isHostActive()) {
            fragment.host.showFragment(fragment, ((DetailsBinding) fragment.binding).scrollView.getScrollY() > 0);
        }
    }
}
