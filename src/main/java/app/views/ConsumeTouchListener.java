/*
 * Touch listener that returns true for every event, consuming it so the view's own onTouchEvent is
 * skipped.
 */
package app.views;

import android.view.MotionEvent;
import android.view.View;

import net.dordaren.view.custom_views.ScaleBarView;

public final class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int defaultValue = ScaleBarView.DEFAULT_VALUE;
        return true;
    }
}
