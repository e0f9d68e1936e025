package app.ui4;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final SummaryBinding owner;
    public final SummaryBinding.Row row;

    public RowClickListener(SummaryBinding summaryBinding, SummaryBinding.Row row) {
        this.owner = summaryBinding;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        // Passes the row's subtitle, not its position. The owner's listener must be set before any
        // click, because it is not null-checked here.
        owner.listener.onRowSelected(row.subtitle);
    }
}
