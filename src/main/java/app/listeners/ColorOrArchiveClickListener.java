/*
 * Serves two kinds of click: kind 0 sets a color on the color picker, and any other kind opens the
 * options sheet for an archived goal. item carries either the color or the row's goal data, cast
 * per branch.
 */
package app.listeners;

import android.view.View;

import app.navigation.GoalOptionsSheet;
import app.ui.state.GoalItemState;
import app.ui3.GoalArchivedAdapter;
import app.util2.ThemeColors;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.SelectColorActivity;

public final class ColorOrArchiveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ColorOrArchiveClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int defaultValue = SelectColorActivity.NO_VALUE;
                ((SelectColorActivity) target).setSelectedColor((ThemeColors) item);
                break;
            default:
                GoalArchivedAdapter.GoalArchivedViewHolder holder = (GoalArchivedAdapter.GoalArchivedViewHolder) target;
                GoalArchivedAdapter.GoalArchivedItem itemViewModel = (GoalArchivedAdapter.GoalArchivedItem) item;
                GoalArchivedActivity activity = holder.activity;
                Goal goal = itemViewModel.goal;
                boolean showTag = itemViewModel.showTag;
                // The goal and its tag flag go into the activity's shared view model before the
                // sheet is created, so that state is already set when the sheet is shown for this
                // row. Each row's click overwrites the values left by the last one.
                GoalItemState goalItem = activity.viewModel;
                goalItem.goal = goal;
                goalItem.showTag = showTag;
                new GoalOptionsSheet().showInActivity(activity);
        }

    }
}
