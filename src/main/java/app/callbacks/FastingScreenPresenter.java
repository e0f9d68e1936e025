/*
 * Shows the user's saved fasting schedule on a settings screen and writes changes back through the
 * FastingPresenter. Every getter reads the current FastingSchedule from getFastingState(). Every
 * setter first logs an analytics event through ErrorReporter with the caller's source. It then
 * builds a new FastingSchedule that copies all six fields of the current one except the field
 * being changed, and passes it to saveFastNote with the same source. Day and goal lists are
 * rebuilt on each call: days follow the order from FirstDayOfWeekSettings, and extended goals are
 * locked for users without a subscription.
 */
package app.callbacks;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.core2.FastingPresenter;
import app.core2.FirstDayOfWeekSettings;
import app.di2.Modules;
import app.listeners.HttpTransportCallbacks;
import app.listeners.PinProtectedActivity;
import app.util2.DateFormats;
import app.base.BaseController;
import app.base.Presenter;
import billing.PremiumService;
import fasting.FastingGoal;
import fasting.FastingSchedule;
import items.DayItem;
import items.GoalItem;
import net.dordaren.R;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

public class FastingScreenPresenter extends BaseController implements ReminderView {

    @Override
    public ArrayList<DayItem> getDayItems() {
        ArrayList<DayItem> result = new ArrayList<>();

        FastingSchedule fastingSchedule = getFastingPresenter().getFastingState();

        List<DayOfWeek> allWeekDays = Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems();

        for (int i = 0; i < allWeekDays.size(); i++) {
            DayOfWeek weekDay = allWeekDays.get(i);
            boolean isActive = fastingSchedule.days.contains(weekDay);
            result.add(new DayItem(weekDay, isActive));
        }

        return result;
    }

    @Override
    public ArrayList<GoalItem> getGoalItems() {
        ArrayList<GoalItem> result = new ArrayList<>();

        FastingSchedule fastingSchedule = getFastingPresenter().getFastingState();
        FastingGoal currentGoal = fastingSchedule.goal;

        for (FastingGoal goal : FastingGoal.values()) {
            // The custom goal shows the custom hours stored in the schedule; every other goal
            // shows its fixed hours.
            int hoursCount = FastingGoal.GOAL_CUSTOM.equals(goal) ? fastingSchedule.customHours : goal.hours;
            boolean isChecked = goal.equals(currentGoal);
            // Extended goals are locked only while the premium service reports no subscription.
            boolean isLocked = goal.isExtended && !Modules.get(PremiumService.class).isSubscribed();

            GoalItem item = new GoalItem();
            item.goal = goal;
            item.hours = hoursCount;
            item.checked = isChecked;
            item.locked = isLocked;
            result.add(item);
        }

        return result;
    }

    @Override
    public LocalTime getStartTime() {
        return getFastingPresenter().getFastingState().startTime;
    }

    @Override
    public void setStartTime(String source, LocalTime time) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // Only the hour is reported, so 07:45 is logged as "7".
        bundle.putString("time", String.valueOf(time.getHour()));
        ErrorReporter.logEvent(bundle, "fasting_next_fast_start_time_changed");

        FastingPresenter presenter = getFastingPresenter();
        FastingSchedule value = getFastingPresenter().getFastingState();
        // The schedule is replaced, not changed in place: the goal, custom hours, days and both
        // reminder flags are copied from the current state, and only the start time is new.
        presenter.saveFastNote(new FastingSchedule(time, value.goal, value.customHours, value.days, value.remindersEnabled, value.mealRemindersEnabled), source);
    }

    @Override
    public void setGoal(FastingGoal goal, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // The goal's constant name is lower-cased with Locale.ROOT, so the logged type does not
        // depend on the device language.
        bundle.putString("type", goal.name().toLowerCase(Locale.ROOT));
        ErrorReporter.logEvent(bundle, "fasting_goal_changed");
        FastingPresenter presenter = getFastingPresenter();
        FastingSchedule value = getFastingPresenter().getFastingState();
        presenter.saveFastNote(new FastingSchedule(value.startTime, goal, value.customHours, value.days, value.remindersEnabled, value.mealRemindersEnabled), source);
    }

    @Override
    public void setCustomGoal(int hours, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // Rounds the hours to the nearest ten for analytics. For example, 16 hours gives
        // round(1.6)=2, so interval 20 is logged as "21-30"; 4 hours gives interval 0, logged as
        // "1-10".
        int interval = Math.round((float) hours / 10) * 10;
        bundle.putString("type", (Math.max(0, interval + 1) + "-" + (interval + 10)));
        ErrorReporter.logEvent(bundle, "fasting_custom_goal_changed");
        FastingPresenter presenter = getFastingPresenter();
        FastingSchedule value = getFastingPresenter().getFastingState();
        Object defaultSchedule = FastingSchedule.DEFAULT;
        // Setting a custom duration also switches the goal to GOAL_CUSTOM and stores the hours as
        // its custom value.
        presenter.saveFastNote(new FastingSchedule(value.startTime, FastingGoal.GOAL_CUSTOM, hours, value.days, value.remindersEnabled, value.mealRemindersEnabled), source);
    }

    @Override
    public boolean isMealRemindersMuted() {
        // Muted is the inverse of the enabled flag stored in the schedule.
        return !getFastingPresenter().getFastingState().mealRemindersEnabled;
    }

    @Override
    public void addDay(DayOfWeek day, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        ErrorReporter.logEvent(bundle, "fasting_day_added");
        FastingSchedule plan = getFastingPresenter().getFastingState();
        HashSet<DayOfWeek> newSelectedDays = new HashSet<>(plan.days);
        newSelectedDays.add(day);
        getFastingPresenter().saveFastNote(new FastingSchedule(plan.startTime, plan.goal, plan.customHours, newSelectedDays, plan.remindersEnabled, plan.mealRemindersEnabled), source);
    }

    @Override
    public void removeDay(DayOfWeek day, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        ErrorReporter.logEvent(bundle, "fasting_day_removed");
        FastingSchedule plan = getFastingPresenter().getFastingState();

        HashSet<DayOfWeek> newSelectedDays = new HashSet<>(plan.days);

        // Removal happens only while more than one day is selected, so a single remaining day
        // cannot be removed here; the event is logged and the schedule saved either way.
        if (newSelectedDays.size() > 1) {
            newSelectedDays.remove(day);
        }

        getFastingPresenter().saveFastNote(new FastingSchedule(plan.startTime, plan.goal, plan.customHours, newSelectedDays, plan.remindersEnabled, plan.mealRemindersEnabled), source);
    }

    @Override
    public String getDaysSummary(PinProtectedActivity activity) {
        // Collects the checked days in display order by mapping unchecked items to null and
        // filtering those out.
        List<DayOfWeek> daysWeek = getDayItems()
                .stream()
                .map(it -> it.checked ? it.dayOfWeek : null)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        String string = DateFormats.formatRepeatDays(activity, new ArrayList<>(daysWeek));
        // A null summary falls back to the localized "off" string after logging.
        if (string == null) {
            String offString = activity.getString(R.string.off);
            com.google.gson.internal.ErrorLogger.log("Days string is null. Should not happen!");
            return offString;
        }
        return string;
    }

    @Override
    public boolean isRemindersEnabled() {
        return getFastingPresenter().getFastingState().remindersEnabled;
    }

    @Override
    public void setRemindersEnabled(String source, boolean areEnabled) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("type", areEnabled ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "fasting_reminders_toggled");
        FastingPresenter presenter = getFastingPresenter();
        FastingSchedule value = getFastingPresenter().getFastingState();
        // Only the main reminders flag changes; the meal reminder setting keeps its value.
        presenter.saveFastNote(new FastingSchedule(value.startTime, value.goal, value.customHours, value.days, areEnabled, value.mealRemindersEnabled), source);
    }

    @Override
    public void setMealRemindersMuted(String source, boolean isMuted) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("type", isMuted ? "muted" : "not_muted");
        ErrorReporter.logEvent(bundle, "fasting_mute_meal_reminders_toggled");
        FastingPresenter presenter = getFastingPresenter();
        FastingSchedule value = getFastingPresenter().getFastingState();
        // Meal reminders are stored as an enabled flag, so muting saves the negation: isMuted true
        // stores mealRemindersEnabled false.
        presenter.saveFastNote(new FastingSchedule(value.startTime, value.goal, value.customHours, value.days, value.remindersEnabled, !isMuted), source);
    }

    @Override
    public int getGoalHours() {
        return getFastingPresenter().getFastingState().getFastingHours();
    }

    @Override
    public List<Presenter> getDependencies() {
        // The fasting presenter and the premium service are the two sources that the getters and
        // the goal lock read.
        return Arrays.asList(new Presenter[]{getFastingPresenter(), Modules.get(PremiumService.class)});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches from FirstDayOfWeekSettings, whose week-day order feeds getDayItems.
        Modules.get(FirstDayOfWeekSettings.class).unregister(this);
    }

    @Override
    public void forwardTo(String source, HttpTransportCallbacks callback) {
        // Passes opening the fast note to the fasting presenter, with the caller's source and
        // callback.
        getFastingPresenter().openFastNote(source, callback);
    }
}
