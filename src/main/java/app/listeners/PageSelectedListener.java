package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Overrides c with an empty body, so this callback reacts to nothing.
 */
public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void c(int i) {
    }
}
