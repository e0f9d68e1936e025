/*
 * On click, reports this number scale as selected to the form adapter's listener, reached through
 * the view's keyboard listener; nothing happens when that listener is null.
 */
package app.views;

import android.view.View;

import app.crashlytics.CallbackDispatcher;
import app.ui3.FormAdapter;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

public final class NumberScaleSelectListener implements View.OnClickListener {
    public final NumberScaleWithScaleBarView view;
    public final NumberScale scale;

    public NumberScaleSelectListener(NumberScaleWithScaleBarView view, NumberScale scale) {
        this.view = view;
        this.scale = scale;
    }


    @Override
    public final void onClick(View clicked) {

        int defaultIndex = NumberScaleWithScaleBarView.DEFAULT_INDEX;
        NumberScaleWithScaleBarView view = this.view;
        NumberScaleWithScaleBarView.KeyboardListener listener = view.keyboardListener;
        // The cast chain below needs the keyboard listener to be a CallbackDispatcher whose target
        // is a NumberScaleViewHolder; any other type throws ClassCastException.
        if (listener != null) {
            ((FormAdapter.Listener) ((FormAdapter.NumberScaleViewHolder) ((CallbackDispatcher) listener).target).listener).onNumberScaleClicked(this.scale);
        }

    }

}
