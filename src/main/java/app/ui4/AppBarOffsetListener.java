package app.ui4;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import net.dordaren.view.custom_views.HeaderView;

/**
 * Follows the scroll of a ToolbarHeaderController's app bar. Once the bar has scrolled past the
 * controller's threshold (headerMode, in pixels) the disappearing header and the start views fade
 * in and the end views go; scrolling back below the threshold reverses that. Each crossing
 * animates once, as collapsed records which side the bar is on.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ToolbarHeaderController controller;
    public final HeaderView header;

    public AppBarOffsetListener(ToolbarHeaderController controller, HeaderView header) {
        this.controller = controller;
        this.header = header;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ToolbarHeaderController controller = this.controller;
        int threshold = -controller.headerMode;
        if (offset < threshold && !controller.collapsed) {
            controller.collapsed = true;
            fadeIn(header);
            for (View view : controller.startViews) {
                fadeIn(view);
            }
            for (View view : controller.endViews) {
                fadeOut(view);
            }
        } else if (offset > threshold && controller.collapsed) {
            controller.collapsed = false;
            fadeOut(header);
            for (View view : controller.startViews) {
                fadeOut(view);
            }
            for (View view : controller.endViews) {
                fadeIn(view);
            }
        }
    }

    public final void fadeIn(View view) {
        view.animate().cancel();
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(controller.animationDuration);
    }

    /** The view is gone once it has faded, so it takes no taps while hidden. */
    public final void fadeOut(View view) {
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(controller.animationDuration).withEndAction(() -> view.setVisibility(View.GONE));
    }
}
