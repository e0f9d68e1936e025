/*
 * Puts a loaded meal list into the history screen's adapter.
 */
package app.listeners;

import java.util.List;

import net.dordaren.view.activities.MealHistoryActivity;
import app.callback.ResultListener;
import app.ui3.MealHistoryAdapter;

public final class MealHistoryResultCallback implements ResultListener {
    public final MealHistoryActivity activity;

    public MealHistoryResultCallback(MealHistoryActivity mealHistoryActivity) {
        this.activity = mealHistoryActivity;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        int requestCode = MealHistoryActivity.REQUEST_CODE_HISTORY;
        MealHistoryActivity mealHistoryActivity = this.activity;
        // Results that arrive after the host is no longer active are dropped, so a late load never
        // touches the views of a finished screen.
        if (mealHistoryActivity.isHostActive()) {
            MealHistoryAdapter mealHistoryAdapter = mealHistoryActivity.adapter;
            // The list reference replaces the adapter's items outright and notifyDataSetChanged
            // redraws every row; updateEmptyText runs afterwards so it sees the new list.
            mealHistoryAdapter.items = list;
            mealHistoryAdapter.notifyDataSetChanged();
            mealHistoryActivity.updateEmptyText();
        }
    }
}
