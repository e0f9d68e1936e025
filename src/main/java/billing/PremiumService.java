/*
 * Contract for the premium service: listener registration, connection control, the subscribed flag
 * and status refresh.
 */
package billing;

import com.google.android.gms.internal.measurement.b8_2;

import app.base.Presenter;

public interface PremiumService extends Presenter {

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    public interface PremiumListener {
        default void onPremiumChanged(boolean isPremium) {
        }

        default void onPremiumSubscribed() {
        }

        default void onPremiumExpired() {
        }
    }

    void addPremiumListener(PremiumListener premiumListener);

    void disconnect();

    boolean isSubscribed();

    void reconnect();

    void refreshPremiumStatus();

    void removePremiumListener(PremiumListener premiumListener);

    void setPremiumSource(String str);

    void setSkuDetailsProvider(b8_2 provider);
}
