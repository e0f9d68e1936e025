/*
 * Handles calendar taps on the fasting screen. Tapping any day other than today opens the
 * day-detail screen with the date in the "DATE" extra, and tapping today does nothing. The two
 * streak callbacks only log a message, because this calendar is not expected to raise them.
 */
package app.journal;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;

import app.ui4.CalendarBinder;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.view.activities.FastingDayDetailActivity;
import net.dordaren.view.fragments.FastingFragment;

public final class FastingCalendarListener implements CalendarBinder.CalendarListener {

    public final FastingFragment fragment;

    public FastingCalendarListener(FastingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTopStreakClicked() {
        ErrorLogger.log("Should not happen!");
    }

    @Override
    public final void onDateClicked(LocalDate localDate) {
        // The comparison uses the device's current date, so which day counts as today changes at
        // midnight.
        if (!LocalDate.now().equals(localDate)) {
            Fragment fragment = this.fragment;
            Intent intent = new Intent(fragment.requireContext(), FastingDayDetailActivity.class);
            // LocalDate is Serializable, so it is stored as a serializable extra and has to be
            // read back the same way.
            intent.putExtra("DATE", localDate);

            fragment.startActivity(intent);
        }
    }

    @Override
    public final void onCurrentStreakClicked() {
        ErrorLogger.log("Should not happen!");
    }
}
