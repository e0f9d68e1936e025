/*
 * Reports a trial stage from the free-credit count, but only while credits are enabled and
 * enableTrial was called after any disableTrial; enabled lives in memory and starts false. Exactly
 * 36 credits used gives 1, a count in TRIAL_DAYS gives 0, and anything else gives null.
 */
package app.dashboard;

public class PremiumTrialPresenter extends app.base.BaseController implements app.dashboard.TrialPresenterView {
    /**
     * E.g. 15 used gives stage 0 and 16 gives null; counts above 36 also give null.
     */
    public static final java.util.List<java.lang.Integer> TRIAL_DAYS;

    /**
     * Set by enableTrial, which CreditsPresenter.useFreeCredit calls after each credit a
     * non-subscriber spends.
     */
    public boolean enabled;

    public PremiumTrialPresenter() {
        super();
    }

    @Override
    public final java.lang.Integer getTrialStage() {
        java.lang.Integer trialStage = null;
        if (app.di2.Modules.get(app.dashboard.CreditsController.class).isCreditsEnabled() && this.enabled) {
            if (36 == app.di2.Modules.get(app.dashboard.CreditsController.class).getCreditsUsed()) {
                trialStage = 1;
            } else {
                int creditsUsed2 = app.di2.Modules.get(app.dashboard.CreditsController.class).getCreditsUsed();
                if (app.dashboard.PremiumTrialPresenter.TRIAL_DAYS.contains(creditsUsed2)) {
                    trialStage = 0;
                }
            }
        }
        return trialStage;
    }

    @Override
    public final void disableTrial() {
        this.enabled = false;
        notifyObservers();
    }

    @Override
    public final void enableTrial() {
        this.enabled = true;
        notifyObservers();
    }

    @Override
    public final java.util.List<app.base.Presenter> getDependencies() {
        return java.util.Collections.emptyList();
    }

    static {
        TRIAL_DAYS = java.util.Arrays.asList(6, 15, 25, 30, 33, 35);
    }
}
