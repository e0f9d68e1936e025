/*
 * The constructor used fixes kind, and the two object fields are cast by it. Kind 0 continues from
 * GoalAccomplishedCallback: it loads the form entities of the meals group and hands them, with the
 * earlier list, to MealFilterCountCallback. Kind 1 reports whether a goal badge holds for a
 * received week.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.core2.GoalAchievementCallback;
import form.FormGroup;
import app.goals2.GoalBadge;

public final class MealGoalCallback implements ResultListener {
    public final Object meals;
    public final Object goalSource;
    public final int kind;

    public MealGoalCallback(GoalAccomplishedCallback goalSource, List meals) {
        kind = 0;
        this.goalSource = goalSource;
        this.meals = meals;
    }

    public MealGoalCallback(GoalBadge goalSource, GoalAchievementCallback meals) {
        kind = 1;
        this.meals = meals;
        this.goalSource = goalSource;
    }

    @Override
    public final void onResult(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                RequestHandler.dataRequests().loadFormEntitiesOfGroup(FormGroup.MEALS, false, new MealFilterCountCallback(this, list));
                return;
            }
            default: {
                List list = (List) o;
                GoalAchievementCallback callback = (GoalAchievementCallback) meals;
                // A full week of entries is required to evaluate the goal.
                if (list.size() == 7) {
                    callback.onResult(((GoalBadge) goalSource).isGoalAccomplished(list));
                } else {
                    callback.onResult(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
