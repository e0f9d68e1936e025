package app.core2;

import java.util.ArrayList;
import java.util.Collections;

import app.ui3.NotificationsAdapter;
import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.view.activities.NotificationOverviewActivity;

import presenters.FastingRemindersModule;
import presenters.WaterSettingsCallback;
import views.ItemsCallback;

public class NotificationOverviewBuilder implements NotificationOverviewOpener {
    @Override
    public final void loadItems(NotificationOverviewActivity activity, ItemsCallback callback) {
        // With system notifications disabled, the callback gets an empty list at once and no
        // settings are loaded.
        if (utils.NotificationUtils.areNotificationsEnabled(activity)) {
            // Each section is a header string followed by its items. Sections come in the order
            // meals, reports, fasting. Item ids 0, 1, 2 and 6 identify these rows.
            ArrayList arrayList = new ArrayList();
            ArrayList mealItems = new ArrayList();
            mealItems.add(activity.getString(R.string.object_meals));
            String mealSummary = formatting.ReminderTexts.summarize(activity, Modules.get(MealRemindersModule.class).getReminders());
            mealItems.add(new NotificationsAdapter.Item(0, activity.getString(R.string.meal_reminders), mealSummary));
            arrayList.addAll(mealItems);
            ArrayList reportItems = new ArrayList();
            reportItems.add(activity.getString(R.string.reports));
            // Report rows carry no subtitle text.
            reportItems.add(new NotificationsAdapter.Item(1, activity.getString(R.string.weekly_reports), null, true, Modules.get(WeeklyReportModule.class).isEnabled()));
            reportItems.add(new NotificationsAdapter.Item(2, activity.getString(R.string.monthly_reports), null, true, Modules.get(MonthlyReportModule.class).isEnabled()));
            arrayList.addAll(reportItems);
            // The fasting section appears only while fasting is enabled.
            if (Modules.get(FastingPresenter.class).isFastingEnabled()) {
                ArrayList fastingItems = new ArrayList();
                fastingItems.add(activity.getString(R.string.fasting));
                if (Modules.get(FastingPresenter.class).isFastingEnabled()) {
                    // The subtitle is the reminder summary when fasting reminders are on, and
                    // "off" otherwise.
                    fastingItems.add(new NotificationsAdapter.Item(6, activity.getString(R.string.fasting_reminders), Modules.get(FastingPresenter.class).getSettings().remindersEnabled ? Modules.get(FastingRemindersModule.class).getSummary(activity) : activity.getString(R.string.off)));
                }
                arrayList.addAll(fastingItems);
            }
            // Water settings load asynchronously. The merger combines these static sections with
            // the later ones and delivers the result to callback.
            NotificationListMerger merger = new NotificationListMerger(arrayList, activity, callback);
            Modules.get(WaterModule.class).loadSettings(new WaterSettingsCallback(this, activity, merger));
            return;
        }
        callback.onResult(Collections.EMPTY_LIST);
    }
}
