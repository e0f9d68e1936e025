/*
 * On every RecyclerView scroll, asks the host to update its presentation for the goals fragment.
 * It passes the fragment's own isTopBarEnabled result and ignores the scroll deltas.
 */
package app.journal;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.fragments.GoalsFragment;

public final class GoalsScrollListener extends RecyclerView.OnScrollListener {
    public final GoalsFragment fragment;

    public GoalsScrollListener(GoalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GoalsFragment fragment = this.fragment;
        // When there is no host, the call is skipped.
        if (fragment.host != null) {
            fragment.host.showFragment(fragment, fragment.isTopBarEnabled());
        }
    }
}
