/*
 * Lists notification-related settings and routes each tapped item to a screen or a toggle.
 * onCreate fetches the reminders loader and the weekly and monthly report settings from Modules
 * and sets up the adapter, header and primary button; onResume calls loadItems, which asks
 * NotificationOverviewOpener to load with a ResultCallback2 bound to this activity. onItemClicked
 * handles Integer codes 0 to 6 and Goal objects, reloading after each report toggle, and logs one
 * analytics event naming the item.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.ui3.BindingHolder;
import app.ui3.NotificationsAdapter;

import ui.binding.EmptyListBinding2;

import app.di2.Modules;

import java.util.Collections;

import app.core2.NotificationOverviewOpener;
import app.core2.ReportRequests;
import app.core2.WeeklyReportScheduler;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import org.parceler.Parcels;

import app.ui4.NotificationPermissionRequest;

import app.listeners.TrackedBaseActivity;
import app.listeners.ResultCallback2;
import app.listeners.GoalCallbackHandler;

import ui.ButtonClickHandler;

import app.ui.binding.UtilsHelper;

public class NotificationOverviewActivity extends TrackedBaseActivity {
    /**
     * Code of the meal reminders item, matched in onItemClicked.
     */
    public static final int initialIndex = 0;

    public NotificationsAdapter adapter;
    public NotificationOverviewOpener remindersViewModel;
    public WeeklyReportScheduler weeklyReportsViewModel;
    public ReportRequests monthlyReportsViewModel;

    public NotificationPermissionRequest lifecycleHelper;

    @Override
    public final String getScreenName() {
        return "NotificationOverviewActivity";
    }

    /**
     * Items are compared with equals against boxed Integer values, so a code given as another
     * numeric type, such as a Long 1, falls through to the unknown branch. Goal is the only
     * non-integer type handled.
     */
    public final void onItemClicked(Object item) {
        String source;

        if (item.equals(initialIndex)) {
            startActivity(new Intent(this, RemindersActivity.class));
            source = "meal_reminders";
        } else if (item.equals(1)) {
            // Toggles by writing the opposite of the current value, then reloads so the row shows
            // the new state; the monthly branch does the same.
            weeklyReportsViewModel.setWeeklyReportEnabled(!weeklyReportsViewModel.isWeeklyReportEnabled());
            loadItems();
            source = "weekly_reports";
        } else if (item.equals(2)) {
            monthlyReportsViewModel.setReportsEnabled(!monthlyReportsViewModel.isReportsEnabled());
            loadItems();
            source = "monthly_reports";
        } else if (item.equals(3)) {
            startActivity(new Intent(this, WaterRemindersActivity.class));
            source = "water";
        } else if (item.equals(4)) {
            startActivity(new Intent(this, WeightRemindersActivity.class));
            source = "weight";
        } else if (item instanceof Goal) {
            Intent intent = new Intent(this, GoalRemindersSettingsActivity.class);
            intent.putExtra("GOAL", Parcels.wrap(item));
            startActivity(intent);
            source = "goal";
        } else if (item.equals(5)) {
            startActivity(new Intent(this, RemindersIssuesActivity.class));
            source = "reminders_troubleshooting";
        } else if (item.equals(6)) {
            Intent intent = new Intent(this, FastingSettingsActivity.class);
            intent.putExtra("SOURCE", "settings_notifications_overview");
            startActivity(intent);
            source = "fasting";
        } else {
            // Unknown items are logged and still produce an event, with source N/A.
            com.google.gson.internal.ErrorLogger.log("Unknown item clicked. Should not happen!");
            source = "N/A";
        }

        // Every branch assigns source, so each click logs exactly one event.
        com.google.gson.internal.SingleParamEventLogger.log("source", source, "notification_overview_item_clicked");
    }

    public final void loadItems() {
        // Called from onResume and after each report toggle, so the list is rebuilt from current
        // state each time.
        remindersViewModel.load(this, new ResultCallback2(1, this));
    }

    @Override
    public final void onBackPressed() {
        // When no other activity lies below this one in its task, finishing would close the task,
        // so this screen closes and starts MainActivity instead.
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remindersViewModel = Modules.get(NotificationOverviewOpener.class);
        weeklyReportsViewModel = Modules.get(WeeklyReportScheduler.class);
        monthlyReportsViewModel = Modules.get(ReportRequests.class);

        ((EmptyListBinding2) binding).header.setBackClickListener(new GoalCallbackHandler(2, this));
        NotificationsAdapter notificationsAdapter = new NotificationsAdapter();
        notificationsAdapter.inflater = LayoutInflater.from(this);
        notificationsAdapter.activity = this;
        // The adapter's listener is a BindingHolder wrapping the adapter itself, and its activity
        // field points back here.
        notificationsAdapter.listener = new BindingHolder(notificationsAdapter);
        notificationsAdapter.items = Collections.emptyList();
        adapter = notificationsAdapter;

        ((EmptyListBinding2) binding).recyclerView.setAdapter(notificationsAdapter);
        ((EmptyListBinding2) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created once per onCreate; onDestroy resets it before calling super.
        lifecycleHelper = new NotificationPermissionRequest(this, true);
        ((EmptyListBinding2) binding).button.setOnClickListener(new ButtonClickHandler(5, this));
    }

    @Override
    public final void onDestroy() {
        lifecycleHelper.reset();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the screens opened from
        // onItemClicked.
        loadItems();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_notification_overview, null, false);
        // Checks five views in order, tracking the current id in missingId for the error message;
        // button_box is only checked for presence and is not kept in the binding.
        int missingId = R.id.button_box;
        if ((FrameLayout) UtilsHelper.findViewByIdRecursive(view, R.id.button_box) != null) {
            missingId = R.id.button_primary;
            RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.button_primary);
            if (button != null) {
                missingId = R.id.header;
                HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
                if (header != null) {
                    missingId = R.id.layout_empty;
                    EmptyPlaceholderView emptyPlaceholder = (EmptyPlaceholderView) UtilsHelper.findViewByIdRecursive(view, R.id.layout_empty);
                    if (emptyPlaceholder != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            return new EmptyListBinding2((RelativeLayout) view, button, header, emptyPlaceholder, recyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
