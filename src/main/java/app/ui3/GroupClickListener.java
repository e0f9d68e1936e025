/*
 * Click handler for one entry inside a quick sheet group. It posts a mode-2 SnapshotRunnable to
 * the presenter's handler with a 200 ms delay, then runs the entry's action.
 */
package app.ui3;

import android.view.View;

import app.listeners.SnapshotRunnable;
import app.ui4.QuickMenuPresenter;

public final class GroupClickListener implements View.OnClickListener {
    public final QuickSheetAdapter.GroupHolder holder;
    public final QuickSheetAdapter.QuickSheetItem item;

    public GroupClickListener(QuickSheetAdapter.GroupHolder holder, QuickSheetAdapter.QuickSheetItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        QuickSheetAdapter.GroupHolder holder = this.holder;
        QuickMenuPresenter presenter = holder.presenter;
        presenter.handler.postDelayed(new SnapshotRunnable(2, presenter), 200L);
        // The action runs synchronously within this click, so it always finishes before the
        // delayed runnable.
        item.action.execute();
    }

}
