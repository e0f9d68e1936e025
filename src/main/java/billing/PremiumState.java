/*
 * Declares the queries and updates on stored subscription state: access and expiry checks, trial
 * and reminder checks, plan lookup, and the calls that record shown screens, activation and
 * expiry. As a PremiumListener it also receives premium change callbacks.
 */
package billing;

import app.base.Presenter;
import java.time.LocalDate;
import net.dordaren.data.entities.PurchaseCard;

public interface PremiumState extends Presenter, PremiumService.PremiumListener {
    /** Whether the stored premium has expired: no purchase confirms it any more. */
    boolean isPremium();

    boolean hasAccess();

    boolean isPremiumForUi();

    void activatePremium(long subscriptionExpiry, String skuDetails);

    boolean canShowTrialPrompt();

    LocalDate getExpiryDate();

    boolean isTrialOngoing();

    void markTrialCanceled();

    PurchaseCard getCurrentPlan();

    void recordReminderShown();

    void recordTrialOffer();

    boolean isReminderDue();

    boolean shouldShowReminder();

    boolean isExpiringSoonAndReminderDue();

    void onPremiumExpired2();
}
