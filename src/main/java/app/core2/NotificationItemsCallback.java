package app.core2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui3.NotificationsAdapter;
import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.data.entities.WaterSettings;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.NotificationOverviewActivity;

import presenters.WaterSettingsCallback;
import stats.PairHolder;

/**
 * Builds the goal reminder section of the notification overview and hands it to the merger held by
 * the water settings callback.
 */
public final class NotificationItemsCallback implements app.callback.ResultCallback {
    public final PairHolder holder;

    public final net.dordaren.data.entities.WeightSettings weightSettings;

    public NotificationItemsCallback(PairHolder holder, net.dordaren.data.entities.WeightSettings weightSettings) {
        this.holder = holder;
        this.weightSettings = weightSettings;
    }

    @Override
    public final void onResult(Object result) {
        PairHolder pairHolder = this.holder;
        List list = (List) result;
        net.dordaren.data.entities.WeightSettings settings = this.weightSettings;
        ArrayList arrayList = new ArrayList();
        WaterSettings waterSettings = (WaterSettings) pairHolder.first;
        WaterSettingsCallback waterSettingsCallback = (WaterSettingsCallback) pairHolder.second;
        NotificationOverviewActivity activity = (NotificationOverviewActivity) waterSettingsCallback.activity;
        // Item ids 3 and 4 mark the water and weight rows. The water subtitle is the reminder text
        // only while WaterModule reports reminders on; otherwise it shows "off".
        if (waterSettings.remindersEnabled) {
            arrayList.add(new NotificationsAdapter.Item(3, activity.getString(R.string.drink_water), activity.getString(Modules.get(WaterModule.class).areRemindersEnabled() ? Modules.get(WaterModule.class).getReminder().textRes : R.string.off)));
        }
        if (settings.remindersEnabled) {
            arrayList.add(new NotificationsAdapter.Item(4, activity.getString(R.string.weight), Modules.get(WeightModule.class).getRemindersSummary(activity)));
        }
        // The reminders are fetched once and shared by every goal row.
        ArrayList reminders = Modules.get(GoalRemindersModule.class).getReminders();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Goal goal = (Goal) it.next();
            arrayList.add(new NotificationsAdapter.Item(goal, goal.getName(activity), goal.getRemindersString(activity, reminders)));
        }
        // The section header goes in at index 0 only when at least one row exists, so an empty
        // section adds nothing.
        if (!arrayList.isEmpty()) {
            arrayList.add(0, activity.getString(R.string.goals));
        }
        ((NotificationListMerger) waterSettingsCallback.collector).onResult(arrayList);
    }
}
