/*
 * Static helpers that open the purchase and subscription status screens. Each one starts an
 * activity and calls PriceLoader.showPurchaseError with a source string. The onboarding and
 * default openers also log a p_ui_purchase_screen_visited event with that source. The choice of
 * screen depends on services fetched from Modules: the special offer module and the premium
 * service.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.ErrorReporter;
import billing.PremiumRestorer;
import billing.PremiumService;
import billing.PriceLoader;
import app.callback.EmptyResultCallback;
import app.core2.SpecialOfferModuleApi;
import app.di2.Modules;

import net.dordaren.view.activities.StatusFreeDefaultActivity;
import net.dordaren.view.activities.StatusFreeOfferActivity;
import net.dordaren.view.activities.StatusPremiumActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import net.dordaren.view.activities.purchases.PurchaseOnboardingActivity;
import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

public final class ScreenNavigator {
    /**
     * The expired purchase data goes into the DATA extra. The source string is passed only to
     * PriceLoader and is not added to the Intent.
     */
    public static void openPurchaseExpired(Context context, PurchaseExpiredActivity.ExpiredPurchaseData expiredPurchaseData, String str) {
        Intent intent = new Intent(context, PurchaseExpiredActivity.class);
        intent.putExtra("DATA", expiredPurchaseData);
        Modules.get(PriceLoader.class).showPurchaseError(str);
        context.startActivity(intent);
    }

    public static void openOnboardingPurchase(Context context, boolean z) {
        // z picks the screen: true opens StartFreeTrialActivity and false opens
        // PurchaseOnboardingActivity. Both cases are logged with the source onboarding.
        Intent intent = new Intent(context, z ? StartFreeTrialActivity.class : PurchaseOnboardingActivity.class);
        context.startActivity(intent);
        Modules.get(PriceLoader.class).showPurchaseError("onboarding");
        Bundle bundle = new Bundle();
        bundle.putString("source", "onboarding");
        ErrorReporter.logEvent(bundle, "p_ui_purchase_screen_visited");
    }

    public static void openPurchaseDefault(Context context, String str) {
        SpecialOfferModuleApi specialOfferModuleApi = Modules.get(SpecialOfferModuleApi.class);
        Class<PurchaseDefaultActivity> cls = PurchaseDefaultActivity.class;
        // While a special offer is running, the offer's own activity class replaces
        // PurchaseDefaultActivity; otherwise the default screen opens.
        Class cls2 = specialOfferModuleApi.isOfferRunning() ? specialOfferModuleApi.getOfferActivityClass() : cls;
        context.startActivity(new Intent(context, cls2));
        Modules.get(PriceLoader.class).showPurchaseError(str);
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        ErrorReporter.logEvent(bundle, "p_ui_purchase_screen_visited");
    }

    public static void openStatusScreen(Context context, boolean z) {
        if (z) {
            // When z is true, purchases are restored first, using a callback that ignores the
            // result.
            Modules.get(PremiumRestorer.class).restorePurchases(true, new EmptyResultCallback());
        }
        Modules.get(PriceLoader.class).showPurchaseError("status_screen");
        Class<StatusFreeOfferActivity> cls = StatusFreeOfferActivity.class;
        Class<StatusFreeDefaultActivity> cls2 = StatusFreeDefaultActivity.class;
        Class<StatusPremiumActivity> cls3 = StatusPremiumActivity.class;
        // Subscribers get StatusPremiumActivity. For everyone else, a running offer selects
        // StatusFreeOfferActivity, and otherwise StatusFreeDefaultActivity opens.
        context.startActivity(new Intent(context, Modules.get(PremiumService.class).isSubscribed() ? cls3 : Modules.get(SpecialOfferModuleApi.class).isOfferRunning() ? cls : cls2));
    }
}
