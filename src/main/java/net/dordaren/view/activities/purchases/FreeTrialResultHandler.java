/*
 * Turns a trial price result into UI state on a StartFreeTrialActivity. The EMPTY placeholder
 * hides the title and disables the action button. Any other PriceInfo puts its HTML price text in
 * the title, shows it and enables the button.
 */
package net.dordaren.view.activities.purchases;

import android.text.Html;
import android.view.View;

import app.callback.ResultListener;

public final class FreeTrialResultHandler implements ResultListener {
    public final StartFreeTrialActivity activity;

    public FreeTrialResultHandler(StartFreeTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        StartFreeTrialActivity.PriceInfo priceInfo = (StartFreeTrialActivity.PriceInfo) result;
        // PriceInfo defines no equals, so only the EMPTY instance itself takes this branch.
        if (StartFreeTrialActivity.PriceInfo.EMPTY.equals(priceInfo)) {
            this.activity.binding.title.setVisibility(View.INVISIBLE);
            this.activity.binding.actionButton.setEnabled(false);
            return;
        }
        this.activity.binding.title.setText(Html.fromHtml(priceInfo.priceHtml));
        this.activity.binding.title.setVisibility(View.VISIBLE);
        this.activity.binding.actionButton.setEnabled(true);
    }
}
