/*
 * Receives the archived goals list for a GoalArchivedActivity. A non-empty list replaces the
 * adapter's items and redraws them, while an empty list closes the screen.
 */
package app.listeners;

import java.util.List;

import app.ui3.GoalArchivedAdapter;
import app.callback.ResultListener;
import net.dordaren.view.activities.GoalArchivedActivity;

public final class GoalArchivedListHandler implements ResultListener {
    public final GoalArchivedActivity activity;

    public GoalArchivedListHandler(GoalArchivedActivity goalArchivedActivity) {
        this.activity = goalArchivedActivity;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        boolean isEmpty = list.isEmpty();
        GoalArchivedActivity goalArchivedActivity = activity;
        if (!isEmpty) {
            GoalArchivedAdapter goalArchivedAdapter = goalArchivedActivity.adapter;
            // The adapter keeps a reference to this list object.
            goalArchivedAdapter.items = list;
            goalArchivedAdapter.notifyDataSetChanged();
            return;
        }
        goalArchivedActivity.finish();
    }
}
