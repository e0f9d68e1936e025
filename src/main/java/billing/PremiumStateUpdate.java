/*
 * Listener action that passes its fixed premium value to onPremiumChanged, which notifyListeners
 * then follows with onPremiumSubscribed.
 */
package billing;

public final class PremiumStateUpdate implements PremiumManager2.PremiumListenerAction {
    public final boolean premium;

    public PremiumStateUpdate(boolean premium) {
        this.premium = premium;
    }

    @Override
    public final void apply(PremiumService.PremiumListener premiumListener) {
        int mode = PremiumManager2.DEFAULT_MODE;
        premiumListener.onPremiumChanged(this.premium);
    }
}
