/*
 * Reacts to the notify-me switch by storing its new state in the list and then applying it to
 * notifications.
 */
package app.ui3;

import android.widget.CompoundButton;

import app.listeners.ReportCallbacks;
import app.util2.NotificationHelper;

import net.dordaren.view.activities.ReportActivity;

public final class ReportCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReportsAdapter.NotifyMeHolder holder;

    public ReportCheckedListener(ReportsAdapter.NotifyMeHolder notifyMeHolder) {
        this.holder = notifyMeHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReportsAdapter adapter = (ReportsAdapter) this.holder.listener.target;
        // The scan starts from the end and replaces only the last NotifyMeItem, then redraws just
        // that position.
        for (int i = adapter.items.size() - 1; i >= 0; i--) {
            if (adapter.items.get(i) instanceof ReportsAdapter.NotifyMeItem) {
                adapter.items.set(i, new ReportsAdapter.NotifyMeItem(z));
                adapter.notifyItemChanged(i);
                break;
            }
        }
        ReportActivity activity = adapter.activity;
        // With notifications allowed the new value goes to the activity at once; otherwise a
        // request is started through the lifecycle helper instead.
        if (NotificationHelper.isNotificationsEnabled(activity)) {
            activity.setNotificationsEnabled(z);
            return;
        }
        activity.lifecycleHelper.request(new ReportCallbacks(activity));
    }
}
