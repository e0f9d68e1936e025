package app.core2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui3.NotificationsAdapter;
import app.di2.Modules;

import app.callback.ResultListener;
import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.NotificationOverviewActivity;

/**
 * Builds the goal reminder section of the notification overview from the goals, adds it and the
 * troubleshooting row after the sections built before, and delivers all rows.
 */
public final class NotificationItemsCallback implements ResultListener {
    public final NotificationOverviewActivity activity;
    /** The sections built before (meals, reports, fasting). */
    public final List sections;
    public final GoalProgress waterGoal;
    public final GoalProgress2 weightSettings;
    public final ResultListener<List> callback;

    public NotificationItemsCallback(NotificationOverviewActivity activity, List sections, GoalProgress waterGoal,
                                     GoalProgress2 weightSettings, ResultListener<List> callback) {
        this.activity = activity;
        this.sections = sections;
        this.waterGoal = waterGoal;
        this.weightSettings = weightSettings;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        List list = (List) result;
        GoalProgress2 settings = this.weightSettings;
        ArrayList arrayList = new ArrayList();
        // Item ids 3 and 4 mark the water and weight rows, shown while that goal exists. The water
        // subtitle is the reminder interval only while water reminders are on; otherwise "off".
        if (waterGoal.isAboveGoal) {
            ReminderSettingsView water = Modules.get(ReminderSettingsView.class);
            arrayList.add(new NotificationsAdapter.ToggleItem(3, activity.getString(R.string.drink_water), activity.getString(water.isPremium() ? water.getReminderDays().labelRes : R.string.off)));
        }
        if (settings.hasGoal) {
            arrayList.add(new NotificationsAdapter.ToggleItem(4, activity.getString(R.string.weight), Modules.get(WeightService.class).getReminderText(activity)));
        }
        // The week days are fetched once and shared by every goal row.
        ArrayList reminders = Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Goal goal = (Goal) it.next();
            // The water and weight goals have their rows above; the calories goal has no reminders.
            if (goal.isActive() && !goal.isWaterGoal() && !goal.isWeightGoal() && !goal.isCaloriesGoal()) {
                arrayList.add(new NotificationsAdapter.ToggleItem(goal, goal.getName(activity), goal.getRemindersString(activity, reminders)));
            }
        }
        // The section header goes in at index 0 only when at least one row exists, so an empty
        // section adds nothing.
        if (!arrayList.isEmpty()) {
            arrayList.add(0, activity.getString(R.string.goals));
        }
        ArrayList items = new ArrayList(sections);
        items.addAll(arrayList);
        items.add(new NotificationsAdapter.ToggleItem(5, activity.getString(R.string.reminders_troubleshooting), null));
        callback.onResult(items);
    }
}
