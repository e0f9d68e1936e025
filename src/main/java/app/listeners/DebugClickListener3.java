/*
 * Handles three debug and goal screen buttons. The kind is chosen at construction and the stored
 * activity is cast to the screen type that kind expects. The constructor takes the target before
 * the kind, unlike the other dispatchers. Kind 1 and any unlisted kind fall to the default branch.
 */
package app.listeners;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import app.listeners.TrackedBaseActivity;

public final class DebugClickListener3 implements View.OnClickListener {

// --- final fields ---
  public final int kind;
// --- final fields ---
  public final TrackedBaseActivity target;

    public DebugClickListener3(TrackedBaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        TrackedBaseActivity target = this.target;
        // Kind 0 asks how many fasts to create, 2 keeps the current weight
        // goal, and any other kind leaves the thank-you screen.
        switch (kind) {
            case 0:
                DebugActivity target0 = (DebugActivity) target;
                WaterGoalResultCallback callback = new WaterGoalResultCallback(0, target0);
                // These are the six counts offered, in display order.
                List<Integer> asList = Arrays.asList(new Integer[] {1, 4, 28, 56, 200, 1000});
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(target0);
                builder.title = "How many fasts?";
                builder.items(asList);
                // The same list instance feeds both the shown items and the list callback, so both
                // see the same order of counts.
                builder.listCallback = new ListItemCallback(callback, asList);
                // Only the list callback is set on this builder, so picking an item is handled by
                // ListItemCallback alone.
                builder.singleChoiceCallback = null;
                builder.show();
                return;
            case 2:
                WeightGoalAccomplishedActivity target1 = (WeightGoalAccomplishedActivity) target;
                // The event is logged before the goal is loaded, so it is recorded even if loading
                // never calls back.
                ErrorReporter.logEvent("goals_weight_keep_button_clicked");
                target1.settings.loadWeightGoal(new WeightGoalAccomplishedCallback2(target1));
                return;
            default:
                PlusThankYouActivity target2 = (PlusThankYouActivity) target;
                target2.onBackPressed();
                return;
        }
    }
}
