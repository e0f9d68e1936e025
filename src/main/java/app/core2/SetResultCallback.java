/*
 * Receives a set from an asynchronous load and asks GoalsService whether goals exist, giving
 * ChoiceResultHandler both this callback, with its form context and goal list, and the set.
 */
package app.core2;

import java.util.List;
import java.util.Set;

import app.callback.ResultListener;
import app.di2.Modules;

public final class SetResultCallback implements ResultListener {
    public final GoalFormContext owner;
    public final List goals;

    public SetResultCallback(GoalFormContext goalFormContext, List list) {
        this.owner = goalFormContext;
        this.goals = list;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Set set = (Set) obj;
        Modules.get(GoalsService.class).hasGoals(new ChoiceResultHandler(this, set));
    }
}
