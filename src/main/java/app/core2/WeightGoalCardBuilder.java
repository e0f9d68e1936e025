/*
 * Builds the weight-tracking goal card from a WeightGoalOverviewResult. The card has a fixed
 * purple gradient, icon and name, a description made of the streak label and the result's total, a
 * once-a-week label, and the goal id from the entry. The result's status chooses between progress
 * and the achieved state. The card goes to the parent DayDataCallback's callback, and onStart and
 * onFinish each deliver null there instead.
 */
package app.core2;

import android.content.Context;

import app.callback.TaskCallback;
import app.stats.StatsValue;
import app.stats.WeightGoalOverviewLoader.WeightGoalOverviewResult;
import app.ui3.GoalsAdapter.GoalItem.GoalItemBuilder;
import com.google.gson.internal.ResourceAppender;
import com.google.gson.internal.ErrorLogger;
import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.IconCatalog;

public final class WeightGoalCardBuilder implements TaskCallback {

    public final DayDataCallback parent;

    public final GoalProgress2 entry;

    public WeightGoalCardBuilder(DayDataCallback parent, GoalProgress2 entry) {
        this.parent = parent;
        this.entry = entry;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {

        WeightGoalOverviewResult result = (WeightGoalOverviewResult) statsValue;

        GoalItemBuilder goalBuilder = new GoalItemBuilder();

        DayDataCallback dayDataCallback = parent;

        Context context = dayDataCallback.context;

        goalBuilder.topColor = context.getColor(R.color.predefined_purple_gradient_top);
        goalBuilder.bottomColor = context.getColor(R.color.predefined_purple_gradient_bottom);
        goalBuilder.iconId = IconCatalog.getIconResource(9999912);
        goalBuilder.name = context.getString(R.string.track_weight);

        StringBuilder stringBuilder = new StringBuilder();

        ResourceAppender.append(context, R.string.streak, stringBuilder, ": ");

        // The total is appended after whatever ResourceAppender wrote for the streak string, to
        // which ": " was passed as the separator.
        goalBuilder.description = stringBuilder
                .append(result.total)
                .toString();
        // Quantity 1 selects the plural form for one and formats it with the argument 1.
        goalBuilder.label = context.getResources().getQuantityString(R.plurals.number_times_a_week, 1, 1);
        goalBuilder.goalId = entry.goal.getId();

        int status = result.achieved;

        // Status 1 gives full progress of 100. Status 2 only sets achieved and leaves progress at
        // the builder's value. Status 0 gives 0, and any other status also gives 0 and is logged.
        if (1 == status) {
            goalBuilder.progress = 100;
        } else if (2 == status) {
            goalBuilder.achieved = true;
        } else if (status == 0) {
            goalBuilder.progress = 0;
        } else {
            goalBuilder.progress = 0;
            ErrorLogger.log("Unknown status detected. Should not happen!");
        }

        dayDataCallback.callback.onResult(goalBuilder.build());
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
