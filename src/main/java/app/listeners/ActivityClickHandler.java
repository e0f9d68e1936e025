/*
 * Dispatches a view click to one of nine actions chosen by the integer given at construction,
 * casting the stored target to the type that action expects. Codes 0 to 7 have their own branches:
 * a dark-mode start time picker, a what's-new dialog, an offer picker, a drink summary, a checkbox
 * toggle, the water goal settings screen, a confirm dialog and a drinks sheet result. Any other
 * code falls to the default, which dismisses a dialog. The code and object must match when the
 * handler is built, because a wrong pairing only fails with ClassCastException when the view is
 * clicked.
 */
package app.listeners;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.time.LocalTime;
import java.util.concurrent.TimeUnit;

import app.di2.AppPreferences;
import app.navigation.DrinksSheet;
import app.navigation.TimePickerSheet;
import app.ui4.DateTimeSection;
import app.util2.WhatsNewDialogs;
import net.dordaren.R;
import net.dordaren.view.activities.ColorModeActivity;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;

public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 7, negatives included, reaches the
     * default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime type has to match the class that branch casts
     * to.
     */
    public final Object target;

    public ActivityClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object o = target;
        switch (type) {
            case 0:
                {
                    ColorModeActivity activity = (ColorModeActivity) o;
                    // The stored dark-mode start is read as milliseconds, cut to whole seconds and
                    // turned into a time of day; for example 79,200,000 ms becomes 79,200 s, which
                    // is 22:00. ofSecondOfDay throws if the seconds are negative or reach a full
                    // day.
                    activity.viewModel.time = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.colorModeScheduledDarkModeStart)
                            .intValue()));
                    // Follows the device's 12 or 24 hour setting so the picker shows times in the
                    // user's format.
                    activity.viewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
                    activity.getString(R.string.select_time);
                    TimePickerSheet sheet = new TimePickerSheet();
                    ColorModeTimeListener listener = new ColorModeTimeListener(activity);
                    sheet.showInActivity(activity);
                    sheet.listener = listener;
                    return;
                }
            case 1:
                {
                    DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) o;
                    int unused = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                    WhatsNewDialogs.create(activity, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                    return;
                }
            case 2:
                {
                    DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity) o;
                    int unused = DebugPlusRelatedActivity.DEFAULT_CODE;
                    activity.showOfferPicker(new DebugPlusResultListener(activity));
                    return;
                }
            case 3:
                {
                    EditSpecificDrinkActivity activity = (EditSpecificDrinkActivity) o;
                    activity.viewModel.showDrinkSummary(activity, activity.drinkId, new EditSpecificDrinkResultHandler(activity));
                    return;
                }
            case 4:
                {
                    // The target here is the checkbox itself, not an activity.
                    CompoundButton button = (CheckBox) o;
                    int[] unused = GoalRemindersSettingsActivity.checkboxIds;
                    // Inverts the current state, so each click flips the box once and its own
                    // change listeners fire as they would for a direct tap.
                    button.setChecked(!button.isChecked());
                    return;
                }
            case 5:
                {
                    WaterGoalDetailsActivity activity = (WaterGoalDetailsActivity) o;
                    int unused = WaterGoalDetailsActivity.ZERO;
                    // Starting settings through the activity's result launcher lets the activity
                    // receive a result when settings closes, which plain startActivity would not.
                    activity.resultLauncher.launch(new Intent(activity, WaterGoalSettingsActivity.class));
                    return;
                }
            case 6:
                ((StoreActivity) o).mealsImagePicker.showConfirmDialog();
                return;
            case 7:
                ((DrinksSheet) ((DateTimeSection) o).listener.owner.imageLoader.source).sendResult(7, false);
                return;
            default:
                ((dialogs.AppDialog) o).dismiss();
                return;
        }
    }
}
