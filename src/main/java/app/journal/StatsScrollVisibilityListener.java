/*
 * On each scroll of the stats list, tells the host to show the fragment with true, then styles the
 * edge under the selector. In dark mode the shadow is hidden and the divider shown. Otherwise the
 * shadow is hidden only while the first item is fully visible.
 */
package app.journal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ViewUtils;
import ui.binding.SelectorListBinding2;

public final class StatsScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final StatsOverviewFragment fragment;

    public StatsScrollVisibilityListener(StatsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Boolean.TRUE is passed whatever the scroll position, unlike the journal and fasting
        // scroll listeners.
        fragment.host.showFragment(fragment, Boolean.TRUE);

        // Light-mode example: a first fully visible position of 0 hides the shadow; a position of
        // 3, or -1 when no item is fully visible, shows it.
        if (ViewUtils.isDarkMode(fragment.requireContext())) {
            ((SelectorListBinding2) fragment.binding).shadow.setVisibility(View.GONE);
            ((SelectorListBinding2) fragment.binding).divider.setVisibility(View.VISIBLE);
        } else {
            // Short-circuit order keeps the position lookup from running while inactive or without a layout
            // manager; any failed check shows the divider.
            ((SelectorListBinding2) fragment.binding).shadow.setVisibility(fragment.isHostActive() && fragment.layoutManager != null && fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
