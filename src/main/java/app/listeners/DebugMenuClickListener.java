/*
 * Click handler whose id chooses what happens on the held activity. On the debug screen it asks
 * how many weeks of entries to generate. On the weight-goal accomplished screen it logs the change
 * click and opens the new-target dialog. On the not-available screen it goes back.
 */
package app.listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import java.util.Arrays;
import java.util.List;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;
import app.listeners.TrackedBaseActivity;

/**
 * Click listener for several screens. The id decides the activity type: 0 debug, 2
 * weight-goal accomplished, and any other value the not-available screen.
 */
public final class DebugMenuClickListener implements View.OnClickListener {
    public final int id;
    public final TrackedBaseActivity activity;

    public DebugMenuClickListener(TrackedBaseActivity baseActivity, int id) {
        this.id = id;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i5 = this.id;
        TrackedBaseActivity baseActivity = activity;
        switch (i5) {
            case 0: {
                DebugActivity debugActivity = (DebugActivity) baseActivity;
                int defaultCode = DebugActivity.DEFAULT_CODE;
                DebugEntriesPerWeekListener debugEntriesPerWeekListener = new DebugEntriesPerWeekListener(debugActivity);
                // The week counts 1, 4, 28, 56, 200 and 1000 are the only choices offered. This
                // same list object feeds both the dialog items and ItemSelectionListener2, which
                // also holds the entries-per-week listener.
                List list = Arrays.asList(1, 4, 28, 56, 200, 1000);
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(debugActivity);
                builder.title = "How many weeks?";
                builder.items(list);
                builder.listCallback = new ItemSelectionListener2(debugEntriesPerWeekListener, list);
                // Only listCallback is left as the builder's selection handler, because
                // singleChoiceCallback is set to null.
                builder.singleChoiceCallback = null;
                builder.show();
                return;
            }
            case 2: {
                WeightGoalAccomplishedActivity accomplishedActivity = (WeightGoalAccomplishedActivity) baseActivity;
                int defaultValue = WeightGoalAccomplishedActivity.DEFAULT_VALUE;
                accomplishedActivity.getClass();
                // The analytics event is logged before the dialog opens, so the click is recorded
                // even if showing the dialog fails.
                ErrorReporter.logEvent("goals_weight_change_button_clicked");
                accomplishedActivity.showNewTargetDialog();
                return;
            }
            default: {
                PlusNotAvailableActivity notAvailableActivity = (PlusNotAvailableActivity) baseActivity;
                int defaultValue = PlusNotAvailableActivity.defaultValue;
                // The button acts like the system back button on the not-available screen.
                notAvailableActivity.onBackPressed();
                return;
            }
        }
    }
}
