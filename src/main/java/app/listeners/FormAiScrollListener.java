/*
 * Keeps the AI form screen's scroll flag and status bar color in step with its list as it scrolls.
 * Each scroll recomputes whether the list is away from the top, passes that to the drag helper,
 * and picks the foreground color when scrolled or when in AI mode on a light theme, else the
 * background color.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ViewUtils;
import net.dordaren.R;
import net.dordaren.view.activities.FormAiActivity;
import ui.binding.RecyclerScreenBinding;

public final class FormAiScrollListener extends RecyclerView.OnScrollListener {
    public final FormAiActivity activity;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int defaultValue = FormAiActivity.DEFAULT_REQUEST;
        FormAiActivity activity = this.activity;
        boolean scrolled;
        int backgroundColor;
        if (((RecyclerScreenBinding) activity.binding).recyclerView.computeVerticalScrollOffset() > 0) {
            scrolled = true;
        } else {
            scrolled = false;
        }
        activity.isScrolled = scrolled;
        activity.dragHelper.setScrolled(scrolled);
        if (activity.isScrolled || (activity.aiMode && !ViewUtils.isDarkMode(activity))) {
            backgroundColor = R.color.foreground_element;
        } else {
            backgroundColor = R.color.background_element;
        }
        // The status bar is repainted only when the chosen color differs from the one stored last
        // time.
        if (backgroundColor != activity.backgroundColorRes) {
            ViewUtils.setStatusBarColor(activity, backgroundColor);
            activity.backgroundColorRes = backgroundColor;
        }
    }

    public FormAiScrollListener(FormAiActivity callback) {
        this.activity = callback;
    }
}
