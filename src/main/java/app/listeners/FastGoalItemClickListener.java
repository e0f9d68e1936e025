/*
 * Handles a tap on a fasting goal row. If the row's plus tag is showing, the purchase screen opens
 * with the source fast_goal_item_settings. Otherwise the row's goal is set on the activity's view
 * model together with the activity's source.
 */
package app.listeners;

import android.view.View;

import ui.binding.ListItemBinding;
import items.GoalItem;
import fasting.FastingGoal;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.custom_views.PlusTag;

public final class FastGoalItemClickListener implements View.OnClickListener {
    public final ListItemBinding binding;
    public final FastGoalActivity activity;
    public final GoalItem item;

    public FastGoalItemClickListener(FastGoalActivity activity, ListItemBinding listItemBinding, GoalItem fastGoalItem) {
        this.activity = activity;
        this.binding = listItemBinding;
        this.item = fastGoalItem;
    }

    @Override
    public final void onClick(View view) {
        int noPosition = FastGoalActivity.DEFAULT_VALUE;
        // extraView must be a PlusTag, or the cast throws ClassCastException. Visibility 0 is
        // View.VISIBLE, so INVISIBLE and GONE both fall through to setting the goal.
        int visibility = ((PlusTag) this.binding.extraView).getVisibility();

        FastGoalActivity activity = this.activity;
        // A visible plus tag means the item is locked behind the premium plan.
        if (visibility == 0) {
            ScreenNavigator.openPurchaseDefault(activity, "fast_goal_item_settings");
            return;
        }

        FastingGoal goal = this.item.goal;
        activity.viewModel.setGoal(goal, activity.source);
    }
}
