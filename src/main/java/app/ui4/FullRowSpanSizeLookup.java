/*
 * Sizes grid cells for the goal date binder's list: items whose view type is 0 take 7 spans, all
 * others take 1. The grid's span count must be at least 7 for the full-width items.
 */
package app.ui4;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GoalDateBinder owner;

    public FullRowSpanSizeLookup(GoalDateBinder graphView) {
        this.owner = graphView;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i_) {
        return this.owner.navigator.getItemViewType(i_) == 0 ? 7 : 1;
    }
}
