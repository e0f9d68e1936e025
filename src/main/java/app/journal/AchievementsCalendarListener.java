/*
 * Routes calendar taps on the journal screen. Both streak taps open the achievements screen and
 * log "journal_calendar_streak_clicked", with a "type" parameter of "top" or "current" telling
 * them apart. A date tap passes the date to the fragment's host and logs its own event. Each
 * handler works through the fragment it was built with, so that fragment must be attached when the
 * handler runs.
 */
package app.journal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.ui4.CalendarBinder;

import net.dordaren.view.activities.AchievementsActivity;

public final class AchievementsCalendarListener implements CalendarBinder.CalendarListener {
    public final JournalFragment fragment;

    public AchievementsCalendarListener(JournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTopStreakClicked() {
        Fragment fragment = this.fragment;
        Context s = fragment.requireContext();

        fragment.startActivity(new Intent(s, AchievementsActivity.class));

        Bundle bundle = new Bundle();
        bundle.putString("type", "top");
        // The bundle value is the only difference from onCurrentStreakClicked, because both log
        // under the same event name.
        ErrorReporter.logEvent(bundle, "journal_calendar_streak_clicked");
    }

    @Override
    public final void onDateClicked(LocalDate localDate) {
        fragment.host.onDateSelected(localDate);
        ErrorReporter.logEvent("journal_calendar_date_clicked");
    }

    @Override
    public final void onCurrentStreakClicked() {
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        fragment.startActivity(new Intent(context, AchievementsActivity.class));

        Bundle params = new Bundle();
        params.putString("type", "current");
        ErrorReporter.logEvent(params, "journal_calendar_streak_clicked");
    }
}
