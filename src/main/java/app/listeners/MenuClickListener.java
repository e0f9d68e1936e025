/*
 * Routes menu and button clicks to seven different actions, keyed by kind. Each case casts the
 * untyped target to its own type, so a listener only works with the target type its kind expects.
 * Several cases reach into fields of the target, such as the calendar holder's presenter or the
 * dialog on a screen state, rather than calling a single entry point.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.time.YearMonth;

import app.ui3.CalendarAdapter;
import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui4.GoalDateBinder;
import app.ui4.MacronutrientsSection;
import app.ui4.ScreenState;
import app.ui4.SectionHolder;
import app.util2.LinkOpener;
import net.dordaren.view.activities.AttributionsActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugExperimentsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastingActivity;

/**
 * Kind picks the target type: 0 attributions link, 1 experiments screen, 2 test notifications, 3
 * next calendar month, 5 calories goal, 6 dismiss, any other kind fasting.
 */
public final class MenuClickListener implements View.OnClickListener {

// --- final fields ---
  public final int kind;
// --- final fields ---
  public final Object target;

    public MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AttributionsActivity target0 = (AttributionsActivity) target;
                // The link is picked by the fixed number 5 and opened with the activity as
                // context.
                LinkOpener.openLink(5, target0);
                return;
            case 1:
                // The debug screen is used only as a Context to start the experiments screen.
                Context context = (DebugActivity) target;
                context.startActivity(new Intent(context, DebugExperimentsActivity.class));
                return;
            case 2:
                DebugNotificationsActivity target2 = (DebugNotificationsActivity) target;
                // A fresh FlowCallbacks of kind 2 is built on each click and refreshed once.
                new FlowCallbacks(2, target2).refresh();
                return;
            case 3:
                CalendarAdapter.YearMonthViewHolder holder4 = (CalendarAdapter.YearMonthViewHolder) target;
                SectionHolder daySection = holder4.sectionHolder;
                // If the holder has no section, or the presenter has no visible month yet, the
                // click does nothing.
                if (daySection != null) {
                    GoalDateBinder gvm1 = daySection.presenter;
                    YearMonth currentlyShowingMonth = gvm1.visibleMonth;
                    if (currentlyShowingMonth != null) {
                        // plusMonths rolls the year over, so December moves to January of the
                        // following year.
                        gvm1.visibleMonth = currentlyShowingMonth.plusMonths(1L);
                        // The goal and selected date are rebound unchanged, so only the shown
                        // month differs after the redraw.
                        gvm1.bindGoal(gvm1.goal, gvm1.selectedDate);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((MacronutrientsSection) target).listener.launchScreen();
                return;
            case 6:
                ((ScreenState) target).dialog.dismiss();
                return;
            default:
                MoreFragment target3 = (MoreFragment) target;
                // requireContext throws if the fragment is not attached at click time.
                Intent intent = new Intent(target3.requireContext(), FastingActivity.class);
                target3.startActivity(intent);
                // The event is logged after the screen is started.
                ErrorReporter.logEvent("more_fasting_clicked");
                return;
        }
    }
}
