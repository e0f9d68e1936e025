/*
 * Click handler for one goal row: when the row's holder has a fragment, it opens that goal's
 * details using the goal's id and its completed flag.
 */
package app.ui3;

import android.view.View;

import app.util2.GoalHelper;

public final class GoalClickListener implements View.OnClickListener {
  public final GoalsAdapter.GoalViewHolder holder;
  public final GoalsAdapter.GoalItem goalItem;

  public GoalClickListener(GoalsAdapter.GoalViewHolder holder, GoalsAdapter.GoalItem goalItem) {
    this.holder = holder;
    this.goalItem = goalItem;
  }

  @Override
  public void onClick(View v) {
    if (this.holder.goalsFragment != null) {
      GoalHelper.openGoalDetails(
          this.holder.goalsFragment,
          this.goalItem.goalId,
          this.goalItem.completed
      );
    }
  }
}
