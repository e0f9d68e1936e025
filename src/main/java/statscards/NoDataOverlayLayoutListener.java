package statscards;

import android.view.View;

import net.dordaren.view.custom_views.StatsCardView;

/**
 * Keeps the no-data overlay lined up with the average-value text after each layout pass.
 */
public final class NoDataOverlayLayoutListener implements View.OnLayoutChangeListener {
    public final MostInfluentialTagsContent owner;

    public NoDataOverlayLayoutListener(MostInfluentialTagsContent mostInfluentialTagsContent) {
        this.owner = mostInfluentialTagsContent;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        StatsCardView statsCardView = this.owner.cardView;
        // i2 is the view's new top; added to the content container's top, it gives the overlay's
        // offset.
        statsCardView.setNoDataOverlayAlignParentTopWithMargin(statsCardView.getContentContainer().getTop() + i2);
        // Layout params set during a layout pass wait for the next one, so the margin is set again
        // once this pass is over.
        statsCardView.post(() -> statsCardView.setNoDataOverlayAlignParentTopWithMargin(statsCardView.getContentContainer().getTop() + i2));
    }
}
