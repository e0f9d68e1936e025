/*
 * Sets a streak reminder schedule when new meals progress shows more meals eaten than the
 * presenter's current viewState, then notifies the presenter's observers; onStart and onFinish do
 * nothing.
 */
package app.core2;

import android.content.Context;

import app.reminder.ReminderSchedule;
import app.callback.TaskCallback;
import app.di2.Modules;
import app.stats.MealsChartLoader;
import app.stats.StatsValue;
import app.util2.LocaleUtils;
import graphics.DrawableLoader;
import net.dordaren.R;

public final class StreakAchievementCallback implements TaskCallback {
    public final InsightsPresenter presenter;

    public StreakAchievementCallback(InsightsPresenter insightsPresenter) {
        this.presenter = insightsPresenter;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        MealsChartLoader.MealsProgress mealsProgress = (MealsChartLoader.MealsProgress) statsValue;
        // Nothing is scheduled while viewState is EMPTY, and viewState itself is not updated here.
        if (!MealsChartLoader.MealsProgress.EMPTY.equals(this.presenter.viewState)) {
            int mealsEaten = mealsProgress.eaten;
            // Needs more than one meal eaten and a rise: with a stored count of 2, a new count of
            // 3 schedules, while a new count of 1 or 2 does not.
            if (mealsEaten > 1 && this.presenter.viewState.eaten < mealsEaten) {
                ReminderSettings reminderSettings = (ReminderSettings) Modules.get(ReminderSettings.class);
                // Strings, drawable and colors are all read from the wrapped context.
                Context context = LocaleUtils.wrapContext(this.presenter.context);
                reminderSettings.setSchedule(new ReminderSchedule(context.getString(R.string.daily_entry), context.getString(R.string.current_streak), DrawableLoader.getDrawable(R.drawable.pic_goal_days, context), context.getColor(R.color.predefined_purple_gradient_bottom), context.getColor(R.color.predefined_purple_gradient_top), mealsProgress.eaten));
            }
        }
        // Observers are notified after every success, whether or not a schedule was set.
        this.presenter.notifyObservers();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }
}
