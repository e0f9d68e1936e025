/*
 * Handles taps on the full-screen photo. A double tap zooms the photo to its maximum scale or back
 * to its minimum, centred on the tap point and animated. A confirmed single tap fades the first
 * row in or out, and also the header when the screen is not in landscape.
 */
package app.listeners;

import ui.binding.PhotoGalleryBinding;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.analytics.ErrorReporter;
import app.util2.ViewUtils;
import net.dordaren.view.activities.PhotoFullScreenActivity;

public final class PhotoFullScreenGestureListener implements GestureDetector.OnDoubleTapListener {

    public final PhotoFullScreenActivity activity;

    public PhotoFullScreenGestureListener(PhotoFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        PhotoFullScreenActivity activity = this.activity;
        try {
            float scale = ((PhotoGalleryBinding) activity.binding).photoView.getScale();
            float x = event.getX();
            float y = event.getY();
            // Any scale from the minimum up to just below the maximum zooms in, while at the
            // maximum or below the minimum it zooms out. With limits 1 and 3, a scale of 1.5 goes
            // to 3 and a scale of 3 goes back to 1.
            if (scale >= ((PhotoGalleryBinding) activity.binding).photoView.getMinimumScale() && scale < ((PhotoGalleryBinding) activity.binding).photoView.getMaximumScale()) {
                ((PhotoGalleryBinding) activity.binding).photoView.setScale(((PhotoGalleryBinding) activity.binding).photoView.getMaximumScale(), x, y, true);
            } else {
                ((PhotoGalleryBinding) activity.binding).photoView.setScale(((PhotoGalleryBinding) activity.binding).photoView.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored
        } catch (Exception e) {
            // Index errors from the photo view are swallowed without a report; any other exception
            // is wrapped and reported, and the tap still counts as handled.
            ErrorReporter.report(new RuntimeException(e));
        }
        // Always returns true, consuming the double tap even when zooming failed.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Leaves the individual events within a double tap unconsumed; the zoom is done once in
        // onDoubleTap.
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        PhotoFullScreenActivity activity = this.activity;
        // In landscape the header is left as it is and only the first row toggles.
        if (!ViewUtils.isLandscape(activity)) {
            PhotoFullScreenActivity.fadeToggle(((PhotoGalleryBinding) activity.binding).header);
        }
        PhotoFullScreenActivity.fadeToggle(((PhotoGalleryBinding) activity.binding).rowFirst);
        return true;
    }
}
