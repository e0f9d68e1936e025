/*
 * Handles a tap on the share button of the weight-goal accomplished screen. The button is disabled
 * first. The accomplished text is then passed to preferences.openActivity together with a listener
 * that re-enables the button when it is refreshed.
 */
package net.dordaren.view.activities;

import android.view.View;

import ui.binding.HomeScreenBinding;
import app.callback.Refreshable;

public final class WeightGoalAccomplishedClickListener
        implements View.OnClickListener {
    public final WeightGoalAccomplishedActivity activity;

    public WeightGoalAccomplishedClickListener(WeightGoalAccomplishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WeightGoalAccomplishedActivity activity = this.activity;
        ((HomeScreenBinding) activity.binding).buttonShare.setEnabled(false);
        String accomplishedText = activity.getAccomplishedText();
        // The button is re-enabled only through this listener, so repeated taps are blocked until
        // it is refreshed.
        Refreshable taskListener = new Refreshable() {
            @Override
            public final void refresh() {
                ((HomeScreenBinding) activity.binding).buttonShare.setEnabled(true);
            }
        };
        activity.preferences.openActivity(activity, accomplishedText, taskListener);
    }
}
