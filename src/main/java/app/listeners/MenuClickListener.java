package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.time.YearMonth;

import app.ui3.CalendarAdapter;
import app.adapters.FormAiAdapter;
import app.adapters.HeaderClickHandler;
import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui4.DialogLauncher;
import app.ui4.GoalDateBinder;
import app.ui4.MacronutrientsSection;
import app.presenters.MacrosScreen;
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
 * next calendar month, 4 form header, 5 macros dialog, 6 dismiss, any other kind fasting.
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

    /**
     * Builds the kind 4 listener for a form header holder.
     */
    public MenuClickListener(FormAiAdapter.HeaderHolder holder, FormAiAdapter.HeaderItem item) {
        this.kind = 4;
        this.target = holder;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AttributionsActivity target0 = (AttributionsActivity) target;
                LinkOpener.openLink(5, target0);
                return;
            case 1:
                Context context = (DebugActivity) target;
                context.startActivity(new Intent(context, DebugExperimentsActivity.class));
                return;
            case 2:
                DebugNotificationsActivity target2 = (DebugNotificationsActivity) target;
                target2.sendTestNotifications();
                return;
            case 3:
                CalendarAdapter.YearMonthViewHolder holder4 = (CalendarAdapter.YearMonthViewHolder) target;
                SectionHolder daySection = holder4.sectionHolder;
                // Both the section and its visible month must be set, or the click does nothing.
                if (daySection != null) {
                    GoalDateBinder gvm1 = daySection.presenter;
                    YearMonth currentlyShowingMonth = gvm1.visibleMonth;
                    if (currentlyShowingMonth != null) {
                        // January becomes February, and December rolls into January of the next
                        // year. The redraw keeps the selected date and goal.
                        gvm1.visibleMonth = currentlyShowingMonth.plusMonths(1L);
                        gvm1.bindGoal(gvm1.goal, gvm1.selectedDate);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                HeaderClickHandler handler = ((FormAiAdapter.HeaderHolder) target).clickHandler;
                // The header click is reported with the fixed value 5.
                Integer integer = 5;
                handler.owner.activity.onHeaderClicked(integer);
                return;
            case 5:
                // The card owner's host must be a MacrosScreen, or the cast throws.
                MacrosScreen screen = (MacrosScreen) ((MacronutrientsSection) target).card.owner.host;
                DialogLauncher al3 = new DialogLauncher(screen);
                screen.navigator.show(al3);
                return;
            case 6:
                ((ScreenState) target).dialog.dismiss();
                return;
            default:
                MoreFragment target3 = (MoreFragment) target;
                Intent intent = new Intent(target3.requireContext(), FastingActivity.class);
                target3.e4(intent);
                // The event is logged after the fasting screen is requested.
                ErrorReporter.logEvent("more_fasting_clicked");
                return;
        }
    }
}
