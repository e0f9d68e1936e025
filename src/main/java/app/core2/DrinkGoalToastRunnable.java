/*
 * Compares the water progress held in the manager's pendingResult, taken before a change, with
 * freshly fetched progress for the same date. From that it queues a goal-accomplished toast and a
 * streak toast. pendingResult must be filled before run is called, and it is cleared after every
 * comparison. Both toasts go to the ReminderSettings module, with strings taken from a context
 * wrapped by LocaleUtils.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import graphics.DrawableLoader;

import app.reminder.ReminderChange;
import app.reminder.ReminderSchedule;

import app.di2.Modules;

import net.dordaren.R;

import app.util2.LocaleUtils;

import app.callback.ResultListener;

public final class DrinkGoalToastRunnable implements Runnable
{
    public final WaterGoalManager owner;
    public final LocalDate date;

    public DrinkGoalToastRunnable(WaterGoalManager target, LocalDate date)
    {
        this.owner = target;
        this.date = date;
    }

    @Override
    public final void run()
    {
        // The fields are copied into finals so that the anonymous listener can read them after the
        // fetch returns.
        final WaterGoalManager target = this.owner;
        final LocalDate todayDate = this.date;

        target.fetchLogForDate(todayDate, new ResultListener<WaterGoalManager.WaterProgress>()
        {
            @Override
            public void onResult(WaterGoalManager.WaterProgress result)
            {
                    // This is the snapshot from before the change, and it is compared against the
                    // fetched result.
                    WaterGoalManager.WaterProgress beforeToastsResult = target.pendingResult;
                    Context context = target.context;
                    if(beforeToastsResult != null)
                    {
                        // The toast shows only on the change from not set to set. A goal that was
                        // already met shows nothing again.
                        if(!beforeToastsResult.isSet && result.isSet)
                        {
                            ReminderSettings toastQueue = Modules.get(ReminderSettings.class);
                            Context localizedContext = LocaleUtils.wrapContext(context);
                            toastQueue.applyChange(
                                    new ReminderChange(
                                            localizedContext.getString(R.string.drink_water),
                                            localizedContext.getString(R.string.daily_goal_accomplished),
                                            DrawableLoader.getDrawable(R.drawable.pic_goal_water, localizedContext),
                                            localizedContext.getColor(R.color.predefined_mint_gradient_bottom),
                                            localizedContext.getColor(R.color.predefined_mint_gradient_top)
                                    )
                            );
                        }

                        // amount is treated as the streak. For example, before 2 and now 3
                        // schedules a streak toast with 3, while a streak of 1 or one that has not
                        // grown shows none.
                        int streak = result.amount;
                        if(streak > 1 && beforeToastsResult.amount < streak)
                        {
                            ReminderSettings toastQueue = Modules.get(ReminderSettings.class);
                            Context localizedContext = LocaleUtils.wrapContext(context);
                            toastQueue.setSchedule(
                                    new ReminderSchedule(
                                            localizedContext.getString(R.string.drink_water),
                                            localizedContext.getString(R.string.current_streak),
                                            DrawableLoader.getDrawable(R.drawable.pic_goal_water, localizedContext),
                                            localizedContext.getColor(R.color.predefined_purple_gradient_bottom),
                                            localizedContext.getColor(R.color.predefined_purple_gradient_top),
                                            streak
                                    )
                            );
                        }
                    }
                    else
                    {
                        // Without a snapshot there is nothing to compare, so no toast is shown.
                        com.google.gson.internal.ErrorLogger.log("Before toasts date is null. Suspicious!");
                    }

                    // This runs on both branches, so a later run with no new snapshot only logs.
                    target.pendingResult = null;
            }
        });
    }
}
