package app.core2;

import java.time.LocalDate;

import app.callback.Refreshable;
import app.di2.Modules;
import app.goals.GoalObjective;

public final class StatsRefreshAction implements Refreshable {
    public final float width;
    public final float height;
    public final WeightSaveCallback callback;

    /**
     * onboardingManager is not stored. Only the two values and the callback are used.
     */
    public StatsRefreshAction(OnboardingManager onboardingManager, float f, float f2, WeightSaveCallback weightSaveCallback) {
        this.width = f;
        this.height = f2;
        this.callback = weightSaveCallback;
    }

    @Override
    public final void refresh() {
        // The objective is derived from both values. Both values are then saved under today's
        // date.
        GoalObjective goalObjective = GoalObjective.getGoalObjectiveFromWeightChange(width, height);
        WeightService weightService = Modules.get(WeightService.class);

        LocalDate today = LocalDate.now();
        // The local copy shadows the field and holds the same value.
        float height = this.height;
        Refreshable refreshable = callback;

        weightService.saveWeightEntry(today, goalObjective, width, height, refreshable);
    }
}
