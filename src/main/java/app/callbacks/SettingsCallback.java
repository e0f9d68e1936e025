/*
 * A single result listener with four behaviours, chosen by variant, each of which casts the target
 * to a different type. Variant 0 reports whether a list has items, 1 applies a new first day of
 * the week in settings, and 2 forwards an accomplished goal. Any other value shows when the next
 * fast starts on the onboarding finish screen.
 */
package app.callbacks;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.ui4.GoalSaveCallback;
import app.ui4.WeightGoalController;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;
import fasting.onboarding.FinishStep;
import ui.binding.LabelGridBinding;
import ui.binding.MenuSectionBinding;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.SettingsActivity;

public final class SettingsCallback implements ResultListener {
    public final int variant;
    public final Object target;

    /**
     * The caller must pair the variant with a target of the type that case casts to, or the cast
     * fails with ClassCastException.
     */
    public SettingsCallback(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ResultListener resultListener = (ResultListener) obj2;
                boolean hasItems = !((List) obj).isEmpty();
                // The flag is written only when items exist; an empty list leaves the stored value
                // as it was.
                if (hasItems) {
                    AppPreferences.write(AppPreferences.hasItems, Boolean.TRUE);
                }
                resultListener.onResult(Boolean.valueOf(hasItems));
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) obj2;
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                settingsActivity.weekStartSettings.setFirstDayOfWeek(dayOfWeek);
                ((MenuSectionBinding) settingsActivity.binding).menuItem7.setDescription(TextFormatUtils.capitalizeFirst(DateFormats.getWeekdayFormatter().format(settingsActivity.weekStartSettings.getFirstDayOfWeek2())));
                ErrorReporter.logEvent("settings_start_of_the_week_changed");
                return;
            case 2:
                GoalSaveCallback goalSaveCallback = (GoalSaveCallback) obj2;
                Goal goal = (Goal) obj;
                WeightGoalController.GoalAccomplishedCallback listener = goalSaveCallback.owner.callback;
                // Without a registered listener the goal is dropped.
                if (listener != null) {
                    listener.onGoalAccomplished(goal);
                    return;
                }
                return;
            default:
                FinishStep.FinishFragment finishFragment = (FinishStep.FinishFragment) obj2;
                LocalDateTime localDateTime = (LocalDateTime) obj;
                // A start later today shows only the time; any other day adds the weekday, e.g. a
                // start tomorrow uses the on-day string with the time and tomorrow's weekday.
                finishFragment.binding7.label4.setText(localDateTime.toLocalDate().equals(LocalDateTime.now().toLocalDate()) ? finishFragment.requireContext().getString(R.string.your_next_fast_starts, DateFormats.formatTime(finishFragment.requireContext(), localDateTime.toLocalTime())) : finishFragment.requireContext().getString(R.string.your_next_fast_starts_on_day, DateFormats.formatTime(finishFragment.requireContext(), localDateTime.toLocalTime()), DateFormats.formatWeekday(localDateTime.toLocalDate())));
                return;
        }
    }
}
