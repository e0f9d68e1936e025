/*
 * Serves four callback interfaces from one class, each reading the two stored objects as a
 * different pair of types: a report tag item and tag, an onboarding goals fragment and goal
 * description, database access and goal, or a result listener and linked goal. The pair passed at
 * construction decides which callback may be invoked, and calling any other one throws
 * ClassCastException.
 */
package app.ui;

import com.google.android.material.card.MaterialCardView;

import app.callback.Action;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.AppDatabaseAccess;
import app.core2.DataRequests;
import app.di2.Modules;
import app.goals.GoalLinked;
import app.stats2.StatsPeriod;
import app.ui3.ReportsAdapter;
import app.util2.TagStatsOpenHandler;

import goal.GoalDescription;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagWithQuantityAndTrend;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.ReportActivity;

public final class GoalCardListener implements MaterialCardView.OnCheckedChangeListener, ActionCallback, Action, Refreshable {
  public final Object controller;
  public final Object model;

  public GoalCardListener(Object controller, Object model) {
    this.controller = controller;
    this.model = model;
  }

  @Override
  public void onAction() {
    ReportsAdapter.TagItem item = (ReportsAdapter.TagItem) controller;
    TagWithQuantityAndTrend tagWithTrend = (TagWithQuantityAndTrend) model;
    ReportActivity activity = item.activity;
    Tag tag = tagWithTrend.tag;
    // Loads the tag's group by its id and hands it to a handler that opens tag statistics for the
    // last thirty days from the report activity.
    Modules.get(DataRequests.class).loadEntity(TagGroup.class, tag.getTagGroupId(),
        new TagStatsOpenHandler(activity, tag, StatsPeriod.LAST_THIRTY_DAYS));
  }

  @Override
  public void onCheckedChanged(MaterialCardView card, boolean isChecked) {
    GoalsOnboardingStep.GoalsContentFragment fragment = (GoalsOnboardingStep.GoalsContentFragment) controller;
    // Mirrors the card's new checked state into the shared goal selection.
    fragment.goalsViewModel.setGoalSelected((GoalDescription) model, isChecked);
  }

  @Override
  public void execute() {
    AppDatabaseAccess access = (AppDatabaseAccess) controller;
    Goal goal = (Goal) model;
    // Passes the goal's success-weeks id to the DAO's deleteByName.
    access.database.goalSuccessWeekDao().deleteByName(goal.getSuccessWeeksId());
  }

  @Override
  public void refresh() {
    final ResultListener listener = (ResultListener) controller;
    final GoalLinked goal = (GoalLinked) model;
    listener.onResult(goal);
  }
}
