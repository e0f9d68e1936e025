/*
 * Asks the main activity to refresh its quick sheet each time ViewPager2 reports a newly selected
 * page. The page index itself is not used.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import net.dordaren.view.activities.MainActivity;

public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = MainActivity.DEFAULT_ZERO;
        activity.refreshQuickSheet();
    }
}
