package app.ui.state;

import app.ui4.PaywallHolder;

import androidx.lifecycle.ViewModel;

/**
 * State of the drinks sheet: the selected drink's id, which the sheet also shows as preferred when
 * it is shown again, and the day's drinks model.
 */
public class ProgressState extends ViewModel {

    public long selectedDrinkId;
    /** Where the volume scale was last dragged to, from 0 to 1. */
    public float fraction;
    public PaywallHolder.PaywallModel paywallModel;
    public long timestamp;

}
