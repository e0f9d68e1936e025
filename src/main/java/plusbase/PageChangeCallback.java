package plusbase;

import androidx.viewpager2.widget.ViewPager2;

import adapters.PlusPagerAdapter;
import net.dordaren.view.activities.plus.PlusSubscriptionActivity;

/**
 * Follows the plus screen's carousel: the page indicator marks the feature shown, and each page
 * change (by the user or by the auto scroller) restarts the wait for the next automatic turn.
 * While the user drags, no automatic turn is pending.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PlusSubscriptionActivity activity;

    public PageChangeCallback(PlusSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.indicator.setSelection(position % PlusPagerAdapter.PAGES.size());
        if (activity.pagerAutoScroller != null) {
            activity.pagerAutoScroller.schedule();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING && activity.pagerAutoScroller != null) {
            activity.pagerAutoScroller.cancel();
        }
    }
}
