/*
 * Holds the fasting plan a user builds during onboarding in memory, in public fields that start at
 * the same defaults reset() restores. Most setters update one field and call notifyObservers so
 * attached views redraw. Nothing reaches FastingPresenter until finishOnboarding turns the fields
 * into a FastingSchedule through buildPlan, saves it under the source "finish_onboarding", starts
 * a fast at the current time and logs the chosen settings. saveFastingPlan only builds the plan
 * and runs the can-start check on it. As a premium listener, the presenter drops a custom goal
 * back to 12 hours when the subscription ends.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.core2.FastingPresenter;
import app.core2.FirstDayOfWeekSettings;
import app.di2.Modules;
import app.util2.DateFormats;
import app.util2.FastTimes;
import app.base.BaseController;
import app.base.Presenter;
import billing.PremiumService;
import fasting.FastingGoal;
import fasting.FastingSchedule;
import items.DayItem;
import net.dordaren.R;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

public class OnboardingFastingPresenter extends BaseController implements OnboardingFastingView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Defaults: 12-hour goal, 24 custom hours, FastTimes.DEFAULT_START_TIME, reminders on, every
     * day of the week selected and meal reminders muted; reset() restores these same values.
     */
    public FastingGoal goal = FastingGoal.GOAL_12_HOURS;
    /**
     * Read as the goal length only when goal is GOAL_CUSTOM, but always passed into the built
     * plan.
     */
    public int customGoalHours = 24;
    public LocalTime startTime = FastTimes.DEFAULT_START_TIME;
    public boolean remindersEnabled = true;
    public HashSet<DayOfWeek> selectedDays = new HashSet<>(Arrays.asList(DayOfWeek.values()));
    public boolean mealRemindersMuted = true;
    public boolean mealRemindersEnabled = true;
    public boolean beginner = true;

    @Override
    public FastingGoal getGoal() {
        return goal;
    }

    @Override
    public int getGoalHours() {
        // A custom goal reports customGoalHours, so GOAL_CUSTOM with 30 custom hours gives 30; any
        // other goal gives its fixed hours.
        return FastingGoal.GOAL_CUSTOM.equals(goal) ? customGoalHours : goal.hours;
    }

    @Override
    public void setGoal(FastingGoal goal) {
        this.goal = goal;
        notifyObservers();
    }

    @Override
    public int getCustomGoalHours() {
        return customGoalHours;
    }

    @Override
    public void setCustomGoalHours(int hours) {
        this.customGoalHours = hours;
        // From 21 hours on, the plan covers a single day of the week
        if (hours >= 21) {
            // The selection is replaced either way. At 21 or more hours only the first day of the
            // week from FirstDayOfWeekSettings stays selected, so 24 hours selects one day. Fewer
            // hours select all seven days again and discard any manual choice. The goal itself is
            // not switched to GOAL_CUSTOM here; setGoal does that.
            selectedDays = new HashSet<>(Collections.singleton(Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2()));
        } else {
            selectedDays = new HashSet<>(Arrays.asList(DayOfWeek.values()));
        }
        notifyObservers();
    }

    @Override
    public LocalTime getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(LocalTime time) {
        this.startTime = time;
        notifyObservers();
    }

    @Override
    public String getDaysSummary(Context context) {
        List<DayOfWeek> daysWeek = getDayItems()
                .stream()
                .map(it -> it.checked ? it.dayOfWeek : null)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        String string = DateFormats.formatRepeatDays(context, new ArrayList<>(daysWeek));
        // A null summary shows the localized "off" string.
        return string == null ? context.getString(R.string.off) : string;
    }

    @Override
    public ArrayList<DayItem> getDayItems() {
        ArrayList<DayItem> result = new ArrayList<>();

        List<DayOfWeek> allWeekDays = Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems();

        for (int i = 0; i < allWeekDays.size(); i++) {
            DayOfWeek weekDay = allWeekDays.get(i);
            // Active days come from the in-memory selection and are listed in the order
            // getWeekDayItems returns.
            boolean isActive = selectedDays.contains(weekDay);

            result.add(new DayItem(weekDay, isActive));
        }

        return result;
    }

    @Override
    public boolean isRemindersEnabled() {
        return remindersEnabled;
    }

    @Override
    public void setRemindersEnabled(String source, boolean areEnabled) {
        this.remindersEnabled = areEnabled;
        notifyObservers();
    }

    @Override
    public void addDay(DayOfWeek day, String source) {
        selectedDays.add(day);
        notifyObservers();
    }

    @Override
    public void removeDay(DayOfWeek day, String source) {
        // A lone remaining day is kept, so this method cannot empty the selection; observers are
        // notified even when nothing changed.
        if (selectedDays.size() > 1) {
            selectedDays.remove(day);
        }
        notifyObservers();
    }

    @Override
    public void setMealRemindersMuted(boolean isMuted) {
        this.mealRemindersMuted = isMuted;
        notifyObservers();
    }

    @Override
    public boolean isMealRemindersMuted() {
        return mealRemindersMuted;
    }

    @Override
    public void setMealRemindersEnabled(boolean isEnabled) {
        this.mealRemindersEnabled = isEnabled;
        notifyObservers();
    }

    @Override
    public boolean isMealRemindersEnabled() {
        return mealRemindersEnabled;
    }

    @Override
    public boolean isBeginner() {
        return beginner;
    }

    @Override
    public void setBeginner(boolean isBeginner) {
        this.beginner = isBeginner;
        notifyObservers();
    }

    @Override
    public boolean isProUser() {
        // Asks the premium service on each call rather than caching the status.
        return Modules.get(PremiumService.class).isSubscribed();
    }

    @Override
    public void saveFastingPlan(SettingsCallback callback) {
        FastingSchedule newState = buildPlan();
        // Checks whether a fast could start now with the built plan. FastCheckCallback gets this
        // presenter and the caller's callback to handle the outcome; this method itself does not
        // call saveFastNote.
        FastTimes.checkCanStartFast(LocalDateTime.now(), newState, new FastCheckCallback(0, this, callback));
    }

    @Override
    public void finishOnboarding() {
        FastingSchedule newState = buildPlan();
        // The plan is saved first, and then the fast start is set to now, both on the
        // FastingPresenter from Modules.
        Modules.get(FastingPresenter.class).saveFastNote(newState, "finish_onboarding");
        Modules.get(FastingPresenter.class).setFastStart(LocalDateTime.now());

        Bundle bundle = new Bundle();
        // Logged as four labelled strings; for example, a start at 08:30 gives "start_hour_8", and
        // the goal string joins the lower-cased goal name with getFastingHours().
        bundle.putString("param_1", "start_hour_" + newState.startTime.getHour());
        bundle.putString("param_2", "goal_hours_" + newState.goal.name().toLowerCase(Locale.ROOT) + "_" + newState.getFastingHours());
        bundle.putString("param_3", "reminders_" + (newState.remindersEnabled ? "enabled" : "disabled"));
        // Reads the meal flag from the built schedule, so enabled is reported as not_muted.
        bundle.putString("param_4", "meal_reminders_" + (newState.mealRemindersEnabled ? "not_muted" : "muted"));
        ErrorReporter.logEvent(bundle, "fasting_onboarding_finished");
    }

    @Override
    public void reset() {
        // Logs the start of onboarding, then restores every field and gives selectedDays a new
        // set; unlike the setters, it does not notify observers.
        ErrorReporter.logEvent("fasting_onboarding_started");

        goal = FastingGoal.GOAL_12_HOURS;
        customGoalHours = 24;
        startTime = FastTimes.DEFAULT_START_TIME;
        remindersEnabled = true;
        selectedDays = new HashSet<>(Arrays.asList(DayOfWeek.values()));
        mealRemindersMuted = true;
        mealRemindersEnabled = true;
        beginner = true;
    }

    public FastingSchedule buildPlan() {
        // Meal reminders in the plan are the inverse of the muted flag: mealRemindersMuted true
        // gives mealRemindersEnabled false.
        return new FastingSchedule(startTime, goal, customGoalHours, selectedDays, remindersEnabled, !mealRemindersMuted);
    }


    @Override
    public void onPremiumExpired() {
        // Only the custom goal falls back to 12 hours; other goals stay as they are, and observers
        // are not notified.
        if (FastingGoal.GOAL_CUSTOM.equals(goal)) {
            goal = FastingGoal.GOAL_12_HOURS;
        }
    }

    @Override
    public List<Presenter> getDependencies() {
        // Returns no dependencies, since all plan state lives in this presenter's own fields.
        return Collections.emptyList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from the premium service, which is the source of onPremiumExpired.
        Modules.get(PremiumService.class).unregister(this);
    }
}
