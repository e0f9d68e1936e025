/*
 * Maps a click to one of five debug, tag or reminder actions chosen by actionId, with target cast
 * to the type each needs. Cases 0 and 2 build a dialog from DialogFactory and show it at once.
 * Case 1 changes state through a view model, and case 3 opens a link by index. The default reaches
 * a name editor through a chain of owning objects.
 */
package app.listeners;

import android.view.View;

import app.ui4.ChoiceBinder;
import app.util2.DialogFactory;
import app.util2.LinkOpener;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;

public final class DebugTagReminderClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DebugTagReminderClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) target;
                // The dialog gets three separate StatelessCallbacks instances, one for each
                // callback argument.
                DialogFactory.buildWhatsNextDialog(activity, new androidx.datastore.preferences.protobuf.StatelessCallbacks(),
                        new androidx.datastore.preferences.protobuf.StatelessCallbacks(),
                        new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            }
            case 1:
                ((DebugPlusRelatedActivity) target).viewModel.makeExpiringSoon();
                return;
            case 2: {
                EditTagActivity activity = (EditTagActivity) target;
                // The name shown in the dialog comes from dirtyTag, the tag being edited on this
                // screen.
                String name = activity.dirtyTag.getName();
                EditTagOrWaterGoalResultListener callback = new EditTagOrWaterGoalResultListener(activity, 0);
                // The entered text goes through GoalSettingsListener with id 4 to the callback
                // built above, which is bound to this activity with id 0.
                DialogFactory.buildEditTextDialog(activity, name, activity.getString(R.string.tag_name), 20, new GoalSettingsListener(4, callback)).show();
                return;
            }
            case 3:
                // The link is picked by the index 12 given to LinkOpener, and the reminders
                // activity serves as the context.
                LinkOpener.openLink(12, (RemindersIssuesActivity) target);
                return;
            // Every actionId other than 0 to 3 ends here, so target must then be a ChoiceBinder,
            // and every link in this chain must be non-null.
            default:
                ((ChoiceBinder) target).optionBinder.owner.summaryLayout.presenter.view.onEditNameClicked();
                return;
        }
    }
}
