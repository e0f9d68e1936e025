/*
 * Shows the weekly success dialog for a goal when its badge qualifies, and otherwise moves on to
 * the next pending goal. Skipped or failed cases schedule GoalHelper.processNextPendingGoal after
 * 500 ms with the same activity, list and listener. A shown dialog instead carries those objects
 * in its share, surface and dismiss listeners, which continue the chain.
 */
package app.util2;

import android.os.Handler;

import app.analytics.ErrorReporter;
import app.callbacks2.SurfaceRequestCallbacks;
import app.core2.EventListener;
import app.di2.Modules;
import app.goals2.GoalBadge;
import app.goals.GoalIdWithWeek;
import app.listeners.PinProtectedActivity;
import app.model2.ToastSound;
import app.callback.ResultListener;

import java.util.ArrayList;

import net.dordaren.data.entities.goals.data.WeightGoalData;

public final class GoalSuccessResultHandler implements ResultListener {
    public final GoalIdWithWeek settings;
    public final PinProtectedActivity activity;
    public final ArrayList goalList;
    public final ResultListener callback;
    public final Handler handler;

    public GoalSuccessResultHandler(GoalIdWithWeek goalIdWithWeek, PinProtectedActivity activity, ArrayList data, ResultListener context, Handler handler) {
        this.settings = goalIdWithWeek;
        this.activity = activity;
        this.goalList = data;
        this.callback = context;
        this.handler = handler;
    }

    @Override
    public final void onResult(Object obj) {
        GoalBadge goalData = (GoalBadge) obj;
        // successWeekNumber decides whether a WeightGoalData badge qualifies.
        int weekNumber = this.settings.successWeekNumber;
        PinProtectedActivity owner = this.activity;
        ResultListener context3 = this.callback;
        ArrayList goalList = this.goalList;
        Handler _handler = this.handler;
        // Skips a null badge, an inactive goal, or a WeightGoalData badge whose week number is 1
        // or less. For example, a weight badge in week 1 is skipped, while one in week 2 is shown.
        if ((goalData == null || !goalData.getGoal().isActive()) || (goalData instanceof WeightGoalData && weekNumber <= 1)) {
            _handler.postDelayed(() -> GoalHelper.processNextPendingGoal(owner, goalList, context3), 500L);
        } else {
            boolean shown = false;
            try {
                int _top = this.settings.successWeekNumber;
                // The dialog gets a share listener that clears the list, a surface callback, and a
                // delayed dismiss listener that resumes processing.
                DialogFactory.buildGoalSuccessWeekDialog(owner, goalData, _top,
                        new GoalDeleteDismissListener(owner, goalData, goalList),
                        new SurfaceRequestCallbacks(context3, goalData),
                        new DelayedDismissListener(_handler, owner, goalList, context3)).show();
                // The flag separates a failure before the dialog appeared from a failure in the
                // sound or analytics calls after it.
                shown = true;
                Modules.get(EventListener.class).onProgress(ToastSound.GOAL_SUCCESS_WEEK);
                ErrorReporter.logEvent("goal_success_week_dialog_shown");
            } catch (Throwable error) {
                ErrorReporter.report(error);
                // The next goal is scheduled only if the dialog never appeared. Otherwise its own
                // listeners continue the chain and the error is just reported.
                if (!shown) {
                    _handler.postDelayed(() -> GoalHelper.processNextPendingGoal(owner, goalList, context3), 500L);
                }
            }
        }
    }
}
