/*
 * Keeps the free-credit state in AppPreferences, not in fields, so every getter reads the stored
 * value. Methods that change the switch or the count call notifyObservers afterwards so views
 * redraw, but markPremiumOfferSeen writes without notifying. useFreeCredit reaches PremiumService
 * and the trial presenter through Modules.
 */
package app.dashboard;

import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;

import billing.PremiumService;

import com.google.gson.internal.ErrorLogger;

import java.util.Collections;
import java.util.List;

public class CreditsPresenter extends BaseController implements CreditsController {
    @Override // app.dashboard.CreditsController
    public final void setCreditsEnabled(boolean z) {
        AppPreferences.write(AppPreferences.isAiFeaturePossible, z);
        notifyObservers();
    }

    @Override // app.dashboard.CreditsController
    public final void resetCredits() {
        AppPreferences.write(AppPreferences.aiFreeCreditsUsed, 0);
        notifyObservers();
    }

    @Override // app.dashboard.CreditsController
    public final boolean hasCreditsLeft() {
        // The limit is 36: a stored count of 35 returns true, and 36 or more returns false.
        return ((Integer) AppPreferences.read(AppPreferences.aiFreeCreditsUsed)).intValue() < 36;
    }

    @Override // app.dashboard.CreditsController
    public final boolean isPremiumOfferPending() {
        return !((Boolean) AppPreferences.read(AppPreferences.wasAiPhotoTipScreenAlreadyShown)).booleanValue();
    }

    @Override // app.dashboard.CreditsController
    public final void markPremiumOfferSeen() {
        AppPreferences.write(AppPreferences.wasAiPhotoTipScreenAlreadyShown, Boolean.TRUE);
    }

    @Override // app.dashboard.CreditsController
    public final boolean isCreditsEnabled() {
        return ((Boolean) AppPreferences.read(AppPreferences.isAiFeaturePossible)).booleanValue();
    }

    @Override // app.dashboard.CreditsController
    public final void setCreditsUsed(int i) {
        // Stored as given with no range check, so a negative count or one above 36 is kept.
        AppPreferences.write(AppPreferences.aiFreeCreditsUsed, i);
        notifyObservers();
    }

    @Override // app.base.BaseController
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }

    @Override // app.dashboard.CreditsController
    public final void useFreeCredit() {
        // Only non-subscribers spend credits; for a subscriber the count stays unchanged and only
        // an error is logged.
        if (!Modules.get(PremiumService.class).isSubscribed()) {
            AppPreferences.increment(AppPreferences.aiFreeCreditsUsed);
            // Runs after the increment, so observers woken by enableTrial read the new count in
            // getTrialStage.
            Modules.get(TrialPresenterView.class).enableTrial();
            notifyObservers();
        } else {
            ErrorLogger.log("Premium user has used free credits. Suspicious!");
        }
    }

    @Override // app.dashboard.CreditsController
    public final int getCreditsUsed() {
        return ((Integer) AppPreferences.read(AppPreferences.aiFreeCreditsUsed)).intValue();
    }
}
