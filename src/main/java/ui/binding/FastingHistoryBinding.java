/*
 * Holds the views of a screen under a RelativeLayout root: an inner RelativeLayout, a HeaderView,
 * a RecyclerView, a NestedScrollView, a FastingCircleView, and two nested bindings for completion
 * stats and five-text stats. The constructor stores every argument as given, with no lookup or
 * null check. Callers reach the views through these fields.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.FastingCircleView;
import net.dordaren.view.custom_views.HeaderView;

public final class FastingHistoryBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout layout;
    public final HeaderView header;
    /**
     * Nested bindings: completion exposes its own text and capsule views, and stats exposes its
     * five TextViews. Reach their views through them, not through this class.
     */
    public final CompletionStatsBinding completion;
    public final FiveTextBinding stats;
    public final RecyclerView list;
    public final NestedScrollView scrollView;
    public final FastingCircleView fastingCircle;

    public FastingHistoryBinding(RelativeLayout rootView, RelativeLayout layout, HeaderView header, CompletionStatsBinding completion, FiveTextBinding stats, RecyclerView list, NestedScrollView scrollView, FastingCircleView fastingCircle) {
        this.root = rootView;
        this.layout = layout;
        this.header = header;
        this.completion = completion;
        this.stats = stats;
        this.list = list;
        this.scrollView = scrollView;
        this.fastingCircle = fastingCircle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
