/*
 * Two platform setters: one lets a window lay out into cutouts on the short screen edges, the
 * other makes an ImageDecoder allocate hardware bitmaps.
 */
package app.compat;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class DisplayHelper {
    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Hardware bitmaps are immutable, and software code cannot read their pixels directly.
     */
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
