package app.compat;

import android.os.Build;
import android.window.BackEvent;

/**
 * Plain copy of a back gesture. Frame time is 0 when the platform does not provide it.
 */
public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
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
     * Fields map out of order: c and d are the touch point, b is progress, a is the edge and e is
     * the frame time.
     */
    public BackEventCompat(y6.b_2 navigationEvent) {
        this(
                navigationEvent.c,
                navigationEvent.d,
                navigationEvent.b,
                navigationEvent.a,
                navigationEvent.e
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
