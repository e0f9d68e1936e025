package app.ui.state;

import app.ui4.PaywallHolder;

import androidx.lifecycle.ViewModel;

/**
 * Progress value with its id, paywall model and a timestamp.
 */
public class ProgressState extends ViewModel {

    public long id;
    public float progress;
    public PaywallHolder.PaywallModel paywallModel;
    public long timestamp;

}
