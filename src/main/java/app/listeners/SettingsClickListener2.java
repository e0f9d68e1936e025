/*
 * Handles clicks on settings-type screens, with kind choosing the branch and target being the
 * object that branch casts to: opening usage and diagnostics from About, showing the debug offer
 * picker, choosing the first day of the week, opening weight goal settings, and forwarding the
 * click to a text item's or a time entry's listener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.activities.UsageAndDiagnosticsActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import app.analytics.ErrorReporter;
import app.callbacks.SettingsCallback;
import app.ui4.CheckableGroup;
import app.ui4.TextItemBinder;
import app.ui4.TimeEntryHolder;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.util2.TextFormatUtils;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener2(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = 0;
        Object target = this.target;
        // A kind with no case here, 4 included, leaves the switch and runs the time entry action
        // after it, so target must then be a TimeEntryHolder.
        switch (kind) {
            case 0: {
                Context context = (AboutActivity)target;
                int code = AboutActivity.DEFAULT_CODE;
                context.getClass();
                context.startActivity(new Intent(context, UsageAndDiagnosticsActivity.class));
                return;
            }
            case 1: {
                DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity)target;
                int offerIndex = DebugPlusRelatedActivity.defaultOfferIndex;
                // The picked offer is delivered to a ResultDispatcher2 in mode 0, which plans the
                // offer's start time.
                activity.showOfferPicker(new ResultDispatcher2(activity, 0));
                return;
            }
            case 2: {
                SettingsActivity settingsActivity = (SettingsActivity)target;
                DayOfWeek dayOfWeek = settingsActivity.weekStartSettings.getFirstDayOfWeek2();
                SettingsCallback settingsCallback = new SettingsCallback(1, settingsActivity);
                ArrayList arrayList = new ArrayList();
                // Only Saturday, Sunday and Monday are offered, in that order.
                List arrayList2 = Arrays.asList(new DayOfWeek[]{DayOfWeek.SATURDAY, DayOfWeek.SUNDAY, DayOfWeek.MONDAY});
                for (index = 0; index < arrayList2.size(); index += 1) {
                    DayOfWeek checkableValue = (DayOfWeek)arrayList2.get(index);
                    // Each label is the weekday name with its first letter capitalized, and an
                    // item is checked only when it equals the current first day, so a stored day
                    // outside these three leaves none checked.
                    arrayList.add(new CheckableGroup.CheckableItem(TextFormatUtils.capitalizeFirst(DateFormats.getWeekdayFormatter().format(checkableValue)), dayOfWeek.equals(checkableValue), checkableValue));
                }
                CheckableGroup<DayOfWeek> checkableGroup = new CheckableGroup<DayOfWeek>(arrayList);
                // The chosen day reaches a kind 1 SettingsCallback; the click is logged after the
                // dialog is shown.
                DialogFactory.buildRadioListDialog(settingsActivity, settingsActivity.getString(R.string.select_start_of_the_week), true, checkableGroup, settingsCallback).show();
                ErrorReporter.logEvent("settings_start_of_the_week_clicked");
                return;
            }
            case 3: {
                WeightGoalDetailsActivity weightGoalDetailsActivity = (WeightGoalDetailsActivity)target;
                int flags = WeightGoalDetailsActivity.DEFAULT_FLAGS;
                // Weight goal settings opens through the activity's launcher so its result comes
                // back to that launcher.
                weightGoalDetailsActivity.resultLauncher.launch(new Intent(weightGoalDetailsActivity, WeightGoalSettingsActivity.class));
                return;
            }
            case 5: {
                ((TextItemBinder)target).listener.onButtonClick();
                return;
            }
        }
        ((TimeEntryHolder)target).listener.onSecondaryAction();
    }
}
