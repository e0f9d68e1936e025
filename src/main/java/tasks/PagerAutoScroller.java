package tasks;

import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.TimeUnit;

import adapters.PlusPagerAdapter;
import net.dordaren.view.activities.plus.PlusSubscriptionActivity;

/**
 * Turns the plus screen's carousel to the next page every few seconds. Each run moves one page and
 * posts the next run; the page-change callback reposts it when the user turns a page, so the
 * interval always counts from the last change.
 */
public final class PagerAutoScroller implements Runnable {
    public final PlusSubscriptionActivity activity;
    public final long intervalMillis;
    public final PlusPagerAdapter adapter;

    public PagerAutoScroller(PlusSubscriptionActivity activity, int intervalSeconds, PlusPagerAdapter adapter) {
        this.activity = activity;
        this.intervalMillis = TimeUnit.SECONDS.toMillis(intervalSeconds);
        this.adapter = adapter;
    }

    /**
     * Posts the next turn one interval from now, replacing any turn already waiting.
     */
    public void schedule() {
        activity.mainHandler.removeCallbacks(this);
        activity.mainHandler.postDelayed(this, intervalMillis);
    }

    /**
     * Stops the turns, as when the screen is left.
     */
    public void cancel() {
        activity.mainHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewPager2 viewPager = activity.binding.viewPager;
        int next = viewPager.getCurrentItem() + 1;
        // The end of the repeated pages is far away; should it be reached, the carousel stops there.
        if (next < adapter.getItemCount()) {
            viewPager.setCurrentItem(next, true);
        }
    }
}
