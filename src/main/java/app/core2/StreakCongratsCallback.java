/*
 * After a weight entry is saved, tells the goal view the entry's date, clears the manager's cached
 * weight goal, asks for a backup, notifies observers and refreshes the save callback's own
 * callback. Then, posted to the main handler, it requests today's weight goal overview and
 * compares the streak it returns with the streak from before the save.
 */
package app.core2;

import android.content.Context;

import app.backup2.BackupSettingsView;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import graphics.DrawableLoader;
import app.stats.WeightGoalOverviewLoader.WeightGoalOverviewRequest;
import app.reminder.ReminderSchedule;
import app.util2.LocaleUtils;

import net.dordaren.R;

import java.time.LocalDate;

// Refreshes the weight goal state, then loads the current streak and shows it
// once it is at least two and has grown.
public final class StreakCongratsCallback implements Refreshable {
    public final WeightGoalManager.WeightEntrySaveCallback saveCallback;
    /**
     * The streak count from before the save; it is unboxed later, so it must not be null.
     */
    public final Integer previousStreak;

    public StreakCongratsCallback(WeightGoalManager.WeightEntrySaveCallback saveCallback, Integer previousStreak) {
        this.saveCallback = saveCallback;
        this.previousStreak = previousStreak;
    }

    @Override
    public final void refresh() {
        GoalView goalView = Modules.get(GoalView.class);
        WeightGoalManager.WeightEntrySaveCallback callback = saveCallback;
        goalView.onDateChanged(callback.entry.getDate());
        WeightGoalManager manager = callback.owner;
        // The cached goal is cleared before observers are told, so they load it again.
        manager.cachedWeightGoal = null;
        Modules.get(BackupSettingsView.class).backupIfNeeded(true, true);
        manager.notifyObservers();
        callback.callback.refresh();

        // The streak lookup is queued on the main handler, so it starts only after the
        // notifications above have been issued.
        manager.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ResultListener streakListener = new ResultListener() {
                    @Override
                    public final void onResult(Object streak) {
                        Integer newStreak = (Integer) streak;
                        StreakCongratsCallback outer = StreakCongratsCallback.this;
                        WeightGoalManager.WeightEntrySaveCallback weightEntrySaveCallback = outer.saveCallback;
                        WeightGoalManager manager = weightEntrySaveCallback.owner;
                        int prevStreak = outer.previousStreak;
                        int currentStreak = newStreak;

                        // Show the streak only if it is >= 2 and has grown.
                        if (currentStreak >= 2 && prevStreak < currentStreak) {
                            // For example, a previous streak of 2 and a new one of 3 reaches here;
                            // 3 then 3, or a new streak of 1, does not.
                            ReminderSettings reminderSettings = Modules.get(ReminderSettings.class);
                            Context context = LocaleUtils.wrapContext(manager.context);
                            // The schedule carries the weight title, the current-streak label, the
                            // goal scale picture, two purple gradient colours and the streak
                            // number, all resolved in the locale-wrapped context.
                            reminderSettings.setSchedule(new ReminderSchedule(
                                    context.getString(R.string.track_weight),
                                    context.getString(R.string.current_streak),
                                    DrawableLoader.getDrawable(R.drawable.pic_goal_scale, context),
                                    context.getColor(R.color.predefined_purple_gradient_bottom),
                                    context.getColor(R.color.predefined_purple_gradient_top),
                                    currentStreak));
                        }
                    }
                };
                LocalDate now = LocalDate.now();
                // CountResultListener sits between the overview request and streakListener, which
                // expects an Integer streak.
                Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(
                        new WeightGoalOverviewRequest(now), new CountResultListener(streakListener));
            }
        });
    }
}
