/*
 * Handles clicks on goal creation, water goal, weight reminder, debug dialog and list item views.
 * The type fixed at construction picks the branch, and that branch casts target to its own class.
 * The two picker branches fill view model fields (time, 24-hour flag, items, request code) before
 * they show their bottom sheet. Type 5 and every higher value run the default branch, which
 * expects a ChoiceBinder.
 */
package app.listeners;

import android.text.format.DateFormat;
import android.view.View;

import java.util.Arrays;

import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.WeightReminderFrequency;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;
import net.dordaren.view.activities.WaterNewGoalListener;
import net.dordaren.view.activities.WeightRemindersActivity;

import app.analytics.ErrorReporter;
import app.navigation.FrequencySheet;
import app.navigation.TimePickerSheet;
import app.ui3.FormAdapter;
import app.ui4.ChoiceBinder;
import app.util2.DialogFactory;

public final class CreateGoalClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CreateGoalClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CreateNewGoalActivity activity = (CreateNewGoalActivity) target;
                // The picker state goes on the view model before the sheet is shown: the goal's
                // current reminder time, the system 24-hour setting and request code 1033.
                activity.viewModel.time = activity.goalDescription.getCommonDescription().getReminderTime();
                activity.viewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
                activity.viewModel.requestCode = 1033;
                activity.getString(R.string.select_time);
                new TimePickerSheet().showInActivity(activity);
                ErrorReporter.logEvent("goal_create_new_reminder_time_clicked");
                break;

            case 1:
                DebugDialogsAndToastsActivity activity_2 = (DebugDialogsAndToastsActivity) target;
                int initialValue = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                activity_2.getClass();
                // A fresh StatelessCallbacks instance is passed each time the AI credits expired
                // dialog is built.
                DialogFactory.buildAiCreditsExpiredDialog(activity_2, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                break;

            case 2:
                WaterNewGoalActivity activity_3 = (WaterNewGoalActivity) target;
                int i_3 = WaterNewGoalActivity.DEFAULT_VALUE;

                // One listener serves both paths. It is handed to saveWeightEntry when a weight
                // exists, and its refresh is called directly when there is none.
                WaterNewGoalListener listener = new WaterNewGoalListener(activity_3);
                WeightEntry weightEntry = activity_3.currentWeight;
                // The current weight is saved first and the goal is created after it; without a
                // weight the goal is created at once.
                if (weightEntry != null) {
                    activity_3.waterUnitsViewModel.saveWeightEntry(weightEntry, listener);
                } else {
                    listener.refresh();
                }
                break;

            case 3:
                WeightRemindersActivity activity_4 = (WeightRemindersActivity) target;
                // Every WeightReminderFrequency value becomes a sheet item, in enum order.
                // Arrays.asList gives a fixed-size list backed by the values() array. The request
                // code here is 1016.
                activity_4.remindersViewModel.items = Arrays.asList(WeightReminderFrequency.values());
                activity_4.remindersViewModel.requestCode = 1016;
                new FrequencySheet().showInActivity(activity_4);
                break;

            case 4:
                // The header holder's listener is cast to FormAdapter.Listener, and its
                // onCloseClicked handles the click.
                FormAdapter.Listener callbacks = (FormAdapter.Listener) ((FormAdapter.StoreItemsHeaderHolder) target).listener;
                callbacks.onCloseClicked();
                break;

            default:
                ChoiceBinder choiceBinder = (ChoiceBinder) target;
                // Walks optionBinder, owner, summaryLayout, presenter and view in turn. Any null
                // link along the way throws NullPointerException.
                choiceBinder.optionBinder.owner.summaryLayout.presenter.view.onHealthScoreClicked();
                break;
        }
    }
}
