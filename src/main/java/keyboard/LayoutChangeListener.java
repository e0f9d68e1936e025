package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.model2.KeyboardHelper;

/**
 * Watches the activity's root view and tells the listener when the soft keyboard appears or goes
 * away. The keyboard counts as shown while it covers more than 15% of the root view's height;
 * the listener hears only changes, not every layout pass.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public final Activity activity;
    public final KeyboardHelper.KeyboardListener listener;
    private final Rect visibleFrame = new Rect();
    private boolean wasVisible;

    public LayoutChangeListener(Activity activity, KeyboardHelper.KeyboardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        boolean visible = isKeyboardVisible();
        if (visible != wasVisible) {
            wasVisible = visible;
            listener.onVisibilityChanged(visible);
        }
    }

    /** True while the window's visible frame leaves out more than 15% of the root view. */
    private boolean isKeyboardVisible() {
        View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getRootView();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = rootView.getHeight();
        int coveredHeight = rootHeight - visibleFrame.bottom;
        return coveredHeight > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
    }
}
