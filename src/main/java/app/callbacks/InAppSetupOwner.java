package app.callbacks;

/**
 * The billing setup in progress: the presenter being set up and the screen's listener that hears
 * how it ended.
 */
public final class InAppSetupOwner {
    public final BaseBillingPresenter presenter;
    public final FastTimerView.FastListener callback;

    public InAppSetupOwner(BaseBillingPresenter presenter, FastTimerView.FastListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
}
