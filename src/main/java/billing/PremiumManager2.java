/*
 * Keeps the premium flag in AppPreferences and tells listeners about changes. Listeners come from
 * Modules and from the HashSet filled by addPremiumListener. Every notifying path calls the module
 * listeners first, then the added ones, and ends with refreshAll. refreshPremiumStatus and
 * setPremiumSource mark the user premium and not expired, while setSkuDetailsProvider clears
 * premium and reports expiry. disconnect writes nothing and notifies according to the stored flag.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.store.StartExercisingItem;

import com.google.android.gms.internal.measurement.b8_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PremiumManager2 extends BaseController implements PremiumService {
    public static final int DEFAULT_MODE;
    /**
     * Listeners added at runtime. Being a HashSet, adding the same listener twice keeps one entry,
     * and the order among these listeners is not fixed.
     */
    public final HashSet listeners = new HashSet();

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Applied to each listener just before that listener's onPremiumSubscribed call inside
     * notifyListeners.
     */
    public interface PremiumListenerAction {
        void apply(PremiumListener premiumListener);
    }

    @Override
    public final void disconnect() {
        // Only reads the stored flag, and neither branch below writes AppPreferences.
        boolean booleanValue = ((Boolean) AppPreferences.read(AppPreferences.isPremiumUser)).booleanValue();
        StartExercisingItem startExercisingItem = Refreshable.defaultOptions;
        if (booleanValue) {
            // A stored premium user is announced as onPremiumChanged(false), followed by
            // onPremiumSubscribed and a refresh, while the stored flag itself stays true.
            notifyListeners(new PremiumStateUpdate(false), startExercisingItem);
            return;
        }
        // For a non-premium user, every listener gets onPremiumExpired and then
        // onPremiumSubscribed, in the same module-then-added order as notifyListeners, followed by
        // a refresh with the default options.
        ArrayList list = Modules.getAll(PremiumListener.class);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PremiumListener premiumListener = (PremiumListener) list.get(i);
            premiumListener.onPremiumExpired();
            premiumListener.onPremiumSubscribed();
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PremiumListener premiumListener2 = (PremiumListener) it.next();
            premiumListener2.onPremiumExpired();
            premiumListener2.onPremiumSubscribed();
        }
        refreshAll(startExercisingItem);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public final void reconnect() {
        // Only logs. It changes no stored state and notifies no listener.
        com.google.gson.internal.ErrorLogger.log("Debug forever requested, but app is in release mode. Should not happen!");
    }

    @Override
    public final void addPremiumListener(PremiumListener premiumListener) {
        this.listeners.add(premiumListener);
    }

    @Override
    public final boolean isSubscribed() {
        // Reads the cached preference only. Nothing here asks the billing service.
        return ((Boolean) AppPreferences.read(AppPreferences.isPremiumUser)).booleanValue();
    }

    @Override
    public final void refreshPremiumStatus() {
        // The update built here carries false, while setPremiumSource carries true, so listeners'
        // onPremiumChanged can tell a restore from a new purchase.
        ErrorReporter.logEvent("p_be_premium_restored");
        AppPreferences.write(AppPreferences.isPremiumUser, Boolean.TRUE);
        AppPreferences.write(AppPreferences.isPremiumExpired, Boolean.FALSE);
        notifyListeners(new PremiumStateUpdate(false), Refreshable.defaultOptions);
    }

    @Override
    public final void removePremiumListener(PremiumListener premiumListener) {
        this.listeners.remove(premiumListener);
    }

    @Override
    public final void setPremiumSource(String sku) {
        PriceLoader priceLoader = Modules.get(PriceLoader.class);
        // The SKU goes to PriceLoader before the flags are stored and before listeners hear
        // onPremiumChanged(true).
        priceLoader.purchaseSku(sku);
        AppPreferences.write(AppPreferences.isPremiumUser, Boolean.TRUE);
        AppPreferences.write(AppPreferences.isPremiumExpired, Boolean.FALSE);
        notifyListeners(new PremiumStateUpdate(true), Refreshable.defaultOptions);
    }

    @Override
    public final void setSkuDetailsProvider(b8_2 item) {
        ErrorReporter.logEvent("p_be_premium_lost");
        // Premium is cleared while the expired flag is also left false. Listeners learn of the
        // loss through onPremiumExpired, and refreshAll then runs with the passed item instead of
        // the default options.
        AppPreferences.write(AppPreferences.isPremiumUser, Boolean.FALSE);
        AppPreferences.write(AppPreferences.isPremiumExpired, Boolean.FALSE);
        ArrayList list = Modules.getAll(PremiumListener.class);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PremiumListener premiumListener = (PremiumListener) list.get(i);
            premiumListener.onPremiumExpired();
            premiumListener.onPremiumSubscribed();
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PremiumListener premiumListener2 = (PremiumListener) it.next();
            premiumListener2.onPremiumExpired();
            premiumListener2.onPremiumSubscribed();
        }
        refreshAll(item);
    }

    /**
     * Modules listeners run first, then the added ones. Each gets the action and then
     * onPremiumSubscribed, and refreshAll comes last. Listeners must not add or remove
     * themselves during this loop, or the HashSet iterator throws.
     */
    public final void notifyListeners(PremiumListenerAction premiumListenerAction, Refreshable startExercisingItem) {
        // Module listeners are looked up again on every call rather than kept in a field here.
        ArrayList list = Modules.getAll(PremiumListener.class);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PremiumListener premiumListener = (PremiumListener) list.get(i);
            premiumListenerAction.apply(premiumListener);
            premiumListener.onPremiumSubscribed();
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PremiumListener premiumListener2 = (PremiumListener) it.next();
            premiumListenerAction.apply(premiumListener2);
            premiumListener2.onPremiumSubscribed();
        }
        refreshAll(startExercisingItem);
    }
}
