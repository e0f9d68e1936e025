/*
 * Keeps a tip view aligned with the form's list as the RecyclerView scrolls. It shifts the tip's
 * top margin by each vertical scroll delta and applies the params again. While a scale tip or a
 * tag group tip is pending, the form also gets the new position to highlight.
 */
package app.listeners;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.custom_views.TipView;

public final class TipScrollListener extends RecyclerView.OnScrollListener {
    public final FormActivity activity;
    public final FrameLayout.LayoutParams params;
    public final TipView tipView;

    public TipScrollListener(FormActivity formActivity, FrameLayout.LayoutParams layoutParams, TipView tipView2) {
        this.activity = formActivity;
        this.params = layoutParams;
        this.tipView = tipView2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i4) {
        // Moves the tip together with the scrolled content.
        FrameLayout.LayoutParams layoutParams = this.params;
        // dy is positive when the content moves up, so subtracting it moves the tip up as well. A
        // margin of 300 after a scroll of dy 40 becomes 260. The same params object is reused, so
        // the shifts add up.
        layoutParams.topMargin -= i4;
        // Setting the params again is what makes the view take the changed margin.
        this.tipView.setLayoutParams(layoutParams);
        FormActivity formActivity = this.activity;
        if (formActivity.scaleTipPending || formActivity.tagGroupTipPending) {
            formActivity.highlightTipTarget(this.tipView, layoutParams.topMargin);
        }
    }
}
