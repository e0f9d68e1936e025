/*
 * Runs an action on the first global layout pass of a view's tree, then unregisters itself so
 * later layout passes do not run it again.
 */
package app.util2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnGlobalLayoutOnce implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Runnable action;
    public final View view;

    public OnGlobalLayoutOnce(View view, Runnable action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        action.run();
        // The listener is removed from the view's current ViewTreeObserver, after the action has
        // run.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
