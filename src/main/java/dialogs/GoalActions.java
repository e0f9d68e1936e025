package dialogs;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;

/**
 * The actions offered for a goal of a list, shown as a menu at the goal's menu button.
 */
public final class GoalActions {

    /**
     * Told which action was chosen for the goal.
     */
    public interface Listener {
        void onGoalDelete(Goal goal);
    }

    private GoalActions() {
    }

    /**
     * Shows the goal's actions at the anchor; choosing delete hands the goal to the listener,
     * which asks for confirmation before deleting.
     */
    public static void show(View anchor, Goal goal, Listener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            listener.onGoalDelete(goal);
            return true;
        });
        menu.show();
    }
}
