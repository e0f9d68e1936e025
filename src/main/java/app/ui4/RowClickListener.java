package app.ui4;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final SummaryBinding owner;
    public final SummaryBinding.Item row;

    public RowClickListener(SummaryBinding summaryBinding, SummaryBinding.Item row) {
        this.owner = summaryBinding;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        // Passes the group the header names. The owner's listener must be set before any click,
        // because it is not null-checked here.
        owner.listener.onRowSelected(row.value);
    }
}
