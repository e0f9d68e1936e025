/*
 * Drives the main screen's tab bar. bindTab draws one tab and wires its click. selectTab moves the
 * activity's pager to the chosen tab, or refreshes the current top-bar fragment when no page
 * change happens. updateSelection then recolours every tab in itemViews and shows or hides the
 * stats tab's red dot. updateSelection reads context and itemViews, so both must be set first.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.analytics.ErrorReporter;
import app.listeners.MainActivityRunnable;
import app.listeners.MainTabRunnable;
import app.stats2.MainTab;
import app.ui2.BaseTopBarFragment;
import app.util2.RedDotUtils;
import app.util2.ThemeColors;

import graphics.DrawableLoader;

import java.util.HashMap;
import java.util.Map;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import ui.binding.IconBadgeBinding;
import ui.binding.ScreenPagerBinding;

public final class TabSwitcher {
    /**
     * Five tab view ids for the main bar.
     */
    public static final int[] mainTabIds = {
        R.id.tab_1,
        R.id.tab_2,
        R.id.tab_3,
        R.id.tab_4,
        R.id.tab_5
    };
    /**
     * Four ids for the stats layout: the same as the main set without tab_3.
     */
    public static final int[] statsTabIds = {
        R.id.tab_1,
        R.id.tab_2,
        R.id.tab_4,
        R.id.tab_5
    };
    public Context context;
    /**
     * Maps each MainTab to its IconBadgeBinding; updateSelection casts keys and values to those
     * types.
     */
    public HashMap itemViews;
    public MainActivity activity;

    public final void bindTab(IconBadgeBinding binding, MainTab tab) {
        binding.label.setText(tab.titleRes);
        binding.icon.setImageDrawable(DrawableLoader.getDrawable(tab.iconRes, context));

        // The selection indicator always takes the current theme's accent; updateSelection only
        // toggles its visibility.
        var accentColor = context.getColor(ThemeColors.current().accentColorRes);
        binding.indicator.setBackground(new ColorDrawable(accentColor));

        binding.getRoot().setOnClickListener(new ArchiveClickListener(this, tab));
    }

    public final void updateSelection(MainTab selectedTab) {
        var red = context.getColor(R.color.red_dot);
        var statsTab = MainTab.STATS;
        // Picking the stats tab marks red dot 1 as seen before the tabs are drawn, so the loop
        // below already sees the new state.
        if (statsTab.equals(selectedTab)) {
            RedDotUtils.setRedDotSeen(1, true);
        }

        for (Object it : this.itemViews.entrySet()) {
            Map.Entry entry = (Map.Entry) it;
            var binding = (IconBadgeBinding) entry.getValue();
            var isSelected = ((MainTab) entry.getKey()).equals(selectedTab);
            var isStatsTab = statsTab.equals(entry.getKey());
            // The dot is shown only on the stats tab, and only while red dot 1 reads as seen.
            var isRedDotShown = isStatsTab && RedDotUtils.isRedDotSeen(1);

            var label = binding.label;
            var redDot = binding.redDot;
            var colorId = isSelected ? ThemeColors.current().accentColorRes : R.color.dark_gray;
            label.setTextColor(context.getColor(colorId));
            var icon = binding.icon;
            var iconDrawable = icon.getDrawable();
            var colorId1 = isSelected ? ThemeColors.current().accentColorRes : R.color.dark_gray;
            // The icon's own drawable is tinted in place and set back on the view, so bindTab's
            // drawable keeps the new tint.
            iconDrawable.setTint(context.getColor(colorId1));
            icon.setImageDrawable(iconDrawable);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tabs do not shift
            // when the selection moves.
            binding.indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            redDot.rootView.setVisibility(isRedDotShown ? View.VISIBLE : View.INVISIBLE);
            if (isRedDotShown) {
                var dot = (View) redDot.content;
                var drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(red);
                // A new red oval is built each time the dot is shown.
                dot.setBackground(drawable);
            }
        }
    }

    /**
     * The optional runnable runs only when the pager actually moves. Selecting the tab already on
     * screen, or a tab missing from activity.tabs, refreshes the top-bar fragment instead.
     */
    public final void selectTab(MainTab tab, MainTabRunnable runnable) {
        var activity = this.activity;
        activity.getClass();
        try {
            var tabs = activity.tabs;
            int index = -1;

            if (tabs != null) {
                for (int i = 0; i < tabs.size(); ++i) {
                    // The first tab equal to the requested one wins; index stays -1 when tabs is
                    // null or holds no match.
                    if (tabs.get(i).equals(tab)) {
                        index = i;
                        break;
                    }
                }
            }

            // setCurrentItem(index, false) jumps without a scroll animation, and
            // MainActivityRunnable is posted so it runs after the pager handles the change.
            boolean differentPageSelected = index != -1 && ((ScreenPagerBinding) activity.binding).pager.getCurrentItem() != index;
            if (differentPageSelected) {
                ((ScreenPagerBinding) activity.binding).pager.setCurrentItem(index, false);
                ((ScreenPagerBinding) activity.binding).pager.post(new MainActivityRunnable(activity, index, tab));
                if (runnable != null) {
                    runnable.run();
                }
            } else {
                var fragment = (BaseTopBarFragment) activity.findFragmentOfType(BaseTopBarFragment.class);
                if (fragment != null) {
                    fragment.refreshContent();
                }
            }
        } catch (Throwable th) {
            // Any failure is reported and swallowed, so updateSelection below still recolours the
            // tabs.
            ErrorReporter.report(th);
        }

        updateSelection(tab);
    }
}
