/*
 * When its result arrives, treats it as a goal item and starts loading goals through the data
 * service, handing that item and this callback to a GoalsLoadCallback2.
 */
package app.core2;

import app.ui3.GoalsAdapter;

import app.callback.ResultListener;

public final class ChartLoadCallback implements ResultListener {
    public final ReminderPermissionCallback owner;
    public final GoalsAdapter.GoalItem result;

    public ChartLoadCallback(ReminderPermissionCallback reminderPermissionCallback, GoalsAdapter.GoalItem goalItem) {
        this.owner = reminderPermissionCallback;
        this.result = goalItem;
    }

    @Override
    public final void onResult(Object obj) {
        Navigator.getDataService().loadGoals(new GoalsLoadCallback2(this, (GoalsAdapter.GoalItem) obj));
    }
}
