/*
 * Declares what an implementing presenter must supply on top of FastTimerView: item view state,
 * position, title and colour for a PinProtectedActivity, an action button item, listener
 * registration, state restore from a Bundle and handling of a chosen PurchaseCard. Only
 * getAnalysisService has a body, and it looks up SpecialOfferModuleApi through Modules on every
 * call.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import app.di2.Modules;
import app.core2.SpecialOfferModuleApi;
import app.listeners.PinProtectedActivity;
import app.ui4.ActionButtonAdapter;
import app.ui4.CompositePresenter;

import net.dordaren.data.entities.PurchaseCard;

public interface ItemPresenterCallbacks extends FastTimerView {
   default SpecialOfferModuleApi getAnalysisService() {
      return Modules.get(SpecialOfferModuleApi.class);
   }

   void bindListener(FastTimerView.ResultListener var1);

   ActionButtonAdapter.ActionButtonItem createBuilder(Context var1);

   CompositePresenter.State createItemView(PinProtectedActivity var1);

   int getPositionFor(PinProtectedActivity var1);

   /** The colour of the offer's section, from the offer shown on the screen. */
   int getOfferColor(PinProtectedActivity activity);

   String getTitleFor(PinProtectedActivity var1);

   void onProductSelected(PurchaseCard var1);

   void register(Context var1, FastTimerView.FastListener var2);

   void restoreState(Bundle var1);
}
