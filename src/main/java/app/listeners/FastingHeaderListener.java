/*
 * Handles the back button of the fasting screen's header. When the screen was opened from the home
 * item or the quick sheet, it sets result code 110, and in every case it finishes the activity.
 */
package app.listeners;

import net.dordaren.view.activities.FastingActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class FastingHeaderListener implements HeaderView.BackClickListener {

    public final FastingActivity activity;

    public FastingHeaderListener(FastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClick() {
        FastingActivity activity = this.activity;
        // Any other source, null included, sets no result here before finishing.
        if ("home_item".equals(activity.source)) {
            activity.setResult(110);
        } else {
            if ("quick_sheet".equals(activity.source)) {
                activity.setResult(110);
            }
        }
        activity.finish();
    }
}
