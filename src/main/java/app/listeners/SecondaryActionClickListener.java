/*
 * Routes a click to one of six actions selected by an integer code, casting the untyped target to
 * what each branch needs. It opens the debug flags screen, opens the purchase screen from the
 * color picker, or shows a what's-next dialog after a weight goal is met. It can also go back from
 * a purchase offer, forward a switch-to-manual click, or hide a premium card and log its close.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.internal.WeightGoalSetupCallbacks;

import app.analytics.ErrorReporter;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.SelectColorActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;
import app.ui4.ConfirmDialogPresenter;
import app.ui4.EntryActionsHandler;
import app.ui4.ProductBinder;

public final class SecondaryActionClickListener implements View.OnClickListener {

    /**
     * Codes 0 through 4 are explicit; any other value takes the product card branch.
     */
    public final int action;
    /**
     * Must be the type cast by the chosen branch, or the click throws ClassCastException.
     */
    public final Object target;

    public SecondaryActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DebugActivity activity = (DebugActivity) target;
                activity.startActivity(new Intent(activity, DebugFlagsActivity.class));
                break;
            }

            case 1: {
                SelectColorActivity activity = (SelectColorActivity) target;
                ScreenNavigator.openPurchaseDefault(activity, "select_primary_color");
                break;
            }

            case 2: {
                WeightGoalAccomplishedActivity activity = (WeightGoalAccomplishedActivity) target;
                // The three callbacks get the same activity with codes 4, 4 and 3;
                // buildWhatsNextDialog decides which dialog event each one handles.
                DialogFactory.buildWhatsNextDialog(
                    activity,
                    new MultiCallbackAdapter(4, activity),
                    new MultiActionListener4(4, activity),
                    new WeightGoalSetupCallbacks(3, activity)
                ).show();
                break;
            }

            case 3: {
                PurchaseOfferActivity activity = (PurchaseOfferActivity) target;
                activity.onBackPressed();
                break;
            }

            case 4: {
                ConfirmDialogPresenter presenter = (ConfirmDialogPresenter) target;
                // Reaches the view through the presenter's listener chain and reports the
                // switch-to-manual click to it.
                presenter.listener.presenter.view.onSwitchToManualClicked();
                break;
            }

            default:
                EntryActionsHandler handler = (EntryActionsHandler) ((ProductBinder) target).priceFormatter.presenter.listener;
                ((ProductBinder) target).hide();
                ErrorReporter.logEvent("try_premium_card_cross_clicked");
                break;
        }
    }
}
