/*
 * Declares the onboarding plan editor: goal, custom hours, start time, meal reminder flags and the
 * beginner choice. It combines these with the day and reminder operations of FastingDaysView and
 * premium expiry notices. saveFastingPlan, finishOnboarding and reset act on the whole plan.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalTime;

import app.base.Presenter;
import billing.PremiumService;
import fasting.FastingGoal;

public interface OnboardingFastingView extends Presenter, PremiumService.PremiumListener, FastingDaysView {
    FastingGoal getGoal();

    int getGoalHours();

    void setGoal(FastingGoal goal);

    int getCustomGoalHours();

    void setCustomGoalHours(int hours);

    LocalTime getStartTime();

    void setStartTime(LocalTime time);

    String getDaysSummary(Context context);

    /**
     * Muted and enabled meal-reminder states are separate properties, each with its own setter.
     */
    boolean isMealRemindersMuted();

    void setMealRemindersMuted(boolean isMuted);

    void setMealRemindersEnabled(boolean isEnabled);

    boolean isMealRemindersEnabled();

    boolean isProUser();

    /** Whether the user chose the beginner plan over the advanced one. */
    boolean isBeginner();

    void setBeginner(boolean isBeginner);

    void saveFastingPlan(SettingsCallback callback);

    void finishOnboarding();

    void reset();
}
