/*
 * Immutable snapshot of one back-gesture frame: touch point, progress, swipe edge and frame time.
 * It can be built from raw values, from a platform BackEvent or from an androidx NavigationEvent.
 * Both conversion constructors delegate to the value constructor, so every field is assigned in
 * one place.
 */
package app.compat;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    /**
     * Taken as given by the source event; no clamping or scaling is done here.
     */
    public final float progress;
    /**
     * Holds the source's edge constant unchanged.
     */
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventCompat(
            float touchX,
            float touchY,
            float progress,
            int swipeEdge,
            long frameTimeMillis
    ) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    public BackEventCompat(BackEvent backEvent) {
        // getFrameTimeMillis() exists on BackEvent only from API 36, so older devices store 0
        // instead of calling it.
        this(
                backEvent.getTouchX(),
                backEvent.getTouchY(),
                backEvent.getProgress(),
                backEvent.getSwipeEdge(),
                Build.VERSION.SDK_INT >= 36
                        ? backEvent.getFrameTimeMillis()
                        : 0
        );
    }

    /**
     * Copies the navigation event's touch point, progress, edge and frame time.
     */
    public BackEventCompat(androidx.navigationevent.NavigationEvent navigationEvent) {
        this(
                navigationEvent.getTouchX(),
                navigationEvent.getTouchY(),
                navigationEvent.getProgress(),
                navigationEvent.getSwipeEdge(),
                navigationEvent.getFrameTimeMillis()
        );
    }

    @Override
    public final String toString() {
        return "BackEventCompat(" +
                "touchX=" + touchX +
                ", touchY=" + touchY +
                ", progress=" + progress +
                ", swipeEdge=" + swipeEdge +
                ", frameTimeMillis=" + frameTimeMillis +
                ")";
    }
}
