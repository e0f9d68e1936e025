/*
 * One click listener class serves four unrelated screens, chosen by the type given at
 * construction. Type 0 opens a debug list of error dialog cases, 1 opens the weight reminder time
 * picker, and 2 forwards a close click from a store items header. Any other value starts name
 * editing on a summary view. The stored object is cast to whatever each case expects, so a type
 * paired with the wrong object throws ClassCastException on click.
 */
package app.listeners;

import android.text.format.DateFormat;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.navigation.TimePickerSheet;
import app.ui3.FormAdapter;
import app.ui4.MacroPresenter;
import app.ui4.SectionTitleSection;
import app.util2.DialogFactory;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.WeightRemindersActivity;

public final class DebugDialogsClickListener implements View.OnClickListener {
    public final Object activity;
    public final int type;

    public DebugDialogsClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.activity;
        switch (i) {
            case 0:
                DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = (DebugDialogsAndToastsActivity) obj;
                int initialValue = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                // Each label names an error case that can be previewed; only the list callback is
                // set, so a tap on an item goes to DebugErrorDialogListener.
                List asList = Arrays.asList("Unsupported Region", "Daily Limit Reached", "Timeout", "Offline", "Meal not found in Photo", "Meal not found in Text", "Other");
                dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(debugDialogsAndToastsActivity);
                builder.items(asList);
                builder.listCallback = new DebugErrorDialogListener(debugDialogsAndToastsActivity);
                builder.singleChoiceCallback = null;
                builder.show();
                return;
            case 1:
                WeightRemindersActivity weightRemindersActivity = (WeightRemindersActivity) obj;
                // The view model is filled before the sheet is shown: the saved reminder time, the
                // device's 24-hour setting, and request code 1015, which identifies this request
                // when the time comes back.
                weightRemindersActivity.weightViewModel.time = weightRemindersActivity.reminderSettings.getReminderTime();
                weightRemindersActivity.weightViewModel.is24HourFormat = DateFormat.is24HourFormat(weightRemindersActivity);
                weightRemindersActivity.weightViewModel.requestCode = 1015;
                weightRemindersActivity.getString(R.string.time);
                new TimePickerSheet().showInActivity(weightRemindersActivity);
                return;
            case 2:
                ((FormAdapter.Listener) ((FormAdapter.StoreItemsHeaderHolder) obj).listener).onCloseClicked();
                return;
            // Any type other than 0, 1 and 2 lands here; it reaches the presenter's view through
            // the section title's owner chain.
            default:
                ((SectionTitleSection) obj).titleView.owner.summaryLayout.presenter.view.onEditNameClicked();
                return;
        }
    }
}
