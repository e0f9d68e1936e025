/*
 * Fades the activity's compact header in or out as the app bar's offset crosses the activity's
 * threshold. The activity's headerHidden field is the shared state: it is true once the bar has
 * passed the threshold, so each crossing starts one animation rather than one per scroll event.
 * The fade-out leaves the final hiding to FadeOutEndListener.
 */
package app.stats.detail;

import com.google.android.material.appbar.AppBarLayout;

import ui.binding.CollapsingHeaderBinding;

public final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ReportsDetailActivity activity;

    public HeaderOffsetListener(ReportsDetailActivity activity) {
        this.activity = activity;
    }

    // Fades the compact header in once the app bar scrolls past the threshold, and out again below it.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ReportsDetailActivity reportsDetailActivity = this.activity;
        int threshold = reportsDetailActivity.headerAnimationThreshold;
        // Offsets run from 0 when the bar is expanded to negative values as it collapses. With a
        // threshold of 120, an offset of -121 fades in, -119 fades out, and -120 does neither.
        int negativeThreshold = -threshold;
        if (i < negativeThreshold && !reportsDetailActivity.headerHidden) {
            reportsDetailActivity.headerHidden = true;
            // setListener(null) drops any FadeOutEndListener kept from an earlier fade-out, which
            // would otherwise hide the header when this fade-in ends.
            int zero = ReportsDetailActivity.ZERO;
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.animate().cancel();
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.setAlpha(0.0f);
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.setVisibility(0);
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.animate().alpha(1.0f).setDuration(reportsDetailActivity.headerAnimationDuration).setListener(null);
            return;
        }
        if (i > negativeThreshold && reportsDetailActivity.headerHidden) {
            reportsDetailActivity.headerHidden = false;
            int zero = ReportsDetailActivity.ZERO;
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.animate().cancel();
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.setAlpha(1.0f);
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.setVisibility(0);
            ((CollapsingHeaderBinding) reportsDetailActivity.binding).header.animate().alpha(0.0f).setDuration(reportsDetailActivity.headerAnimationDuration).setListener(new FadeOutEndListener(this));
        }
    }
}
