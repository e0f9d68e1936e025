/*
 * Handles the yes or no answer for one ISO week of a goal. On true, it records the week, adds the
 * goal's id paired with the number of recorded weeks to the achieved set, and passes the
 * accumulator a success week dated today. Any other answer gives the accumulator null.
 */
package app.core2;

import app.callback.ResultListener;
import app.goals.GoalIdWithWeek;
import app.goals.GoalSuccessWeek;
import app.goals2.GoalBadge;

import net.dordaren.data.entities.IsoWeekYear;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

public final class GoalAchievementCallback implements ResultListener {
    public final GoalTagsAccumulator callback;
    public final HashSet achievedGoalsSet;
    public final Set selectedGoalsSet;
    public final GoalBadge goalsHolder;
    public final IsoWeekYear tag;

    public GoalAchievementCallback(Set set, IsoWeekYear isoWeekYear, HashSet hashSet, GoalBadge goalBadge, GoalTagsAccumulator goalTagsAccumulator) {
        this.selectedGoalsSet = set;
        this.tag = isoWeekYear;
        this.achievedGoalsSet = hashSet;
        this.goalsHolder = goalBadge;
        this.callback = goalTagsAccumulator;
    }

    @Override
    public final void onResult(Object obj) {
        GoalTagsAccumulator goalTagsAccumulator;
        Boolean bool = (Boolean) obj;
        Boolean TRUE = Boolean.TRUE;
        IsoWeekYear isoWeekYear = this.tag;
        // Calling equals on TRUE also treats a null answer as not achieved, instead of failing on
        // unboxing.
        if (TRUE.equals(bool)) {
            this.selectedGoalsSet.add(isoWeekYear);
            goalTagsAccumulator = this.callback;
            // The count is taken after the week is added, so the first achieved week gives 1, and
            // a week already in the set does not raise it.
            this.achievedGoalsSet.add(new GoalIdWithWeek(this.goalsHolder.getGoal().getId(), this.selectedGoalsSet.size()));
            goalTagsAccumulator.onResult(new GoalSuccessWeek(isoWeekYear, this.goalsHolder.getGoal().getSuccessWeeksId(), LocalDate.now()));
            return;
        }
        goalTagsAccumulator = this.callback;
        goalTagsAccumulator.onResult(null);
    }
}
