/*
 * Touch listener that returns false for every event, so the view's own touch handling still runs.
 */
package app.views;

import android.view.MotionEvent;
import android.view.View;

import net.dordaren.view.custom_views.ScaleBarView;

public final class ConsumeNothingTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int defaultValue = ScaleBarView.DEFAULT_VALUE;
        return false;
    }
}
