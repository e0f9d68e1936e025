/*
 * Switches the main screen's pager to a given tab and then brings the top bar in line with that
 * tab.
 */
package app.listeners;

import app.stats2.MainTab;
import app.ui2.BaseTopBarFragment;
import app.ui4.TopBarPresenter;
import net.dordaren.view.activities.MainActivity;
import ui.binding.ScreenPagerBinding;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int tabIndex;
    public final MainTab item;

    public MainActivityRunnable(MainActivity mainActivity, int i, MainTab mainTab) {
        this.activity = mainActivity;
        this.tabIndex = i;
        this.item = mainTab;
    }

    @Override
    public final void run() {
        int i = MainActivity.DEFAULT_ZERO;
        // The pager jumps without animation (second argument false) before any top-bar state
        // changes.
        MainActivity mainActivity = this.activity;
        ((ScreenPagerBinding) mainActivity.binding).pager.setCurrentItem(tabIndex, false);
        TopBarPresenter topBarPresenter = mainActivity.topBarController;
        // Stores the tab as the presenter's selection and uses the same value for the change
        // callback.
        MainTab mainTab = topBarPresenter.selectedTab = this.item;
        BaseTopBarFragment baseTopBarFragment = (BaseTopBarFragment) topBarPresenter.activity.findFragmentOfType(BaseTopBarFragment.class);
        // The enabled flag comes from the BaseTopBarFragment the activity finds; if there is none,
        // null is passed instead of a boolean.
        topBarPresenter.onTabChanged(mainTab, baseTopBarFragment != null ? baseTopBarFragment.isTopBarEnabled() : null);
        // Views are redrawn last, after the selection and enabled state are both updated.
        topBarPresenter.refreshViews();
    }
}
