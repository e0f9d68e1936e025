/*
 * Presents the main screen's top bar for the selected tab. refreshViews redraws everything from
 * selectedTab and topBarData. A TEXT tab shows its title in the switcher. A DATE tab shows the
 * visible day with arrows enabled by topBarData. The buttons, counters and title label follow the
 * tab and the premium state. setVisibleDate and resetToToday replace topBarData, redraw, and push
 * the visible date to the activity's diary controller, quick menu and top-bar fragment.
 * onTabChanged animates the subtitle size and toggles the background panel and status bar colour.
 */
package app.ui4;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import anonymization.Refreshable;

import app.core2.DataRequests;
import app.stats2.MainTab;
import app.ui2.TopBarFragment;
import app.util2.DateFormats;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

import billing.PremiumService;

import java.time.LocalDate;
import java.time.YearMonth;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.entities.top_bar.TopBarData;

import ui.binding.ProgressPanelBinding;
import ui.binding.ThreeTextBinding2;

import topbar.TopBarMode;

/**
 * Presenter for the main screen's top bar.
 */
public final class TopBarPresenter implements Refreshable {
    public MainTab selectedTab;
    public MainActivity activity;
    public ProgressPanelBinding binding;
    public MainActivity fragmentActivity;
    public Animation slideInLeft;
    public Animation slideOutLeft;
    public Animation slideInRight;
    public Animation slideOutRight;
    public Animation slideInTop;
    public Animation slideOutTop;
    public Animation slideInBottom;
    public Animation slideOutBottom;
    /**
     * Subtitle text sizes, compared with TextView.getTextSize in onTabChanged to decide whether an
     * animator must run.
     */
    public int smallTextSize;
    public int largeTextSize;
    public ValueAnimator largeToSmallAnimator;
    public ValueAnimator smallToLargeAnimator;
    /**
     * Last background state applied by onTabChanged: null before the first change, then true or
     * false.
     */
    public Boolean wasEnabled;
    public TopBarData topBarData;
    /**
     * Set while resetToToday rebuilds the data, so a nested reset returns early.
     */
    public boolean updating;
    /**
     * Queried only for isSubscribed, which hides the counters container for subscribers.
     */
    public PremiumService dateHelper;
    public DataRequests dataSource;

    public final void refreshViews() {
        final TopBarData topBar = this.topBarData;
        final ProgressPanelBinding topBinding = this.binding;
        final ThreeTextBinding2 info = topBinding.counters;
        final TextSwitcher textSwitcher = topBinding.switcher;
        // A TEXT tab shows its title resource in the switcher and clears the switcher's click
        // listener and background; any other tab hides the switcher.
        if (TopBarMode.TEXT.equals(this.selectedTab.contentType)) {
            textSwitcher.setVisibility(View.VISIBLE);
            textSwitcher.setOnClickListener(null);
            textSwitcher.setCurrentText(this.fragmentActivity.getString(this.selectedTab.titleRes));
            textSwitcher.setBackground(null);
        } else {
            textSwitcher.setVisibility(View.GONE);
        }

        final View addButton = topBinding.addButton;
        // Add is hidden only on MORE, while remove is always hidden by this method.
        addButton.setVisibility(!MainTab.MORE.equals(this.selectedTab) ? View.VISIBLE : View.GONE);
        final View removeButton = topBinding.removeButton;
        removeButton.setVisibility(View.GONE);
        final View leftButton = topBinding.leftButton;
        // The arrows are hidden on TEXT tabs and shown on any other mode.
        leftButton.setVisibility(TopBarMode.TEXT.equals(this.selectedTab.contentType) ? View.GONE : View.VISIBLE);
        final View rightButton = topBinding.rightButton;
        rightButton.setVisibility(TopBarMode.TEXT.equals(this.selectedTab.contentType) ? View.GONE : View.VISIBLE);
        final View countersContainer = topBinding.container;
        // Counters show only when the tab is neither MORE nor OTHER and the user is not
        // subscribed.
        countersContainer.setVisibility((!MainTab.MORE.equals(this.selectedTab) && !MainTab.OTHER.equals(this.selectedTab) && !this.dateHelper.isSubscribed()) ? View.VISIBLE : View.GONE);

        // Without data both arrows are disabled. With data they follow it only on DATE tabs, and
        // other modes keep their last state.
        if (topBar == null) {
            this.setPreviousEnabled(false);
            this.setNextEnabled(false);
        } else {
            if (TopBarMode.DATE.equals(this.selectedTab.contentType)) {
                this.setPreviousEnabled(this.topBarData.isPreviousDatePossible());
                this.setNextEnabled(this.topBarData.isNextDatePossible());
            }
        }

        if (TopBarMode.DATE.equals(this.selectedTab.contentType)) {
            TextView monthView = info.unitText;
            TextView dateDetail = info.valueText;
            View container = info.getRoot();
            container.setVisibility(View.VISIBLE);
            LocalDate current = null;
            LocalDate newest = null;
            // Without data the bar shows today, with newest equal to it, so the "today" label
            // appears.
            if (topBar != null) {
                current = topBarData.getVisibleDate();
                newest = topBarData.getNewestDate();
            } else {
                current = LocalDate.now();
                newest = current;
            }

            TextView dayTitle = info.titleText;
            dayTitle.setText(String.valueOf(current.getDayOfMonth()));
            Context cont = info.getRoot().getContext();
            // If newest is the 10th, the 10th reads "today" and the 9th "yesterday", both at body
            // size with the month hidden. The 8th shows its weekday at the smaller size plus the
            // month and year.
            if (current.equals(newest)) {
                dateDetail.setText(R.string.today);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value from
                // getDimensionPixels.
                dateDetail.setTextSize(0, DrawableUtils.getDimensionPixels(R.dimen.text_body_size, cont));
                monthView.setVisibility(View.GONE);
            } else {
                if (current.equals(newest.minusDays(1L))) {
                    dateDetail.setText(R.string.yesterday);
                    dateDetail.setTextSize(0, DrawableUtils.getDimensionPixels(R.dimen.text_body_size, cont));
                    monthView.setVisibility(View.GONE);
                } else {
                    CharSequence weekdayText = DateFormats.formatWeekday(current);
                    dateDetail.setText(weekdayText);

                    float size = DrawableUtils.getDimensionPixels(R.dimen.text_body_small_size, cont);
                    dateDetail.setTextSize(0, size);
                    CharSequence monthYear = DateFormats.formatMonthYear(YearMonth.from(current));
                    monthView.setText(monthYear);
                    monthView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            info.getRoot().setVisibility(View.GONE);
        }

        final View titleLabel = topBinding.titleText;
        // The title label appears only on the OTHER tab.
        titleLabel.setVisibility(MainTab.OTHER.equals(this.selectedTab) ? View.VISIBLE : View.GONE);
    }

    /**
     * Prepares the title switcher for the kind of top bar: a TEXT title slides in from the bottom
     * while the old one leaves at the top. A DATE bar hides the switcher, so it gets no animation.
     */
    public final void setTopBarType(TopBarMode type) {
        final TextSwitcher switcher = this.binding.switcher;
        if (TopBarMode.TEXT.equals(type)) {
            switcher.setInAnimation(this.slideInBottom);
            switcher.setOutAnimation(this.slideOutTop);
        } else {
            switcher.setInAnimation(null);
            switcher.setOutAnimation(null);
        }
    }

    /**
     * Replaces the visible date in topBarData. provider 0, 1 or 4 redraws the bar, and any other
     * value only updates the data. When notifyActivity is set, the new date is pushed to the
     * activity as in resetToToday. With null topBarData the date is only logged and never stored.
     */
    public final void setVisibleDate(final LocalDate date, final boolean notifyActivity, final int provider) {
        if (this.topBarData != null) {
            LocalDate current = this.topBarData.getVisibleDate();
            // The date before the change is read first, because withVisibleDate produces the
            // replacement data.
            this.topBarData = this.topBarData.withVisibleDate(date);
            switch (provider) {
                case 0:
                    this.refreshViews();
                    break;
                case 1:
                    current.isBefore(date);
                    this.refreshViews();
                    break;
                case 4:
                    current.isBefore(date);
                    this.refreshViews();
                    break;
                default:
            }

            if (notifyActivity) {
                MainActivity activity = this.activity;
                TopBarData topBarData = this.topBarData;
                LocalDate visibleDate = topBarData.getVisibleDate();
                DiaryDayController controller = activity.tabController;
                // The diary controller gets the new date and launchers: pickImageLauncher as
                // intentLauncherA, and importLauncher as both intentLauncherB and its own
                // launcher.
                controller.selectedDate = visibleDate;
                ActivityResultLauncher launcher = activity.pickImageLauncher;
                controller.presenter.intentLauncherA = launcher;
                launcher = activity.importLauncher;
                controller.presenter.intentLauncherB = launcher;
                controller.launcher = launcher;
                QuickMenuPresenter quickMenu = activity.fabController;
                quickMenu.date = visibleDate;
                // The quick menu takes the date and is animated with false; the top-bar fragment,
                // if one is found, is then given the new data.
                quickMenu.animateMenu(false);
                TopBarFragment currentFragment = (TopBarFragment) activity.findFragmentOfType(TopBarFragment.class);
                if (currentFragment != null) {
                    currentFragment.updateTopBar(topBarData);
                }

                return;
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Top bar data is null. Suspicious!");
        }
    }

    /**
     * Acts only for the tab already selected. A switch into the background state grows the
     * subtitle to the large size and shows the panel. A switch out of it shrinks the subtitle and
     * hides the panel. Null showBackground changes neither, and the status bar then gets the plain
     * background colour.
     */
    public final void onTabChanged(final MainTab tab, final Boolean showBackground) {
        final MainActivity activity = this.fragmentActivity;
        final ProgressPanelBinding topBar = this.binding;
        final View panel = topBar.background;
        final TextView subtitle = topBar.unitText;
        if (this.selectedTab.equals(tab)) {
            if (!Boolean.TRUE.equals(this.wasEnabled) && Boolean.TRUE.equals(showBackground)) {
                if (subtitle.getTextSize() != this.largeTextSize) {
                    // Both animators are cancelled before one starts, so a running opposite
                    // animation cannot fight it; none starts if the size is already the target.
                    this.largeToSmallAnimator.cancel();
                    this.smallToLargeAnimator.cancel();
                    this.smallToLargeAnimator.start();
                }

                this.wasEnabled = true;
                panel.setVisibility(View.VISIBLE);
            } else if (!Boolean.FALSE.equals(this.wasEnabled) && Boolean.FALSE.equals(showBackground)) {
                if (subtitle.getTextSize() != this.smallTextSize) {
                    this.largeToSmallAnimator.cancel();
                    this.smallToLargeAnimator.cancel();
                    this.largeToSmallAnimator.start();
                }

                panel.setVisibility(View.GONE);
                ViewUtils.setStatusBarColor(activity, R.color.background_element);
                this.wasEnabled = false;
            }

            boolean enabled = Boolean.TRUE.equals(showBackground);
            // Runs after wasEnabled is updated, since the indicators depend on it.
            this.updateIndicators(tab.hasRedDot);
            ViewUtils.setStatusBarColor(activity, (!enabled) ? R.color.background_element : R.color.foreground_element);
        }
    }

    /**
     * Disabled arrows are also drawn in dark gray, and enabled ones in the theme accent.
     */
    public final void setPreviousEnabled(boolean enabled) {
        final ProgressPanelBinding topBinding = this.binding;
        final CircleButton leftButton = topBinding.leftButton;
        leftButton.setEnabled(enabled);
        int iconRes = R.drawable.ic_16_left;
        int colorRes = enabled ? ThemeColors.current().accentColorRes : R.color.dark_gray;
        leftButton.setIconResWithColor(iconRes, colorRes);
    }

    public final void updateIndicators(boolean hasRedDot) {
        final ProgressPanelBinding topBinding = this.binding;
        final MainActivity activity = this.fragmentActivity;
        // The separator is used in dark mode and the right divider in light mode. Each needs a red
        // dot and an active background, and INVISIBLE keeps their layout space.
        boolean showSeparator = hasRedDot && ViewUtils.isDarkMode(activity) && Boolean.TRUE.equals(this.wasEnabled);
        boolean showDivider = hasRedDot && !ViewUtils.isDarkMode(activity) && Boolean.TRUE.equals(this.wasEnabled);
        final View separator = topBinding.separator;
        separator.setVisibility(showSeparator ? View.VISIBLE : View.INVISIBLE);
        final View divider = topBinding.rightDivider;
        divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onRefresh() {
        // A refresh always means jumping back to today's data.
        this.resetToToday();
    }

    public final void setNextEnabled(boolean enabled) {
        final ProgressPanelBinding topBinding = this.binding;
        final CircleButton rightButton = topBinding.rightButton;
        rightButton.setEnabled(enabled);
        int iconRes = R.drawable.ic_16_right;
        int colorRes = enabled ? ThemeColors.current().accentColorRes : R.color.dark_gray;
        rightButton.setIconResWithColor(iconRes, colorRes);
    }

    public final void resetToToday() {
        // The guard makes a reset started during another one return without doing anything.
        if (this.updating) {
            return;
        }

        final LocalDate now = LocalDate.now();
        this.updating = true;
        TopBarData prevTopBar = null;
        // The previous data is kept only if it exists and its newest date is still today. After
        // midnight it is dropped, so the old visible day is not carried over.
        if (this.topBarData != null && !now.equals(this.topBarData.getNewestDate())) {
            prevTopBar = null;
        } else {
            prevTopBar = this.topBarData;
        }

        this.topBarData = null;
        this.setPreviousEnabled(false);
        this.setNextEnabled(false);
        // New data spans LocalDate.MIN to today. Its visible date comes from DateFormats.minDate
        // of today and the kept visible date, or null when nothing was kept. A kept day three days
        // back therefore stays in view.
        this.topBarData = new TopBarData(LocalDate.MIN, now, DateFormats.minDate(now, prevTopBar != null ? prevTopBar.getVisibleDate() : null));
        // Redraws with the new data in place; the arrows were disabled just before and are set
        // again from it on DATE tabs.
        this.refreshViews();
        // Cleared before the activity is notified, so a reset triggered from those calls is not
        // blocked.
        this.updating = false;
        MainActivity activity = this.activity;
        TopBarData data = this.topBarData;
        LocalDate visibleDate = data.getVisibleDate();
        DiaryDayController tabController = activity.tabController;
        // The same sequence as setVisibleDate's notify branch: the controller's date and
        // launchers, the quick menu's date and animation, then the top-bar fragment.
        tabController.selectedDate = visibleDate;
        tabController.presenter.intentLauncherA = activity.pickImageLauncher;
        ActivityResultLauncher importLauncher = activity.importLauncher;
        tabController.presenter.intentLauncherB = importLauncher;
        tabController.launcher = importLauncher;
        QuickMenuPresenter menu = activity.fabController;
        menu.date = visibleDate;
        menu.animateMenu(false);
        TopBarFragment topBar = (TopBarFragment) activity.findFragmentOfType(TopBarFragment.class);
        if (topBar != null) {
            topBar.updateTopBar(data);
        }
    }
}
