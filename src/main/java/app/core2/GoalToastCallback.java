/*
 * Receives the goal list and compares each goal's detail state before and after a day entry
 * change. From that it queues streak, limit-exceeded and daily-accomplished toasts through the
 * ReminderSettings module. Goals are matched by id between the two caches and the fetched list.
 * The view is refreshed once after every goal has been checked, even when the list is empty.
 */
package app.core2;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reminder.LimitToast;
import app.reminder.ReminderChange;
import app.reminder.ReminderSchedule;

import app.di2.Modules;

import app.stats.GoalDetailLoader;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.Goal;

import app.util2.DrawableUtils;
import app.util2.LocaleUtils;

import app.callback.ResultListener;

public final class GoalToastCallback implements ResultListener
{
    public final DayEntryPresenter presenter;
    public final DayEntryPresenter.EntryCache before;
    public final DayEntryPresenter.EntryCache after;
    public final ClearFieldAction view;

    public GoalToastCallback(DayEntryPresenter callback, DayEntryPresenter.EntryCache before, DayEntryPresenter.EntryCache after, ClearFieldAction view)
    {
        this.presenter = callback;
        this.before = before;
        this.after = after;
        this.view = view;
    }

    @Override
    public final void onResult(Object result)
    {
        List<Goal> goals = (List<Goal>) result;

        // Goals are indexed by id for lookup. If an id appears twice, the later goal replaces the
        // earlier one.
        Map<Long, Goal> goalMap = new HashMap<>();
        for(Goal goal : goals)
        {
            goalMap.put(goal.getId(), goal);
        }

        // Only ids in the before cache are visited. An id present only in the after cache gets no
        // toast.
        for(Map.Entry<Long, GoalDetailLoader.GoalDetailState> beforeItem : this.before.byId.entrySet())
        {
            Long goalId = beforeItem.getKey();
            GoalDetailLoader.GoalDetailState beforeData = beforeItem.getValue();
            GoalDetailLoader.GoalDetailState afterData = this.after.byId.get(goalId);
            Goal goal = goalMap.get(goalId);

            // Any missing side skips that goal, so a partial mismatch never stops the other goals.
            if(afterData == null || beforeData == null || goal == null)
            {
                com.google.gson.internal.ErrorLogger.log("Before, after or goal data is null. Should not happen!");
                continue;
            }

            // wasAboveGoal holds the after state's success, and isAboveGoal holds the before
            // state's success. The conditions below use them as assigned.
            final boolean wasAboveGoal = afterData.success;
            final boolean isAboveGoal = beforeData.success;

            // The context is wrapped per goal so that names and strings follow the app locale.
            Context context = LocaleUtils.wrapContext(this.presenter.context);

            // Shows beforeData.current when it is at least 2 and larger than afterData.current; e.g.
            // 5 against 3 shows 5.
            if(beforeData.current >= 2 && afterData.current < beforeData.current)
            {
                Modules.get(ReminderSettings.class).setSchedule(
                        new ReminderSchedule(
                                goal.getName(context),
                                context.getString(R.string.current_streak),
                                DrawableUtils.getTintedDrawableByResId(
                                        IconCatalog.getIconResource(goal.getIconId()), R.color.always_white, context
                                ),
                                context.getColor(R.color.predefined_purple_gradient_bottom),
                                context.getColor(R.color.predefined_purple_gradient_top),
                                beforeData.current
                        )
                );
            }

            // Applies to negative goals only: the after state succeeds while the before state does
            // not.
            if(goal.isNegative() && wasAboveGoal && !isAboveGoal)
            {
                ReminderSettings toastQueue = Modules.get(ReminderSettings.class);
                LimitToast limitToast = new LimitToast(
                        goal.getName(context),
                        context.getString(goal.isDaily() ? R.string.daily_limit_exceeded : R.string.weekly_limit_exceeded),
                        DrawableUtils.getTintedDrawableByResId(
                                IconCatalog.getIconResource(goal.getIconId()), R.color.always_white, context
                        ),
                        context.getColor(R.color.predefined_orange_gradient_bottom),
                        context.getColor(R.color.predefined_orange_gradient_top)
                );
                // The toast takes its two values from the before state's target and remaining
                // fields.
                limitToast.currentValue = beforeData.target;
                limitToast.limitValue = beforeData.remaining;
                toastQueue.applyChange(limitToast);
            }

            // Applies to daily goals only: the before state succeeds while the after state does
            // not.
            if(goal.isDaily() && !wasAboveGoal && isAboveGoal)
            {
                Modules.get(ReminderSettings.class).applyChange(
                        new ReminderChange(
                                goal.getName(context),
                                context.getString(R.string.daily_goal_accomplished),
                                DrawableUtils.getTintedDrawableByResId(
                                        IconCatalog.getIconResource(goal.getIconId()), R.color.always_white, context
                                ),
                                context.getColor(R.color.predefined_mint_gradient_bottom),
                                context.getColor(R.color.predefined_mint_gradient_top)
                        )
                );
            }
        }

        // The refresh runs after the loop, so it follows every queued toast.
        this.view.refresh();
    }
}
