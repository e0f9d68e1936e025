/*
 * Handles four click actions by type code, casting the target to each branch's own type. The
 * branches refresh every debug notification type, move a calendar back one month and open calorie
 * goal settings. Any other code opens the store from the More screen and logs an event.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.LocalDateTime;
import java.time.YearMonth;

import app.analytics.ErrorReporter;
import app.di2.Modules;
import app.journal.MoreFragment;
import app.store.DateTimeValue;
import app.dashboard.CreditsController;
import app.ui3.CalendarAdapter;
import app.ui4.GoalDateBinder;
import app.ui4.MacronutrientsSection;
import app.ui4.SectionHolder;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.StoreActivity;

public final class SectionClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SectionClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    DebugNotificationsActivity activity = (DebugNotificationsActivity) target;
                    // The day entry manager is enabled before any notification type is updated.
                    activity.dayEntryManager.setEnabled(true);
                    // The credits flag is read once and shared by every notification type's
                    // listener.
                    boolean z = Modules.get(CreditsController.class).isCreditsEnabled();
                    for (DateTimeValue notificationType : DateTimeValue.values()) {
                        // LocalDateTime.now() is taken again for each type, so the timestamps can
                        // differ slightly between types.
                        activity.notificationStats.updateDayEntry(LocalDateTime.now(), notificationType, new DebugNotificationsResultListener(activity, notificationType, z));
                    }
                    return;
                }
            case 1:
                {
                    SectionHolder holder = ((CalendarAdapter.YearMonthViewHolder) target).sectionHolder;
                    // The click is ignored when the holder has no section holder, and also when no
                    // month is visible.
                    if (holder != null) {
                        GoalDateBinder binder = holder.presenter;
                        YearMonth month = binder.visibleMonth;
                        if (month != null) {
                            // Steps back one month, so January goes to December of the year
                            // before, then rebinds with the same goal and selected date.
                            binder.visibleMonth = month.minusMonths(1L);
                            binder.bindGoal(binder.goal, binder.selectedDate);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Reaches the context through three listener links; a null at any link throws.
                    Context context = ((MacronutrientsSection) target).listener.host.listener.context;
                    context.startActivity(new Intent(context, CaloriesGoalSettingsActivity.class));
                    return;
                }
            default:
                {
                    Fragment fragment = (MoreFragment) target;
                    // requireContext throws if the fragment is not attached, and the event is
                    // logged only after startActivity returns.
                    fragment.startActivity(new Intent(fragment.requireContext(), StoreActivity.class));
                    ErrorReporter.logEvent("more_things_to_track_clicked");
                    return;
                }
        }
    }
}
