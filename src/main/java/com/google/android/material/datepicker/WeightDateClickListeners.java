package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDateTime;

import app.callback.ActionCallback;
import app.listeners.MultiCallbackListener;
import app.ui3.FormAdapter;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.purchases.StartFreeTrialActivity;
import ui.binding.MenuBinding;

/**
 * Click listener for several screens in one class; kind picks the target type and the action.
 * <ul>
 * <li>1: debug preview of the "restore backup" dialog, with sample numbers.</li>
 * <li>2: debug row that opens the free-trial onboarding purchase screen.</li>
 * <li>4: water tracking row of WaterGoalDisabledActivity; turns its switch on.</li>
 * <li>5: date row of WeightPickerActivity; the calendar picks the entry's date.</li>
 * <li>6: "edit form" link in FormAdapter; the target Listener opens the form editor.</li>
 * <li>7: a TagWithQuantityView was tapped; its action runs.</li>
 * </ul>
 */
public final class WeightDateClickListeners implements View.OnClickListener {
    /** Sample entry count of the debug restore dialog. */
    private static final int SAMPLE_ENTRY_COUNT = 250;
    /** Sample backup size of the debug restore dialog, 1.5 MB. */
    private static final long SAMPLE_BACKUP_SIZE_BYTES = 1_500_000L;

    public final int kind;
    public final Object target;

    public WeightDateClickListeners(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) target;
                // Debug-only preview: the numbers are fixed samples, and the button does nothing
                // beyond closing the dialog.
                DialogFactory.buildRestoreBackupDialog(activity, LocalDateTime.now(), SAMPLE_ENTRY_COUNT,
                        SAMPLE_BACKUP_SIZE_BYTES, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            }
            case 2: {
                DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity) target;
                activity.startActivity(new Intent(activity, StartFreeTrialActivity.class));
                return;
            }
            case 4: {
                // Turning the switch on goes through its check listener, which opens the new goal
                // screen.
                WaterGoalDisabledActivity activity = (WaterGoalDisabledActivity) target;
                ((MenuBinding) activity.binding).menuItem.setChecked(true);
                return;
            }
            case 5: {
                WeightPickerActivity activity = (WeightPickerActivity) target;
                DatePickerDialog dialog = DialogFactory.buildCalendarDialog(activity, activity.updatedEntry.getDate(),
                        activity.unitProvider.getFirstDayOfWeek2(), new MultiCallbackListener(activity));
                // The dialog's own toString serves as its tag.
                dialog.show(activity.getSupportFragmentManager(), dialog.toString());
                return;
            }
            case 6:
                ((FormAdapter.Listener) target).onEditFormClicked();
                return;
            default:
                ((ActionCallback) target).onAction();
                return;
        }
    }
}
