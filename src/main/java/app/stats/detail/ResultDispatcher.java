/*
 * Routes one asynchronous result to one of three receivers, picked by the id given at
 * construction: a tag stats screen's related-tags presenter, a weight goal controller's
 * accomplishment callback, or a weight goal card. The id decides how both target and result are
 * cast, so each id must be paired with matching objects or onResult throws ClassCastException.
 */
package app.stats.detail;

import app.callback.ResultListener;
import app.stats.TagFoodsLoader;
import app.stats.WeightGoalDetailLoader2;
import app.ui4.WeightGoalController;

import statscards.WeightGoalCardHolder;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;

public final class ResultDispatcher implements ResultListener {
    public final int id;
    public final Object target;

    public ResultDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        // Any id other than 0 or 1 takes the default branch, so 2 and -1 alike bind a
        // WeightGoalState to a card holder.
        switch (this.id) {
            case 0:
                TagStatsDetailActivity tagStatsDetailActivity = (TagStatsDetailActivity) this.target;
                TagFoodsLoader.TagFoodsParams tagFoodsParams = (TagFoodsLoader.TagFoodsParams) obj;
                tagStatsDetailActivity.relatedTagsPresenter.requestData(tagFoodsParams);
                return;
            case 1:
                WeightGoalController weightGoalController = (WeightGoalController) this.target;
                Goal goal = (Goal) obj;
                WeightGoalController.GoalAccomplishedCallback goalAccomplishedCallback = weightGoalController.callback;
                // With no callback registered, the goal is dropped without error.
                if (goalAccomplishedCallback != null) {
                    goalAccomplishedCallback.onGoalAccomplished(goal);
                    return;
                }
                return;
            default:
                ((WeightGoalCardHolder) this.target).bindData((WeightGoalDetailLoader2.WeightGoalState) obj);
                return;
        }
    }
}
