package premium;

import java.util.LinkedHashSet;
import java.util.Set;

import billing.PremiumService;

/**
 * Tells the screens that show plus tags whether the user has premium, and tells its listeners when
 * that changes, as the premium service reports it.
 */
public class PremiumManager implements PremiumService.PremiumListener {

    /**
     * A screen that follows the premium state and the purchases started from it.
     */
    public interface Listener {
        void onPremiumStatusChanged();

        void onPremiumPurchaseFailed();

        void onPremiumPurchaseCanceled();

        void onPremiumPurchaseFinished(boolean result);
    }

    public final PremiumService premiumService;
    public final Set<Listener> listeners = new LinkedHashSet<>();

    public PremiumManager(PremiumService premiumService) {
        this.premiumService = premiumService;
        premiumService.addPremiumListener(this);
    }

    /**
     * True while the user has premium.
     */
    public boolean isPremium() {
        return premiumService.isSubscribed();
    }

    /**
     * Each add needs a matching removeListener, or the listener outlives its screen.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        for (Listener listener : new LinkedHashSet<>(listeners)) {
            listener.onPremiumStatusChanged();
        }
    }

    @Override
    public void onPremiumSubscribed() {
        for (Listener listener : new LinkedHashSet<>(listeners)) {
            listener.onPremiumPurchaseFinished(true);
            listener.onPremiumStatusChanged();
        }
    }

    @Override
    public void onPremiumExpired() {
        for (Listener listener : new LinkedHashSet<>(listeners)) {
            listener.onPremiumStatusChanged();
        }
    }
}
