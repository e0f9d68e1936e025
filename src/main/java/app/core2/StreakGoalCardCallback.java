/*
 * Turns the parent's day water overview into a goal card and hands it to parent.callback, taking
 * its context from parent as well. onSuccess builds the card, while onStart and onFinish each pass
 * null to the same callback, so the receiver must accept null as well as a card.
 */
package app.core2;

import android.content.Context;

import app.callback.TaskCallback;
import app.stats.StatsValue;
import app.stats.WaterGoalOverviewLoader.WaterGoalOverviewState;
import app.ui3.GoalsAdapter.GoalItem.GoalItemBuilder;
import com.google.gson.internal.ResourceAppender;
import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.IconCatalog;

/**
 * Builds the water goal card from the day's water overview (the share of the target drunk, and
 * the streak) and passes it to the parent's callback; without an overview the card is null.
 */
public final class StreakGoalCardCallback implements TaskCallback {
    public final ReminderCheckHandler parent;
    public final GoalProgress waterGoal;

    public StreakGoalCardCallback(ReminderCheckHandler parent, GoalProgress waterGoal) {
        this.parent = parent;
        this.waterGoal = waterGoal;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        // The stats value must be a WaterGoalOverviewState; any other type throws
        // ClassCastException here.
        WaterGoalOverviewState state = (WaterGoalOverviewState) statsValue;
        Context context = parent.context;
        GoalItemBuilder goalBuilder = new GoalItemBuilder();
        goalBuilder.topColor = context.getColor(R.color.predefined_blue_gradient_top);
        goalBuilder.bottomColor = context.getColor(R.color.predefined_blue_gradient_bottom);
        goalBuilder.iconId = IconCatalog.getIconResource(172);
        goalBuilder.name = context.getString(R.string.drink_water);
        StringBuilder stringBuilder = new StringBuilder();
        ResourceAppender.append(context, R.string.streak, stringBuilder, ": ");
        // The streak count is appended after whatever ResourceAppender wrote into the builder.
        goalBuilder.description = stringBuilder.append(state.count).toString();
        goalBuilder.label = context.getString(R.string.daily);
        // Clamps the percent to 0..100, so 130 becomes 100 and -5 becomes 0.
        goalBuilder.progress = Math.min(100, Math.max(0, state.percent));
        // Without a goal, the builder's goalId keeps its default.
        if (waterGoal.goal != null) {
            goalBuilder.goalId = waterGoal.goal.getId();
        }
        parent.callback.onResult(goalBuilder.build());
    }

    @Override
    public final void onStart() {
        parent.callback.onResult(null);
    }

    @Override
    public final void onFinish() {
        parent.callback.onResult(null);
    }
}
