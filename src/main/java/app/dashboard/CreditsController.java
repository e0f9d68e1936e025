/*
 * Contract for the AI free-credit state: a feature switch, a used-credit counter with reset, and a
 * one-time premium offer flag, all of which CreditsPresenter stores in AppPreferences.
 */
package app.dashboard;

public interface CreditsController extends app.base.Presenter, billing.PremiumService.PremiumListener {
    public abstract void setCreditsEnabled(boolean z);

    public abstract void resetCredits();

    public abstract boolean hasCreditsLeft();

    public abstract boolean isPremiumOfferPending();

    public abstract void markPremiumOfferSeen();

    public abstract boolean isCreditsEnabled();

    public abstract void setCreditsUsed(int i);

    public abstract void useFreeCredit();

    public abstract int getCreditsUsed();
}
