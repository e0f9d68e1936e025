/*
 * Resets a scale bar to its scale's empty value when clicked and, if the bar has a value-change
 * listener, passes that value on through a deferred action posted to the bar's main handler.
 */
package app.views;

import android.view.View;

import app.ui4.DeferredAction;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class ScaleValueClickListener implements View.OnClickListener
{
    public final TextScaleWithScaleBarView view;
    public final TextScaleWithValues values;

    public ScaleValueClickListener(TextScaleWithScaleBarView scaleBar, TextScaleWithValues scale) {
        this.view = scaleBar;
        this.values = scale;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = TextScaleWithScaleBarView.DEFAULT_INDEX;

        TextScaleValueId emptyValue = this.values.getEmptyValue();
        TextScaleWithScaleBarView scaleBarView = this.view;
        scaleBarView.bindValue(scaleBarView.values, emptyValue);
        if (scaleBarView.valueChangeListener != null) {
            // Clearing every pending callback on the handler first means rapid clicks leave only
            // one 16 ms delayed notification queued.
            scaleBarView.mainHandler.removeCallbacksAndMessages(null);
            scaleBarView.mainHandler.postDelayed(new DeferredAction(1, scaleBarView, emptyValue), 16L);
        }
    }
}
