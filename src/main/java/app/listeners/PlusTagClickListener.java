/*
 * Handles a tap on a fast goal list item. When the item shows its plus tag, the tap opens the
 * purchase screen. Otherwise it makes the item's goal the selected one.
 */
package app.listeners;

import android.view.View;

import ui.binding.ListItemBinding;
import items.GoalItem;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.custom_views.PlusTag;

public final class PlusTagClickListener implements View.OnClickListener {

// --- final fields ---
  public final FastGoalActivity activity;
// --- final fields ---
  public final ListItemBinding binding;
// --- final fields ---
  public final GoalItem item;

    public PlusTagClickListener(FastGoalActivity activity, ListItemBinding binding, GoalItem item) {
        this.activity = activity;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The check asks only whether the tag is VISIBLE. An INVISIBLE or GONE tag falls through
        // to setting the goal.
        if (((PlusTag) binding.extraView).getVisibility() == View.VISIBLE) {
            // The source string marks this purchase as coming from the fast goal item, and the
            // goal is left unchanged.
            ScreenNavigator.openPurchaseDefault(activity, "fast_goal_item_settings");
            return;
        }
        // The goal is set along with the activity's own source value.
        activity.viewModel.setGoal(item.goal, activity.source);
    }
}
