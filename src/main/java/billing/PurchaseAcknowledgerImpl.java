/*
 * Entry point for acknowledging a purchase. An already acknowledged purchase succeeds at once, and
 * an empty token fails at once with a locally built BillingResult. Anything else runs as an
 * AcknowledgeStep under a key built from the method name and the purchase token.
 */
package billing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.notification.ParamsKey;

import com.android.billingclient.api.BillingResult;

import net.dordaren.data.purchases.AcknowledgeablePurchase;

public class PurchaseAcknowledgerImpl extends BaseBillingManager implements PurchaseAcknowledger {
    /**
     * AcknowledgeCallback posts through this handler, so acknowledgement results reach callers on
     * the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void acknowledgePurchase(AcknowledgeablePurchase acknowledgeablePurchase, ResultCallback<Void, BillingResult> resultCallback) {
        if (acknowledgeablePurchase.isAcknowledged()) {
            ErrorReporter.log("Acknowledge not necessary.");
            resultCallback.onSuccess(null);
        } else if (TextUtils.isEmpty(acknowledgeablePurchase.getPurchaseToken())) {
            // The result with code 6 is built locally, so callers get the same BillingResult type
            // as for library failures. No request reaches the billing service.
            BillingResult result = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("Acknowledgement not possible for missing purchase token.").build();
            ErrorReporter.log("Acknowledgement not possible for missing purchase token.");
            ErrorReporter.report(new RuntimeException(result.getDebugMessage()));
            resultCallback.onError(result);
        } else {
            // The key pairs the method name with the token, so two requests for the same token
            // produce equal keys.
            runTask(new ParamsKey("acknowledgePurchaseIfNeededAsync", acknowledgeablePurchase.getPurchaseToken()), resultCallback, new AcknowledgeStep(this, acknowledgeablePurchase));
        }
    }
}
