/*
 * Keeps the fasting-days selection in step with one day's checkbox. Checking adds that day of the
 * week to the activity's view model and unchecking removes it, and each call passes along the
 * activity's source value.
 */
package app.listeners;

import android.widget.CompoundButton;

import java.time.DayOfWeek;

import net.dordaren.view.activities.FastingDaysActivity;
import items.DayItem;

public final class DayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FastingDaysActivity activity;
    public final DayItem day;

    public DayCheckListener(FastingDaysActivity fastingDaysActivity, DayItem fastingDay) {
        this.activity = fastingDaysActivity;
        this.day = fastingDay;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        int i10 = FastingDaysActivity.INITIAL_VALUE;
        DayOfWeek dayOfWeek = this.day.dayOfWeek;
        FastingDaysActivity fastingDaysActivity = this.activity;
        // z10 is the new checked state, so the view model ends up matching what the user now sees.
        if (z10) {
            fastingDaysActivity.viewModel.addDay(dayOfWeek, fastingDaysActivity.source);
        } else {
            fastingDaysActivity.viewModel.removeDay(dayOfWeek, fastingDaysActivity.source);
        }
    }
}
