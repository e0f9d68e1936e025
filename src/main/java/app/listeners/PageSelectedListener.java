package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Overrides onPageSelected with an empty body, so this callback reacts to nothing.
 */
public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }
}
