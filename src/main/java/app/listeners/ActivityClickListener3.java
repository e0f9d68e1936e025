/*
 * Routes clicks from many unrelated views through one listener. The constructor fixes kind and
 * target, and onClick uses kind to choose a branch that casts target to the type that branch
 * needs. The branches open screens, start a photo request, post a notification, toggle a checkbox
 * or react to the premium expiration banner. No state is shared between instances: each holds only
 * the pair it was built with. A target whose type does not match the branch for kind fails with a
 * ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui4.EntryActionsHandler;
import app.ui4.InfoRowHolder;
import app.ui4.MacronutrientsSection;
import app.util2.NotificationHelper;
import app.util2.ScreenNavigator;
import app.items.CustomizeItemBinding;
import billing.PremiumState;
import net.dordaren.view.activities.AiPhotoTipActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.DrinksLogActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

public final class ActivityClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 5 each have their own case, and every other value
     * falls to the MoreFragment branch.
     */
    public final int kind;
    /**
     * The object that the chosen branch casts and acts on; its type must match kind.
     */
    public final Object target;

    public ActivityClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AiPhotoTipActivity activity = (AiPhotoTipActivity) target;
                int defaultCode = AiPhotoTipActivity.DEFAULT_CODE;
                // The photo request gets a callback that holds this activity, so the picker's
                // outcome is handled against the same screen.
                activity.photoPicker.request(new AiPhotoTipCloseCallback(activity));
                break;
            }
            case 1: {
                DebugNotificationsActivity activity = (DebugNotificationsActivity) target;
                int defaultValue = DebugNotificationsActivity.DEFAULT_VALUE;
                activity.getClass();
                NotificationHelper.showFastingInProgressNotification(activity, null);
                break;
            }
            case 2: {
                DrinksLogActivity activity = (DrinksLogActivity) target;
                // The drink form opens for the date the log screen shows, with "log_add_drink" as
                // its source label.
                activity.drinkSheet.openDrinkForm(activity.date, "log_add_drink");
                break;
            }
            case 3: {
                MacronutrientsSection section = (MacronutrientsSection) target;
                section.listener.launchScreen();
                break;
            }
            case 4: {
                // The handler is reached through three links from the row holder. Its context and
                // premium state feed the checks below.
                EntryActionsHandler handler = ((InfoRowHolder) target).listener.host.listener;
                Context context = handler.context;
                PremiumState premiumState = handler.premiumState;

                // The expiring-soon test runs first, so a state that passes both tests gets the
                // expiring-soon screen (code 1) rather than the canceled one (code 2).
                if (premiumState.isExpiringSoonAndReminderDue()) {
                    LocalDate date = premiumState.getExpiryDate();
                    ScreenNavigator.openPurchaseExpired(context, new PurchaseExpiredActivity.ExpiredPurchaseData(1, date), "expiring_soon_screen");
                    ErrorReporter.logEvent("p_ui_expiration_banner_exp_soon_clicked");
                } else if (premiumState.hasAccess()) {
                    LocalDate date = premiumState.getExpiryDate();
                    ScreenNavigator.openPurchaseExpired(context, new PurchaseExpiredActivity.ExpiredPurchaseData(2, date), "canceled_screen");
                    ErrorReporter.logEvent("p_ui_expiration_banner_canceled_clicked");
                } else {
                    premiumState.markTrialCanceled();
                    ErrorReporter.report(new RuntimeException("Premium cancelled banner clicked, but user is not expired or cancelled. Should not happen!"));
                }

                break;
            }
            case 5: {
                CompoundButton checkBox = ((CustomizeItemBinding) target).checkBox;
                // Flips the checkbox, so a click anywhere on the row acts like a click on the box
                // itself.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            }
            default: {
                MoreFragment fragment = (MoreFragment) target;
                // Launched through the fragment's result launcher, so the edit screen's result
                // returns to this fragment.
                fragment.primaryColorLauncher.launch(new Intent(fragment.requireContext(), EditFormActivity.class));
                ErrorReporter.logEvent("more_entry_form_clicked");
                break;
            }
        }
    }
}
