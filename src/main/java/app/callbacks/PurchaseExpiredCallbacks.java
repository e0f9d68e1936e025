/*
 * Declares what an implementing presenter for PurchaseExpiredActivity must supply on top of
 * FastTimerView: form state built from expired-purchase data, handling of product details, showing
 * the expired state, an action button item, listener registration and handling of a chosen
 * PurchaseCard. Only getNavigator has a body, which overrides FastTimerView's to return
 * PremiumService from Modules.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.gms.internal.measurement.b8_2;

import app.di2.Modules;
import app.ui4.ActionButtonAdapter;
import app.ui4.FormPresenter;

import billing.PremiumService;

import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

public interface PurchaseExpiredCallbacks extends FastTimerView {
   @Override
   default PremiumService getNavigator() {
      return Modules.get(PremiumService.class);
   }

   void bindListener(FastTimerView.ResultListener var1);

   ActionButtonAdapter.ActionButtonItem createBuilder(Context var1);

   FormPresenter.FormState createPurchasePresenter(PurchaseExpiredActivity var1, PurchaseExpiredActivity.ExpiredPurchaseData var2);

   void handleProductDetails(PurchaseExpiredActivity.ExpiredPurchaseData var1, b8_2 var2);

   void onProductSelected(PurchaseCard var1);

   void register(Context var1, FastTimerView.FastListener var2);

   void showPurchaseExpired(PurchaseExpiredActivity.ExpiredPurchaseData var1);
}
