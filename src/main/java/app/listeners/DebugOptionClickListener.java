/*
 * Handles clicks on three debug screens and the water goal screen, branching on the type fixed at
 * construction. Each branch downcasts the single TrackedBaseActivity target to its screen. Type 3
 * and any higher value run the default branch, which expects a WaterNewGoalActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import org.parceler.Parcels;
import app.util2.DialogFactory;
import app.util2.LinkOpener;

import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;

/**
 * target is typed as TrackedBaseActivity, and each branch downcasts it to one concrete screen.
 */
public final class DebugOptionClickListener implements View.OnClickListener {
    public final int type;
    public final TrackedBaseActivity target;

    /**
     * Arguments come target first and then type, the reverse of the (int, Object) order the other
     * listeners here use.
     */
    public DebugOptionClickListener(TrackedBaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = DebugOptionClickListener.this.type;
        TrackedBaseActivity target = DebugOptionClickListener.this.target;
        switch (type) {
            case 0:
                DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) target;
                int initialValue = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                activity.getClass();
                // The dialog is built with a fresh StatelessCallbacks instance on each click.
                DialogFactory.buildStopWeightGoalDialog(activity, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                break;

            // Delegates the click to the Plus debug screen's view model.
            case 1:
                ((DebugPlusRelatedActivity) target).viewModel.performAction();
                break;

            case 2:
                EditTagActivity editTagActivity = (EditTagActivity) target;
                int zeroValue = EditTagActivity.ZERO_VALUE;
                editTagActivity.getClass();
                Intent intent = new Intent();
                // The edited tag is wrapped with Parcels under RESULT_TAG. Result code -1 is
                // Activity.RESULT_OK, and the screen finishes right after, so the caller receives
                // the tag.
                intent.putExtra("RESULT_TAG", Parcels.wrap(editTagActivity.dirtyTag));
                editTagActivity.setResult(-1, intent);
                editTagActivity.finish();
                break;

            default:
                WaterNewGoalActivity waterNewGoalActivity = (WaterNewGoalActivity) target;
                int i = WaterNewGoalActivity.DEFAULT_VALUE;
                // Passes link code 8 to LinkOpener, with the water goal screen as the context.
                LinkOpener.openLink(8, waterNewGoalActivity);
                break;
        }
    }
}
