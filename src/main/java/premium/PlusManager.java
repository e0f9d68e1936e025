package premium;

import billing.PremiumService;

/**
 * Tells the plus screens whether Plus is active: the app's premium state, as the premium service
 * holds it.
 */
public class PlusManager {
    public final PremiumService premiumService;

    public PlusManager(PremiumService premiumService) {
        this.premiumService = premiumService;
    }

    /**
     * True while the user has Plus (premium).
     */
    public boolean isPlusActive() {
        return premiumService.isSubscribed();
    }
}
