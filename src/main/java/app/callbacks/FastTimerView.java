package app.callbacks;

import app.base.Presenter;
import billing.PremiumService;
import app.billing.service.BillingResult;
import app.di2.Modules;
import app.listeners.TrackedBaseActivity;

/**
 * View contract for the fasting timer screen.
 */
public interface FastTimerView extends Presenter {
    void destroy();

    String formatTitle(TrackedBaseActivity baseActivity);

    /**
     * Resolves PremiumService from the module registry on each call, so implementers need not hold
     * it.
     */
    default PremiumService getNavigator() {
        return Modules.get(PremiumService.class);
    }

    void hideLoading();

    void refreshView();

    void showEmptyState();

    public interface FastListener {
        void onCancel();

        void onConfirm();

        void onInput(String str);
    }

    public interface ResultListener {
        void onError(String str);

        void onSelected(BillingResult billingResult);
    }
}
