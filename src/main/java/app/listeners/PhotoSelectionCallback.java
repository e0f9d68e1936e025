/*
 * Receives a Boolean flag and asks on the debug screen whether photos should be selected for
 * entries.
 */
package app.listeners;

import net.dordaren.view.activities.DebugActivity;
import app.callback.ResultListener;
import dialogs.AppDialog;
import app.util2.DialogFactory;

public final class PhotoSelectionCallback implements ResultListener {
    public final DebugGoalSuccessWeeksListener parent;

    public PhotoSelectionCallback(DebugGoalSuccessWeeksListener generator) {
        this.parent = generator;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        // The debug activity is reached through three nested references, parent.outer.owner, each
        // of which must be non-null.
        DebugActivity debugActivity = this.parent.outer.owner.activity;
        // The flag and this callback are bundled once and handed to both button callbacks, so
        // either answer carries the same flag onward: Yes runs a DispatchingCallback of type 1 and
        // No runs ReminderCallbacks.
        SavedStateRegistryHolder selection = new SavedStateRegistryHolder(this, bool);
        int debugCode = DebugActivity.DEFAULT_CODE;
        AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(debugActivity);
        dialogBuilder.title = "Do you want to select photos for entries?";
        dialogBuilder.setMessage("Selected photos will be randomly assigned to entries. Each photo exactly once.");
        dialogBuilder.primaryCallback = new DispatchingCallback(1, selection);
        dialogBuilder.secondaryCallback = new ReminderCallbacks(selection);
        dialogBuilder.primaryButtonText = "Yes";
        dialogBuilder.secondaryButtonText = "No";
        dialogBuilder.show();
    }
}
