/*
 * Shows a weekly or monthly report screen whose report type and date range come from the launch
 * extras or saved state, and are written back under the same keys when state is saved. The type
 * and range are defaulted in onScreenReady when absent; onCreate builds the collapsing header,
 * wires the toolbar buttons, attaches a ReportsAdapter to the list and marks red dots as seen.
 * Next and previous move dateRange one period through the type's navigator, then updateTitle
 * refreshes the texts and asks the navigator to open details through a ReportDateRangeListener.
 * updateTitle also runs on every resume, so returning to the screen redraws the current period.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.listeners.MultiCallbackHandler;
import app.listeners.MultiNavClickListener;
import app.listeners.NavigationClickListener3;
import app.listeners.PinProtectedActivity;
import app.listeners.ReportDateRangeListener;

import app.ui3.ReportsAdapter;
import app.ui3.ViewHolderPool;

import java.time.LocalDate;
import java.util.Collections;

import ui.binding.CoordinatorScreenBinding;
import app.ui.binding.UtilsHelper;

import app.ui4.SecondaryAppBarHeader;
import app.ui4.NotificationPermissionRequest;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;

import app.util2.LocaleUtils;
import app.util2.RedDotUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

import app.core2.ReportRequests;
import app.core2.ShareDialogLauncher;
import app.core2.WeeklyReportScheduler;

import app.stats2.ReportType;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.analytics.ErrorReporter;

import org.parceler.Parcels;

import graphics.DrawableLoader;

/**
 * Also serves as the ReportsAdapter.ReportRow the adapter receives through its activity field.
 */
public class ReportActivity extends PinProtectedActivity implements ReportsAdapter.ReportRow {
    public static final int NO_VALUE = 0;
    /**
     * Selects the title resource, the period navigator, the analytics event names and which
     * scheduler setNotificationsEnabled updates; code below dereferences it without a null check.
     */
    public ReportType reportType;
    /**
     * Period currently shown; replaced wholesale by the navigator on each next or previous click
     * rather than edited in place.
     */
    public DateRange dateRange;
    public ReportsAdapter adapter;
    public ShareDialogLauncher settings;
    public UnitsModule dataProvider;
    public SecondaryAppBarHeader headerAnimator;
    public NotificationPermissionRequest lifecycleHelper;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // Reads the same keys onSaveInstanceState writes, so a recreated activity resumes on the
        // same type and period.
        this.reportType = (ReportType) bundle.getSerializable("REPORT_TYPE");
        // The range travels wrapped with Parceler; unwrap reverses the Parcels.wrap done in
        // onSaveInstanceState.
        this.dateRange = (DateRange) Parcels.unwrap(bundle.getParcelable("DATE_RANGE"));
    }

    @Override
    public final void onScreenReady() {
        // A missing type is logged and then treated as weekly, so the rest of the screen can
        // always dereference reportType.
        if (this.reportType == null) {
            com.google.gson.internal.ErrorLogger.log("Report type is missing. Should not happen!");
            this.reportType = ReportType.WEEKLY_REPORT;
        }

        if (this.dateRange == null) {
            // Defaults to the period preceding the one that contains today
            ReportType.ReportNavigator period = this.reportType.navigator;
            // Two navigator steps: rangeFor finds the period that holds today, then previous steps
            // one period back from it.
            this.dateRange = period.previous(period.rangeFor(LocalDate.now()));
        }
    }

    @Override
    public final String getScreenName() {
        return "ReportActivity";
    }

    public final void onNextClicked() {
        // Any type other than WEEKLY_REPORT is logged under the monthly event name.
        ErrorReporter.logEvent(
            ReportType.WEEKLY_REPORT.equals(this.reportType) ? "weekly_report_next_clicked" : "monthly_report_next_clicked");
        // Period first, title second: updateTitle asks the navigator for details after this, so
        // the new range must already be stored.
        this.dateRange = this.reportType.navigator.next(this.dateRange);
        updateTitle();
    }

    /**
     * z is the new enabled state; it is forwarded to a scheduler and also logged as "enabled" or
     * "disabled" under the event bundle's "state" key.
     */
    public final void setNotificationsEnabled(boolean z) {
        // Weekly reports go to WeeklyReportScheduler and return early; every other type falls
        // through to ReportRequests and is logged as monthly.
        if (ReportType.WEEKLY_REPORT.equals(this.reportType)) {
            Modules.get(WeeklyReportScheduler.class).setWeeklyReportEnabled(z);
            Bundle bundle = new Bundle();
            bundle.putString("state", z ? "enabled" : "disabled");
            ErrorReporter.logEvent(bundle, "weekly_report_notification_enabled");
            return;
        }
        Modules.get(ReportRequests.class).setReportsEnabled(z);
        Bundle bundle = new Bundle();
        bundle.putString("state", z ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "monthly_report_notification_enabled");
    }

    public final void onPreviousClicked() {
        ErrorReporter.logEvent(
            ReportType.WEEKLY_REPORT.equals(this.reportType) ? "weekly_report_previous_clicked" : "monthly_report_previous_clicked");
        this.dateRange = this.reportType.navigator.previous(this.dateRange);
        updateTitle();
    }

    public final void updateTitle() {
        // The same string feeds both the description text and the animated header title, so both
        // always agree.
        String string = getString(this.reportType.titleRes);
        ((CoordinatorScreenBinding) this.binding).tvDescription.setText(string);
        this.headerAnimator.setTitle(string);
        // Runs on every title refresh, including each resume and each period change, handing the
        // navigator a listener bound to this activity.
        this.reportType.navigator.openDetails(new ReportDateRangeListener(this));
    }

    @Override
    public final void onBackPressed() {
        // As the only activity in its task, a plain back would leave the task empty, so this
        // closes the report and opens MainActivity in its place.
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pulled from Modules before any view setup, since the adapter built below reads units
        // from dataProvider.
        this.settings = Modules.get(ShareDialogLauncher.class);
        this.dataProvider = Modules.get(UnitsModule.class);
        // Paired with reset() in onDestroy.
        this.lifecycleHelper = new NotificationPermissionRequest(this, true);
        // reportType must already be set when this runs, or this dereference throws a
        // NullPointerException.
        String string = getString(this.reportType.titleRes);
        CoordinatorScreenBinding coordinatorScreenBinding = (CoordinatorScreenBinding) this.binding;
        // Arguments in order: app bar, a callback handler bound to this activity, the title, two
        // pixel thresholds from resources, the header drawable, the current theme color, and a
        // one-element list holding layoutHeader.
        this.headerAnimator = new SecondaryAppBarHeader(
            coordinatorScreenBinding.appBar, new MultiCallbackHandler(0, this), string, getResources()
            .getDimensionPixelSize(R.dimen.report_header_scrim_threshold), getResources().getDimensionPixelSize(R.dimen.report_animation_threshold),
            DrawableLoader.getDrawable(R.drawable.people_mailbox, this), ThemeColors.current().colorRes,
            Collections.singletonList(coordinatorScreenBinding.layoutHeader));
        ((CoordinatorScreenBinding) this.binding).divider.setVisibility(ViewUtils.isDarkMode(this) ? 0 : 8);
        ((CoordinatorScreenBinding) this.binding).cbRightBtn1
            .setOnClickListener(new app.ui.NavigationClickListener(2, this));
        ((CoordinatorScreenBinding) this.binding).cbRightBtn2.setOnClickListener(new app.listeners.NavigationClickListener2(1, this));
        ((CoordinatorScreenBinding) this.binding).cbLeftBtn1.setOnClickListener(new MultiNavClickListener(1, this));
        ((CoordinatorScreenBinding) this.binding).cbLeftBtn2.setOnClickListener(new NavigationClickListener3(1, this));
        ((CoordinatorScreenBinding) this.binding).tvScreenTitle.setVisibility(8);
        ((CoordinatorScreenBinding) this.binding).tvHeaderDescription.setVisibility(8);
        ((CoordinatorScreenBinding) this.binding).tvScreenDescription.setVisibility(8);
        ((CoordinatorScreenBinding) this.binding).tvAddConditionText.setVisibility(8);
        // The pool is built from the activity's own inflater, while the adapter below takes one
        // from LayoutInflater.from(this).
        ViewHolderPool viewPool = new ViewHolderPool(getLayoutInflater());
        UnitsModule unitsModule = this.dataProvider;
        // The adapter's fields are assigned directly after construction, so all of them are set
        // before it is attached to the list two steps later.
        ReportsAdapter adapter = new ReportsAdapter();
        adapter.inflater = LayoutInflater.from(this);
        adapter.activity = this;
        adapter.locale = LocaleUtils.getLocale();
        // The water and weight units are captured once, when the screen is created.
        adapter.waterUnit = unitsModule.getDefaultUnit();
        adapter.weightUnit = unitsModule.getWeightUnit();
        adapter.pool = viewPool;
        this.adapter = adapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ((CoordinatorScreenBinding) this.binding).rvContent.setLayoutManager(linearLayoutManager);
        ((CoordinatorScreenBinding) this.binding).rvContent.setAdapter(this.adapter);
        // Red dot 1 is marked seen for every type; weekly then adds 2 and 4, any other type adds 3
        // and 5.
        RedDotUtils.setRedDotSeen(1, true);
        if (ReportType.WEEKLY_REPORT.equals(this.reportType)) {
            RedDotUtils.setRedDotSeen(2, true);
            RedDotUtils.setRedDotSeen(4, true);
            return;
        }
        RedDotUtils.setRedDotSeen(3, true);
        RedDotUtils.setRedDotSeen(5, true);
    }

    @Override
    public final void onDestroy() {
        // Resets the helper before the base class tears the activity down.
        this.lifecycleHelper.reset();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate also covers the first display, because
        // onResume follows onCreate.
        updateTitle();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys match handleIntentExtras so the type and period survive recreation.
        bundle.putSerializable("REPORT_TYPE", this.reportType);
        bundle.putParcelable("DATE_RANGE", Parcels.wrap(this.dateRange));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is later cast to CoordinatorLayout, so the layout's
        // root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_report, null, false);
        // missingId always holds the ID being looked up, so when a lookup fails the final throw
        // names the first absent view; if header_divider is missing, for example, the chain stops
        // with missingId set to R.id.header_divider.
        int missingId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) UtilsHelper.findViewByIdRecursive(view, R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.background_header;
            // Some views, such as this one, the collapsing toolbar, the disappearing header, the
            // stable arrow, the header image and the toolbar, are only required to exist and are
            // not passed to the binding.
            if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(view, R.id.background_header) != null) {
                missingId = R.id.collapsing_toolbar;
                if ((CollapsingToolbarLayout) UtilsHelper.findViewByIdRecursive(view, R.id.collapsing_toolbar) != null) {
                    missingId = R.id.header_disappearing;
                    if ((HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header_disappearing) != null) {
                        missingId = R.id.header_divider;
                        View headerDivider = UtilsHelper.findViewByIdRecursive(view, R.id.header_divider);
                        if (headerDivider != null) {
                            missingId = R.id.icon_arrow_stable;
                            if ((ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.icon_arrow_stable) != null) {
                                missingId = R.id.icon_header_next;
                                CircleButton headerNext = (CircleButton) UtilsHelper.findViewByIdRecursive(view,
                                        R.id.icon_header_next);
                                if (headerNext != null) {
                                    missingId = R.id.icon_header_previous;
                                    CircleButton headerPrevious = (CircleButton) UtilsHelper.findViewByIdRecursive(view,
                                            R.id.icon_header_previous);
                                    if (headerPrevious != null) {
                                        missingId = R.id.icon_overlay_next;
                                        CircleButton overlayNext = (CircleButton) UtilsHelper.findViewByIdRecursive(view,
                                                R.id.icon_overlay_next);
                                        if (overlayNext != null) {
                                            missingId = R.id.icon_overlay_previous;
                                            CircleButton overlayPrevious = (CircleButton) UtilsHelper.findViewByIdRecursive(view,
                                                    R.id.icon_overlay_previous);
                                            if (overlayPrevious != null) {
                                                missingId = R.id.image_header;
                                                if ((ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.image_header) != null) {
                                                    missingId = R.id.layout_date_overlay;
                                                    LinearLayout dateOverlay = (LinearLayout) UtilsHelper.findViewByIdRecursive(view,
                                                            R.id.layout_date_overlay);
                                                    if (dateOverlay != null) {
                                                        missingId = R.id.recycler_view;
                                                        RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view,
                                                                R.id.recycler_view);
                                                        if (recyclerView != null) {
                                                            missingId = R.id.text_header_first_row;
                                                            TextView headerFirstRow = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                    R.id.text_header_first_row);
                                                            if (headerFirstRow != null) {
                                                                missingId = R.id.text_header_second_row;
                                                                TextView headerSecondRow = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                        R.id.text_header_second_row);
                                                                if (headerSecondRow != null) {
                                                                    missingId = R.id.text_overlay_first_row;
                                                                    TextView overlayFirstRow = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                            R.id.text_overlay_first_row);
                                                                    if (overlayFirstRow != null) {
                                                                        missingId = R.id.text_overlay_second_row;
                                                                        TextView overlaySecondRow = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                                R.id.text_overlay_second_row);
                                                                        if (overlaySecondRow != null) {
                                                                            missingId = R.id.text_title;
                                                                            TextView textTitle = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                                    R.id.text_title);
                                                                            if (textTitle != null) {
                                                                                missingId = R.id.toolbar;
                                                                                if ((Toolbar) UtilsHelper.findViewByIdRecursive(view,
                                                                                        R.id.toolbar) != null) {
                                                                                    // Reached only when all sixteen lookups succeed.
                                                                                    return new CoordinatorScreenBinding((CoordinatorLayout) view,
                                                                                            appBar, headerDivider, headerNext, headerPrevious, overlayNext,
                                                                                            overlayPrevious, dateOverlay, recyclerView, headerFirstRow, headerSecondRow,
                                                                                            overlayFirstRow, overlaySecondRow, textTitle);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, which gives a readable
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
