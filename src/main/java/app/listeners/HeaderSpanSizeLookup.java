/*
 * Sets how many grid columns each icon-picker row takes. Items of view type 2 take one span, and
 * every other view type takes the full spanCount. With spanCount 4, a header fills a whole row
 * while type-2 icons sit four per row.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

// --- final fields ---
  public final BaseIconPickerActivity adapter;
// --- final fields ---
  public final int spanCount;

    public HeaderSpanSizeLookup(BaseIconPickerActivity adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        if (2 != adapter.adapter.getItemViewType(position)) {
            return spanCount;
        }
        return 1;
    }
}
