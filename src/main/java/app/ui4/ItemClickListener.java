/*
 * Forwards a click on one summary row to the summary's listener with that row's value.
 * ExpandableListPresenter treats "weight", meal times and form groups apart.
 */
package app.ui4;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final SummaryBinding owner;
    public final SummaryBinding.Item item;

    public ItemClickListener(SummaryBinding summaryBinding, SummaryBinding.Item item) {
        this.owner = summaryBinding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The value is read at click time.
        this.owner.listener.onItemClicked(this.item.value);
    }
}
