/*
 * Base screen for detail reports on one entity over a StatsPeriod; both come from the intent
 * extras and are written back on state save. onScreenReady checks them, builds one of two header
 * variants depending on whether getHeaderImage returns a drawable, and starts the subclass loads.
 * Each onResume refreshes today and calls reload(), which requests the all-time day count and the
 * period list. Callbacks in this package read binding and read or change the public fields period
 * and headerHidden, so these fields are state shared with them.
 */
package app.stats.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.internal.ErrorLogger;

import app.analytics.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import app.core2.AsyncRequestPresenter;
import app.core2.DataRequests;
import app.core2.TagGroupGoalPresenter;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.listeners.FormTagGroupCallback;
import app.listeners.PinProtectedActivity;
import org.parceler.Parcels;
import app.stats.DaysCountStats;
import app.stats2.StatsPeriod;
import app.ui.binding.UtilsHelper;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import java.time.LocalDate;

import net.dordaren.R;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

import ui.binding.CollapsingHeaderBinding;

/**
 * T is the type of the entity unwrapped from the extras; getEntity separately supplies an
 * OccurrenceWithinEntry for the day-count request.
 */
public abstract class ReportsDetailActivity<T> extends PinProtectedActivity {
    public static final int ZERO = 0;
    /**
     * onScreenReady reports an error and finishes the screen when this is null.
     */
    public T entity;
    /**
     * Duration and threshold are set only in the image-header branch of onScreenReady, which is
     * the only branch that registers HeaderOffsetListener, the reader of both.
     */
    public int headerAnimationDuration;
    public int headerAnimationThreshold;
    /**
     * True while the app bar is scrolled past the threshold; HeaderOffsetListener flips it at each
     * crossing.
     */
    public boolean headerHidden;
    /**
     * PeriodSelectionCallback may replace this with the first offered period; it is saved under
     * "PERIOD".
     */
    public StatsPeriod period;
    /**
     * Set on every onResume before reload(), and passed to the stats requests built here and in
     * the callbacks.
     */
    public LocalDate today;

    @Override
    public void handleIntentExtras(Bundle intentExtras) {
        this.entity = Parcels.unwrap(intentExtras.getParcelable("ENTITY"));
        this.period = (StatsPeriod) intentExtras.getSerializable("PERIOD");
    }

    @Override
    public void onScreenReady() {
        // Returning after finish() keeps the rest of the setup from running without an entity.
        if (this.entity == null) {
            ErrorReporter.report(new RuntimeException("Entity is null. Should not happen!"));
            finish();
            return;
        }
        // A missing period is logged and replaced by LAST_THIRTY_DAYS, so the header and the
        // requests start from a defined period.
        if (this.period == null) {
            ErrorLogger.log("Period is not defined, Should not happen!");
            this.period = StatsPeriod.LAST_THIRTY_DAYS;
        }
        // Fills the repository fields that reload() uses, so it has to run before reload() is
        // reached.
        initRepositories();
        ((CollapsingHeaderBinding) this.binding).header.setTitle(getDisplayTitle());
        ((CollapsingHeaderBinding) this.binding).header.setBackClickListener(this::onBackPressed);
        Drawable headerImage = getHeaderImage();
        // Without an image, the plain header is shown at once, the image view is hidden and the
        // toolbar is pinned; no offset listener is added.
        if (headerImage == null) {
            ((CollapsingHeaderBinding) this.binding).header.setVisibility(0);
            ((CollapsingHeaderBinding) this.binding).playPauseIcon.setVisibility(8);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ((CollapsingHeaderBinding) this.binding).collapsingToolbar.getLayoutParams();
            // Clearing all scroll flags stops the collapsing toolbar from scrolling; the params
            // are set back so the change takes effect.
            layoutParams.setScrollFlags(0);
            ((CollapsingHeaderBinding) this.binding).collapsingToolbar.setLayoutParams(layoutParams);
        } else {
            ((CollapsingHeaderBinding) this.binding).header.setVisibility(8);
            // With an image, the plain header starts GONE, and HeaderOffsetListener fades it in
            // once the image has scrolled far enough.
            this.headerAnimationDuration = getResources().getInteger(R.integer.stats_detail_header_animation_duration);
            this.headerHidden = false;
            ((CollapsingHeaderBinding) this.binding).playPauseIcon.setImageDrawable(getHeaderImage());
            // A white back arrow is placed over the image, with a click listener that goes back
            // like the header's own back button.
            Drawable tintedDrawableByResId = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_back, R.color.always_white, this);
            ((CollapsingHeaderBinding) this.binding).playIcon.setImageDrawable(tintedDrawableByResId);
            ((CollapsingHeaderBinding) this.binding).playIcon.setOnClickListener(view -> onBackPressed());
            // The collapsing toolbar shows its content scrim once its visible height drops below
            // this dimension.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.stats_detail_header_scrim_threshold);
            ((CollapsingHeaderBinding) this.binding).collapsingToolbar.setScrimVisibleHeightTrigger(dimensionPixelSize);
            ((CollapsingHeaderBinding) this.binding).collapsingToolbar.setContentScrimColor(getColor(R.color.foreground_element));
            ((CollapsingHeaderBinding) this.binding).title.setText(getHeaderText());
            ((CollapsingHeaderBinding) this.binding).title.setTextColor(getTextColor());
            // Read before the listener is added, so the first offset event already has a threshold
            // to compare against.
            this.headerAnimationThreshold = getResources().getDimensionPixelSize(R.dimen.stats_detail_header_animation_threshold);
            ((CollapsingHeaderBinding) this.binding).appBar.setBackgroundColor(getColor(R.color.foreground_element));
            ((CollapsingHeaderBinding) this.binding).appBar.addOnOffsetChangedListener(new HeaderOffsetListener(this));
        }
        // The overlay shows only in dark mode. The selector below starts INVISIBLE (4), which
        // keeps its space, until PeriodSelectionCallback shows it.
        if (ViewUtils.isDarkMode(this)) {
            ((CollapsingHeaderBinding) this.binding).overlay.setVisibility(0);
        } else {
            ((CollapsingHeaderBinding) this.binding).overlay.setVisibility(8);
        }
        ((CollapsingHeaderBinding) this.binding).selector.setVisibility(4);
        ((CollapsingHeaderBinding) this.binding).selector.setSelectionListener(new FormTagGroupCallback(this));
        // Both subclass loads run once per onScreenReady, unlike reload(), which runs on every
        // onResume.
        loadContent();
        loadDetails();
    }

    public abstract String getScreenTitle();

    public abstract int getTextColor();

    public abstract LocalDate getDate();

    public abstract String getHeaderText();

    /**
     * getEntity and getDate feed the DaysCountRequest that reload() builds for ALL_TIME.
     */
    public abstract OccurrenceWithinEntry getEntity();

    /**
     * Returning null selects the plain header in onScreenReady; any other result is used as the
     * header image.
     */
    public abstract Drawable getHeaderImage();

    public abstract String getDisplayTitle();

    public abstract void loadContent();

    public abstract void loadDetails();

    /**
     * Filled by initRepositories through Modules.get, and null until then.
     */
    public TagGroupGoalPresenter tagRepository;
    public DataRequests statsRepository;
    public TimeSettings entityRepository;
    public AsyncRequestPresenter ratingRepository;

    public void initRepositories() {
        this.statsRepository = Modules.get(DataRequests.class);
        this.entityRepository = Modules.get(TimeSettings.class);
        this.tagRepository = Modules.get(TagGroupGoalPresenter.class);
        this.ratingRepository = Modules.get(AsyncRequestPresenter.class);
    }

    /**
     * Called first in every reload(), before any request is sent.
     */
    public abstract void onBeforeLoad();

    @Override
    public final void onResume() {
        super.onResume();
        // Because today is refreshed on each resume, a screen reopened after midnight sends its
        // requests with the new date.
        LocalDate localDate = LocalDate.now();
        this.today = localDate;
        reload();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys and Parceler wrapping that handleIntentExtras reads.
        outState.putParcelable("ENTITY", Parcels.wrap(this.entity));
        outState.putSerializable("PERIOD", this.period);
    }

    public final void reload() {
        onBeforeLoad();
        // The period is captured here and given to SubtitleCallback, so the label matches the
        // period the count was requested for even if the field changes before the result arrives.
        StatsPeriod statsPeriod = this.period;
        // Only the all-time period shows the number of days as subtitle.
        if (StatsPeriod.ALL_TIME.equals(statsPeriod)) {
            DaysCountStats.DaysCountRequest daysCountRequest = new DaysCountStats.DaysCountRequest(getEntity(), getDate(), statsPeriod, this.today);
            this.ratingRepository.sendRequestWithCallback(daysCountRequest, new SubtitleCallback(this, statsPeriod));
        } else {
            ((CollapsingHeaderBinding) this.binding).header.setSubTitle("");
        }
        // PeriodSelectionCallback handles the resulting list; it may change period and it shows
        // the selector.
        this.tagRepository.loadGoals(new PeriodSelectionCallback(this));
    }

    // Binds the layout's views and reports the first required view that is missing.
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the binding needs the root to be a CoordinatorLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_reports_detail, null, false);
        // i holds the ID currently being looked up, so the exception names the first missing view.
        // For example, if only collapsing_toolbar is absent, i is R.id.collapsing_toolbar when the
        // chain falls through.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) UtilsHelper.findViewByIdRecursive(root, R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) UtilsHelper.findViewByIdRecursive(root, R.id.collapsing_toolbar);
            if (collapsingToolbarLayout != null) {
                i = R.id.container;
                LinearLayout linearLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(root, R.id.container);
                if (linearLayout != null) {
                    i = R.id.header_disappearing;
                    HeaderView headerView = (HeaderView) UtilsHelper.findViewByIdRecursive(root, R.id.header_disappearing);
                    if (headerView != null) {
                        i = R.id.header_divider;
                        View divider = UtilsHelper.findViewByIdRecursive(root, R.id.header_divider);
                        if (divider != null) {
                            i = R.id.icon_arrow_stable;
                            ImageView arrowIcon = (ImageView) UtilsHelper.findViewByIdRecursive(root, R.id.icon_arrow_stable);
                            if (arrowIcon != null) {
                                i = R.id.image_header;
                                ImageView headerImage = (ImageView) UtilsHelper.findViewByIdRecursive(root, R.id.image_header);
                                if (headerImage != null) {
                                    i = R.id.layout_selector;
                                    LinearLayout selectorLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(root, R.id.layout_selector);
                                    if (selectorLayout != null) {
                                        i = R.id.scroll_view;
                                        NestedScrollView nestedScrollView = (NestedScrollView) UtilsHelper.findViewByIdRecursive(root, R.id.scroll_view);
                                        if (nestedScrollView != null) {
                                            i = R.id.selector_period;
                                            SelectorView selectorView = (SelectorView) UtilsHelper.findViewByIdRecursive(root, R.id.selector_period);
                                            if (selectorView != null) {
                                                i = R.id.text_screen_title;
                                                TextView textView = (TextView) UtilsHelper.findViewByIdRecursive(root, R.id.text_screen_title);
                                                if (textView != null) {
                                                    i = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) UtilsHelper.findViewByIdRecursive(root, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // selectorLayout, nestedScrollView and toolbar must
                                                        // exist but are not passed to the binding.
                                                        return new CollapsingHeaderBinding((CoordinatorLayout) root, appBarLayout, collapsingToolbarLayout, linearLayout, headerView, divider, arrowIcon, headerImage, selectorView, textView);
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
        // getResourceName gives the full package:type/entry name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
