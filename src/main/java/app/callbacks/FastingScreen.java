/*
 * Extends the purchase-screen contract with setup calls: it registers the billing-setup and
 * purchase-result listeners, chooses the card to buy, and builds the action button and a counted
 * set of pages.
 */
package app.callbacks;

import android.content.Context;

import app.listeners.TrackedBaseActivity;
import app.ui4.ActionButtonAdapter;
import app.ui4.EntryDetailsItem;

import net.dordaren.data.entities.PurchaseCard;

public interface FastingScreen extends FastTimerView {
    void register(Context context, FastTimerView.FastListener fastListener);

    void setCallback(FastTimerView.ResultListener resultListener);

    void setFast(PurchaseCard purchaseCard);

    ActionButtonAdapter.ActionButtonItem createAdapter(Context context);

    int getCount();

    EntryDetailsItem.EntryDetailsModel createPage(TrackedBaseActivity baseActivity, int i);
}
