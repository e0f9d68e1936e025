package premium;

import android.app.Activity;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import net.dordaren.R;

/**
 * What a screen does when a premium purchase started from it ends, unless it does more: a failed
 * purchase is told to the user, a cancelled one is only logged.
 */
public final class PremiumListenerDefaults {
    private PremiumListenerDefaults() {
    }

    public static void onPremiumPurchaseFailed(Activity activity) {
        ErrorReporter.log("Purchase flow UI error.");
        Toast.makeText(activity, activity.getString(R.string.error_restart_device), Toast.LENGTH_LONG).show();
    }

    public static void onPremiumPurchaseCanceled(Activity activity) {
        ErrorReporter.log("Purchase flow cancelled by user.");
    }

    /**
     * A purchase that did not go through is told to the user as a failed one.
     */
    public static void onPremiumPurchaseFinished(Activity activity, boolean result) {
        ErrorReporter.log("Purchase flow finished: " + result);
        if (!result) {
            onPremiumPurchaseFailed(activity);
        }
    }
}
