package app.ui;

import android.view.View;

import app.core2.SettingsState;

import model.Bounds;

/**
 * Click listener of an onboarding option card. kind picks the card; 0 is the second card of the
 * weight-tracking step, whose target is the TrackWeightFragment.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0: stores true as the tri-state flag and keeps width and height, the counterpart of
     * ActionClickListener kind 0 (false) and OnboardingClickListener kind 0 (null). Like any
     * non-null value it makes TrackWeightStep.getNextStep go to CURRENT_WEIGHT, and a3 then
     * highlights card2.
     */
    @Override
    public final void onClick(View view) {
        TrackWeightStep.TrackWeightFragment fragment = (TrackWeightStep.TrackWeightFragment) target;
        SettingsState settings = fragment.settings;
        Bounds b = settings.getFilter();
        settings.setFilter(new Bounds(b.lower, b.upper, true));
        fragment.next();
        fragment.callbacks2.onWeightTrackingChosen();
    }
}
