/*
 * Stores the result of a billing readiness check on the presenter before reporting success to the
 * setup callback, and on error reports the billing result's debug message.
 */
package app.callbacks;

import app.callback.ResultCallback;
import com.android.billingclient.api.BillingResult;

public final class BillingCheckCallback implements ResultCallback {
	public final BaseBillingPresenter viewModel;
	public final InAppSetupCallback listener;

	public BillingCheckCallback(BaseBillingPresenter viewModel, InAppSetupCallback listener) {
		this.viewModel = viewModel;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object isReady) {
		// Any value other than Boolean.TRUE, null included, marks billing not ready, but success
		// is still reported.
		viewModel.billingReady = Boolean.TRUE.equals(isReady);
		listener.onSuccess(null);
	}

	@Override
	public void onError(Object error) {
		BillingResult billingRequest = (BillingResult) error;
		listener.onError(billingRequest.getDebugMessage());
	}
}
