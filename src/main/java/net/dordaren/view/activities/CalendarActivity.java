/*
 * Shows a PIN-protected calendar in a seven-column grid, filled month by month from UiNavigator.
 * reloadData resets the date and week-start days, clears filter and calls showNamedDialog for
 * sourceTag with a refresh Runnable; loadMonthEntries sends the still-pending months near a target
 * in one request, builds each month's day cells and posts them to the adapter on the view's
 * thread. onResume reloads and registers this screen as an observer of dataSource, and onPause
 * unregisters it. Tapping today or an earlier day opens MainActivity for that date and finishes; a
 * later day only shows a toast.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CalendarAdapter;

import app.analytics.ErrorReporter;

import app.listeners.ActivityCallbacks;
import app.listeners.CalendarDaysBuilder;
import app.listeners.CalendarSpanSizeLookup;
import app.listeners.ClickHandler;
import app.listeners.NavigationListener;
import app.listeners.PinProtectedActivity;
import app.listeners.PredictiveGridLayoutManager;

import app.callback.ResultListener;

import app.ui4.GoalSaveCallback;
import app.ui4.ValidatedResultCallback;
import app.ui4.WeightGoalController;

import ui.binding.HeaderListBinding2;

import app.di2.AppPreferences;
import app.di2.Modules;

import calendar.entries.MonthlyEntryIndex;
import calendar.entries.MonthsRequest;

import app.calendar.FilterOption;

import handlers.NotifyBinding;

import app.ui.binding.UtilsHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.viewbinding.ViewBinding;

import anonymization.Refreshable;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

import org.parceler.Parcels;

import app.core2.FirstDayOfWeekSettings;
import app.core2.UiNavigator;

public class CalendarActivity extends PinProtectedActivity implements CalendarAdapter.OnDateSelectedListener, Refreshable {
    public static final int DEFAULT_CODE = 0;

    public UiNavigator dataSource;
    public FirstDayOfWeekSettings weekSettings;
    /**
     * Built on the toast container in onCreate, started in onResume and stopped in onPause, with
     * its goals manager cleared in onDestroy.
     */
    public WeightGoalController monthPicker;
    public CalendarAdapter adapter;
    public LocalDate currentDate;
    /**
     * Set to null by reloadData; while null, loadMonthEntries logs and requests nothing.
     */
    public FilterOption filter;
    /**
     * Months not yet requested; each one is removed when its request is sent, so it is asked for
     * at most once until it is added back.
     */
    public HashSet<YearMonth> pendingMonths;
    public PredictiveGridLayoutManager layoutManager;
    /**
     * Read from the intent extras, written back in onSaveInstanceState, and cleared by the add
     * button before a reload.
     */
    public Object filterConstraint;
    /**
     * Empty until reloadData reads the week settings; passed to every month build.
     */
    public List<DayOfWeek> firstDaysOfWeek = Collections.emptyList();
    /**
     * Defaults to "main" when the extra is absent, and names the dialog that reloadData asks for.
     */
    public String sourceTag = "main";

    @Override
    public final void handleIntentExtras(Bundle intentExtras) {
        // Uses the same keys that onSaveInstanceState writes.
        filterConstraint = Parcels.unwrap(intentExtras.getParcelable("CALENDAR_FILTER_CONSTRAINT"));
        sourceTag = intentExtras.getString("CALENDAR_FILTER_SOURCE_TAG", "main");
    }

    @Override
    public final String getScreenName() {
        return "CalendarActivity";
    }

    // Loads the months within four months of the target that have not been loaded yet.
    public final void loadMonthEntries(YearMonth target) {
        if (filter != null) {
            // Nothing pending means every month was already requested, so no call is made.
            if (pendingMonths.isEmpty()) return;
            List<YearMonth> monthsRange = new ArrayList<>();
            // Nine months are checked, from four before to four after the target; for a target of
            // June this covers February through October.
            for (int i = -4; i <= 4; i++) {
                YearMonth month = target.plusMonths(i);
                if (pendingMonths.contains(month)) {
                    monthsRange.add(month);
                    // Removed before the result arrives, so overlapping calls for nearby targets
                    // do not request the same month twice.
                    pendingMonths.remove(month);
                }
            }
            if(monthsRange.isEmpty()) return;
            // Captured so the callback keeps the filter of this request even if reloadData sets
            // the field to null before the result comes back.
            final FilterOption requestFilter = filter;
            dataSource.loadEntryFor(this, new MonthsRequest(monthsRange, filter), new ResultListener() {
                @Override
                public final void onResult(Object result) {
                    MonthlyEntryIndex index = (MonthlyEntryIndex) result;
                    HashMap days = new HashMap<>();
                    for (Object item : index.entriesByMonth.entrySet()) {
                        Map.Entry monthEntry = (Map.Entry) item;
                        YearMonth month = (YearMonth) monthEntry.getKey();
                        requestFilter.getThemeColor(CalendarActivity.this);
                        // Uses firstDaysOfWeek and currentDate as they stand when the result
                        // arrives, not when the request was sent.
                        ArrayList calendarDays = CalendarDaysBuilder.buildCalendarDays(CalendarActivity.this, month,
                                (Map) monthEntry.getValue(), firstDaysOfWeek, currentDate, null, null, null);
                        // Reversed so each month's cells run last to first, matching the reversed
                        // right-to-left grid set up in onCreate.
                        Collections.reverse(calendarDays);
                        days.put(month, calendarDays);
                    }
                    ((HeaderListBinding2) binding).recyclerView.post(() -> adapter.update(days));
                }
            });
        } else {
            // Reached when a month is requested before a filter has been set, for example straight
            // after reloadData.
            com.google.gson.internal.ErrorLogger.log("Filter has not been initialized yet. Suspicious!");
        }
    }

    public final void reloadData() {
        // Refreshed on every reload so the today check used for the cells follows the device date.
        currentDate = LocalDate.now();
        firstDaysOfWeek = weekSettings.getWeekDayItems();
        // Passed inside a NotifyBinding to showNamedDialog.
        Runnable onFilterLoaded = () -> new ActivityCallbacks(0, this).refresh();
        filter = null;
        dataSource.showNamedDialog(sourceTag, new NotifyBinding(this, onFilterLoaded));
    }

    @Override
    public final void onRefresh() {
        reloadData();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: the binding used throughout onCreate comes from the base class.
        super.onCreate(savedInstanceState);
        ((HeaderListBinding2) binding).header.setBackClickListener(() -> onBackPressed());

        dataSource = Modules.get(UiNavigator.class);
        weekSettings = Modules.get(FirstDayOfWeekSettings.class);

        // The toast container is the view this controller is built on; the NavigationListener set
        // next is its callback.
        monthPicker = new WeightGoalController(this, ((HeaderListBinding2) binding).toastContainer);
        monthPicker.callback = new NavigationListener(0, this);

        adapter = new CalendarAdapter(this);
        adapter.pinProtectedActivity = this;
        adapter.activity = this;
        ((HeaderListBinding2) binding).recyclerView.setAdapter(adapter);
        // Seven spans, one per weekday; CalendarSpanSizeLookup decides how many spans each item
        // takes.
        layoutManager = new PredictiveGridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new CalendarSpanSizeLookup(this));
        // Each month's cells are kept last row first and the newest month first, so the grid is
        // laid out from the bottom and from the right: the current month shows at the bottom and
        // older months are reached by scrolling up.
        layoutManager.setReverseLayout(true);
        ((HeaderListBinding2) binding).recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ((HeaderListBinding2) binding).recyclerView.setLayoutManager(layoutManager);
        ((HeaderListBinding2) binding).recyclerView.setItemAnimator(null);

        ((HeaderListBinding2) binding).container.setOnClickListener(view -> monthPicker.featureRepository.clearPending());
        ((HeaderListBinding2) binding).addButton.setOnClickListener(view -> {
            // Dropping the constraint before reloadData makes the reload ignore the filter that
            // came from the intent.
            filterConstraint = null;
            reloadData();
        });
        ((HeaderListBinding2) binding).addButton.setVisibility(View.GONE);
        // The filter row's text opens the filter list.
        ((HeaderListBinding2) binding).label.setOnClickListener(new ClickHandler(0, this));

        // Logged once per creation, not on each resume.
        ErrorReporter.logEvent("calendar_screen_visited");
    }

    private void onMonthSelected(YearMonth month) {
        loadMonthEntries(month);
    }

    @Override
    public final void onDestroy() {
        // Runs on every destroy, including configuration changes.
        monthPicker.goalsManager.clear();
        // Only a real exit resets the filter screen's stored scroll position to -1; a rotation
        // keeps it.
        if(isFinishing()) {
            AppPreferences.write(AppPreferences.calendarFilterScreenLastScrolledPosition, -1);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        dataSource.unregisterObserver(this);
        monthPicker.stop();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen rebuilds the filter and the grid.
        reloadData();
        // Paired with stop in onPause and the fetch below.
        monthPicker.start();
        monthPicker.goalsRepository.loadWeightStats(new ValidatedResultCallback(new GoalSaveCallback(monthPicker)));
        // Registered after the reload, and unregistered in onPause, so updates reach only a
        // visible screen.
        dataSource.registerObserver(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("CALENDAR_FILTER_CONSTRAINT", Parcels.wrap(filterConstraint));
        outState.putString("CALENDAR_FILTER_SOURCE_TAG", sourceTag);
    }

    @Override
    public final void onDateSelected(LocalDate date) {
        ((HeaderListBinding2) binding).recyclerView.stopScroll();
        // Only days strictly after today are rejected; today itself goes through the branch below.
        if (LocalDate.now().isBefore(date)) {
            Toast.makeText(this, R.string.this_day_is_yet_to_come, Toast.LENGTH_SHORT).show();
            ErrorReporter.logEvent("calendar_day_future_clicked");
        } else {
            ErrorReporter.logEvent(LocalDate.now().equals(date) ? "calendar_day_current_clicked" : "calendar_day_past_clicked");
            Intent intent = new Intent(this, MainActivity.class);
            // Brings an existing MainActivity forward and removes anything above it instead of
            // stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The LocalDate is Serializable and goes into the extra under the key "DATE".
            intent.putExtra("DATE", date);
            startActivity(intent);
            // This screen is closed, so going back from MainActivity does not return to the
            // calendar.
            finish();
        }
    }

    // Binds the inflated layout; a missing child view is reported by its resource name.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_calendar, null, false);
        // Same first-missing-view pattern as the other screens, checked in a fixed order.
        int missingId = R.id.header;
        HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
        if (header != null) {
            missingId = R.id.header_divider;
            // The divider is only required to exist; it is not passed to the binding.
            if (UtilsHelper.findViewByIdRecursive(view, R.id.header_divider) != null) {
                missingId = R.id.icon;
                ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.icon);
                if (icon != null) {
                    missingId = R.id.icon_cross;
                    CircleButton iconCross = (CircleButton) UtilsHelper.findViewByIdRecursive(view, R.id.icon_cross);
                    if (iconCross != null) {
                        missingId = R.id.layout_filter;
                        LinearLayout layoutFilter = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.layout_filter);
                        if (layoutFilter != null) {
                            missingId = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                missingId = R.id.text_filter;
                                TextView textFilter = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_filter);
                                if (textFilter != null) {
                                    missingId = R.id.toast_container;
                                    NoTouchRecyclerView toastContainer = (NoTouchRecyclerView) UtilsHelper.findViewByIdRecursive(view,
                                            R.id.toast_container);
                                    if (toastContainer != null) {
                                        // The layout's root must be a RelativeLayout for this cast
                                        // to succeed.
                                        return new HeaderListBinding2((RelativeLayout) view, header, icon, iconCross,
                                                layoutFilter, recyclerView, textFilter, toastContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
