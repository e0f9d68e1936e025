package billing;

import android.content.Context;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.j2_2;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClient;
import app.billing.service.ClientOptions;
import app.billing.service.TestingBillingClient;
import app.callback.ResultCallback;
import billing.BillingManager.ServiceListener;

/**
 * The client task's first step as the release build had it, with the billing library's
 * client creation inlined (the testing client when the app's meta-data enables billing
 * overrides, the ordinary client otherwise). BillingManager now builds the served client;
 * this copy reads the library's internals by their release names, so this file stays out of
 * the build.
 */
final class BillingClientCreationPart {

        @Override
        public final void execute(ResultCallback<BillingClient, BillingResult> resultCallback) {
            BillingManager billingManager = manager;
            if (billingManager.billingClient == null) {
                Context context = billingManager.context;
                ClientOptions options = new ClientOptions(0);

                // A null context fails here with IllegalArgumentException before any client
                // exists.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }

                boolean isTest = false;
                try {
                    // The testing client is used only when the app's meta-data sets this flag to
                    // true. Flag 128 asks for the meta-data bundle. Any exception while reading it
                    // leaves isTest false.
                    isTest = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), 128).metaData
                            .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting",
                                    false);
                } catch (Exception e) {
                    j2_2.g("BillingClient");
                }

                billingManager.billingClient = isTest
                        ? new TestingBillingClient(options, context, billingManager)
                        : new BillingClientImpl(options, context, billingManager);
            }

            // An already connected client is returned at once, on the calling thread. Otherwise
            // the callback waits for ServiceListener.
            if (billingManager.billingClient.isReady()) {
                resultCallback.onSuccess(billingManager.billingClient);
                return;
            }

            billingManager.billingClient.startConnection(new ServiceListener(this, resultCallback));
        }
}
