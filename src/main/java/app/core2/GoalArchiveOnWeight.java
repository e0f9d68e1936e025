/*
 * Archives a goal once the newest weight entry is known. The goal is marked archived at that
 * entry's date, given the entry's weight as its end value, and saved, and then the parent is
 * notified.
 */
package app.core2;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;

public final class GoalArchiveOnWeight implements ResultListener {
    public final GoalProgress2 goalHolder;
    public final ArchiveCallback parentCallback;

    public GoalArchiveOnWeight(ArchiveCallback archiveCallback, GoalProgress2 goalProgress2) {
        this.parentCallback = archiveCallback;
        this.goalHolder = goalProgress2;
    }

    @Override
    public final void onResult(Object obj) {
        WeightEntry weightEntry = (WeightEntry) obj;
        ArchiveCallback archiveCallback = this.parentCallback;
        // Without a weight entry nothing is saved. The parent's view is refreshed and an error is
        // reported instead.
        if (weightEntry != null) {
            archiveCallback.owner.getReportService().saveGoal(this.goalHolder.goal.withStateArchived(weightEntry.getDate()).withEndValue(weightEntry.getWeight()), archiveCallback::notifyChanged);
            return;
        }
        archiveCallback.refreshable.refresh();
        ErrorReporter.report(new RuntimeException("Goal cannot be archived, because newest weight entry does not exists. Should not happen!"));
    }
}
