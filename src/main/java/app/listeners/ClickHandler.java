/*
 * Runs one of five click actions, chosen by the integer type given at construction, and casts
 * target to the class that action expects. Types 0 to 3 open the calendar filter screen, open the
 * debug colors screen, finish the meal description screen, or send a result from a drinks sheet.
 * Any other type opens the weekly report from the more screen and logs an event. If the type and
 * the target's class do not match, the click throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.navigation.DrinksSheet;
import org.parceler.Parcels;
import app.stats2.ReportType;
import app.ui4.PaywallHolder;
import app.ui4.TextIntItem;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.CalendarFilterActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugColorsActivity;
import net.dordaren.view.activities.MealDescriptionActivity;
import net.dordaren.view.activities.ReportActivity;
import ui.binding.HeaderListBinding2;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values other than 0 to 3, including negatives, go to the
     * default branch.
     */
    public final int type;
    /**
     * The object the chosen branch casts and acts on. Its runtime class must match the type, or
     * the cast fails on click.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = type;
        Object owner = target;
        switch (kind) {
            case 0:
                {
                    // The calendar's list scroll is stopped before the filter screen starts.
                    CalendarActivity activity = (CalendarActivity) owner;
                    int defaultCode = CalendarActivity.DEFAULT_CODE;
                    ((HeaderListBinding2) activity.binding).recyclerView.stopScroll();
                    Intent intent = new Intent(activity, CalendarFilterActivity.class);
                    // The current filter constraint is wrapped with Parceler so it can travel as
                    // an intent extra. The source tag goes along under its own key.
                    intent.putExtra("CALENDAR_FILTER_CONSTRAINT", Parcels.wrap(activity.filterConstraint));
                    intent.putExtra("CALENDAR_FILTER_SOURCE_TAG", activity.sourceTag);
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                {
                    Context context = (DebugActivity) owner;
                    int defaultCode = DebugActivity.DEFAULT_CODE;
                    context.getClass();
                    context.startActivity(new Intent(context, DebugColorsActivity.class));
                    return;
                }
            case 2:
                {
                    Activity activity = (MealDescriptionActivity) owner;
                    int requestCode = MealDescriptionActivity.REQUEST_CODE_DESCRIPTION;
                    activity.finish();
                    return;
                }
            // Reaches the drinks sheet through three casts: the item's converter target is a
            // PaywallHolder, and that holder's image loader source is the sheet. The sheet then
            // gets sendResult with 4 and false.
            case 3:
                ((DrinksSheet) ((PaywallHolder) ((TextIntItem) owner).converter.target).imageLoader.source).sendResult(4, false);
                return;
            default:
                {
                    // Any type not matched above lands here and expects a MoreFragment. The event
                    // is logged only after the report screen has been started.
                    Fragment fragment = (MoreFragment) owner;
                    Intent intent = new Intent(fragment.getContext(), ReportActivity.class);
                    intent.putExtra("REPORT_TYPE", ReportType.WEEKLY_REPORT);
                    fragment.startActivity(intent);
                    ErrorReporter.logEvent("more_weekly_reports_clicked");
                    return;
                }
        }
    }
}
