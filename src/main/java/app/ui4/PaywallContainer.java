package app.ui4;

/**
 * Links the drinks sheet's date and time header to the sheet content it belongs to.
 */
public final class PaywallContainer {
    public final PaywallHolder owner;

    public PaywallContainer(PaywallHolder owner) {
        this.owner = owner;
    }
}
