package callbacks;

import dialogs.DialogCloser;

import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

/**
 * Outcome of the free-trial screen's billing setup. With the trial available the loading
 * indicator goes and the screen stays; otherwise the screen is left for the main screen as a
 * free user, as the onboarding purchase screen does when billing fails.
 */
public final class TrialScreenCallback implements DialogCloser {
    public final StartFreeTrialActivity activity;

    public TrialScreenCallback(StartFreeTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.loadingPresenter.hideProgress();
        activity.finishTrialScreen("start_free_trial_screen_not_available", false);
    }

    @Override
    public void launch() {
        activity.loadingPresenter.hideProgress();
    }
}
