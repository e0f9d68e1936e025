/*
 * Tells a photo-gallery grid how many columns each adapter position spans, asking the activity's
 * adapter for that item's view type.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import net.dordaren.view.activities.PhotoGalleryActivity;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhotoGalleryActivity activity;
    public final int spanCount;

    public PhotoSpanSizeLookup(PhotoGalleryActivity photoGalleryActivity, int i10) {
        this.activity = photoGalleryActivity;
        this.spanCount = i10;
    }

    /**
     * With spanCount 3, a type-1 position returns 3 and fills its row, while any other position
     * returns 1, so three such items share a row.
     */
    @Override
    public final int getSpanSize(int i10) {
        // Items of view type 1 take the whole row
        return 1 == this.activity.adapter.getItemViewType(i10) ? this.spanCount : 1;
    }
}
