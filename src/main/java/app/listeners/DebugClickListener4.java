/*
 * One click listener whose type picks among eight actions, each casting target to the object it
 * needs. The actions are: a debug error dialog (0), the default purchase screen from the debug
 * screen (1), checking a radio option (2), logging a store card click and opening purchase (3),
 * the drinks log for the handler's date (4), editing a photo entry (5), running an ActionCallback
 * (6), and toggling a card (any other value). A target of the wrong type for its type throws
 * ClassCastException on click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import ui.binding.RadioOptionBinding;
import app.ui3.StoreAdapter;
import app.ui4.EntryActionsHandler;
import app.ui4.MacroRowsHolder;
import app.ui4.PhotoSection;
import app.ui4.WeightSection;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import app.views.TogglableCardView;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.DrinksLogActivity;
import net.dordaren.view.activities.PinLockSetupActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;

public final class DebugClickListener4 implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a fixed case, and any other value toggles a TogglableCardView.
     */
    public final int type;
    public final Object target;

    public DebugClickListener4(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = (DebugDialogsAndToastsActivity) obj2;
                int i2 = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                debugDialogsAndToastsActivity.getClass();
                // Builds the error dialog from the string resource, this activity and a fixed
                // description, then shows it at once.
                DialogFactory.buildErrorDialog(R.string.error_occurred_check_connectivity_and_try_again_later, debugDialogsAndToastsActivity, "some custom description").show();
                return;
            case 1:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) obj2;
                int i3 = DebugPlusRelatedActivity.defaultOfferIndex;
                debugPlusRelatedActivity.openActivity(PurchaseDefaultActivity.class);
                return;
            case 2:
                RadioOptionBinding radioOptionBinding = (RadioOptionBinding) obj2;
                int i4 = PinLockSetupActivity.DEFAULT_MODE;
                // Only ever sets true, so a later click on the same row does not uncheck it.
                radioOptionBinding.checkable.setChecked(true);
                return;
            case 3:
                // The target is typed as a store item click listener but must be a StoreActivity
                // at runtime.
                StoreActivity storeActivity = (StoreActivity) (StoreAdapter.ItemClickListener) obj2;
                storeActivity.getClass();
                Bundle bundle = new Bundle();
                // The event records which store entity was clicked before the purchase screen
                // opens with the store_card source.
                bundle.putString("store_custom_entity_name", "CUSTOM_SCALE");
                ErrorReporter.logEvent(bundle, "store_card_premium_clicked");
                ScreenNavigator.openPurchaseDefault(storeActivity, "store_card");
                return;
            case 4:
                // Reaches the handler through the section's chart view; the handler's context both
                // builds and launches the Intent.
                EntryActionsHandler entryActionsHandler = ((WeightSection) obj2).chart.view.listener;
                entryActionsHandler.getClass();
                Context context = entryActionsHandler.context;
                Intent intent = new Intent(context, DrinksLogActivity.class);
                // The DATE extra takes the handler's current date, so the drinks log opens on that
                // day.
                intent.putExtra("DATE", entryActionsHandler.getDate());
                context.startActivity(intent);
                return;
            case 5:
                ((PhotoSection) ((MacroRowsHolder) obj2).formatter.owner).editEntry();
                return;
            case 6:
                ((ActionCallback) obj2).onAction();
                return;
            default:
                TogglableCardView togglableCardView = (TogglableCardView) obj2;
                // Flips the card's current checked state, so each click toggles it.
                togglableCardView.setChecked(!togglableCardView.isChecked());
                return;
        }
    }
}
