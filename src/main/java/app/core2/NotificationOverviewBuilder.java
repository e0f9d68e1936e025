/*
 * Builds the rows of the notification overview and delivers them to a callback. When the system
 * blocks the app's notifications, the callback gets an empty list at once. Otherwise sections are
 * built in order, each headed by a title string: meal reminders, weekly and monthly reports, and
 * fasting while fasting is active. The water goal, the weight stats and the goals then load one
 * after another, and NotificationItemsCallback appends the goals section and delivers everything.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;

import app.ui3.NotificationsAdapter;
import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.view.activities.NotificationOverviewActivity;

import androidx.core.app.NotificationManagerCompat;

import app.callback.ResultListener;
import app.util2.DateFormats;
import fasting.FastingSchedule;
import java.time.LocalTime;
import java.util.List;

public class NotificationOverviewBuilder implements NotificationOverviewOpener {
    @Override
    public final void load(NotificationOverviewActivity activity, ResultListener<List> callback) {
        // This reflects the system setting for the whole app; when it is off, no rows are built
        // and nothing is loaded.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            ArrayList arrayList = new ArrayList();
            ArrayList mealItems = new ArrayList();
            mealItems.add(activity.getString(R.string.object_meals));
            String mealSummary = summarize(activity, Modules.get(ReminderSettingsView2.class));
            // Item id 0 marks the meal row; its subtitle is the reminder times or "off".
            mealItems.add(new NotificationsAdapter.ToggleItem(0, activity.getString(R.string.meal_reminders), mealSummary));
            arrayList.addAll(mealItems);
            ArrayList reportItems = new ArrayList();
            reportItems.add(activity.getString(R.string.reports));
            // Ids 1 and 2 mark the weekly and monthly report rows; they have no subtitle and carry
            // their current enabled state.
            reportItems.add(new NotificationsAdapter.ToggleItem(1, activity.getString(R.string.weekly_reports), null, true, Modules.get(WeeklyReportScheduler.class).isWeeklyReportEnabled()));
            reportItems.add(new NotificationsAdapter.ToggleItem(2, activity.getString(R.string.monthly_reports), null, true, Modules.get(ReportRequests.class).isReportsEnabled()));
            arrayList.addAll(reportItems);
            if (Modules.get(FastingPresenter.class).isFastingActive()) {
                ArrayList fastingItems = new ArrayList();
                fastingItems.add(activity.getString(R.string.fasting));
                if (Modules.get(FastingPresenter.class).isFastingActive()) {
                    FastingSchedule schedule = Modules.get(FastingPresenter.class).getFastingState();
                    // Id 6 marks the fasting row; its subtitle names the start time only while
                    // fasting reminders are on.
                    fastingItems.add(new NotificationsAdapter.ToggleItem(6, activity.getString(R.string.fasting_reminders), schedule.remindersEnabled ? activity.getString(R.string.fasting_starts, DateFormats.formatTime(activity, schedule.startTime)) : activity.getString(R.string.off)));
                }
                arrayList.addAll(fastingItems);
            }
            // The water goal, the weight goal and the goals load asynchronously, one after the
            // other; NotificationItemsCallback adds their section and delivers the result.
            Modules.get(ReminderSettingsView.class).loadEntries(water -> Modules.get(WeightService.class).loadWeightStats(weight ->
                    Modules.get(DataRequests.class).loadGoals(new NotificationItemsCallback(activity, arrayList, water, weight, callback))));
            return;
        }
        // Collections.EMPTY_LIST is immutable, so the callback must not add to it.
        callback.onResult(Collections.EMPTY_LIST);
    }

    /**
     * The meal reminders' row text: the reminder times, or "off" when the reminders are off.
     */
    public static String summarize(NotificationOverviewActivity activity, ReminderSettingsView2 reminders) {
        // An empty list means the meal reminders are off. Times of 8:00 and 12:30 give the two
        // times, each formatted for the device, joined by a comma and a space.
        List<LocalTime> times = reminders.getItems();
        if (times.isEmpty()) {
            return activity.getString(R.string.off);
        }
        StringBuilder summary = new StringBuilder();
        for (LocalTime time : times) {
            // The separator goes before every time but the first, so the text never ends with a
            // comma.
            if (summary.length() > 0) {
                summary.append(", ");
            }
            summary.append(DateFormats.formatTime(activity, time));
        }
        return summary.toString();
    }
}
