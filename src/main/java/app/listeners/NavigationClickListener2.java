/*
 * Click listener where type picks one of seven actions on the target: opening contact support from
 * About, debug goals from Debug or notification overview from Settings, showing the offer picker,
 * setting the purchase callback, forwarding a time click, or running an ObjectCallback. Each case
 * casts the target to its own class, so type and target must be paired at construction or the
 * click throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.ContactSupportActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.NotificationOverviewActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.activities.purchases.StartFreeTrialActivity;
import purchases.PurchaseFlowCallback;
import app.ui4.TimeEntryHolder;
import app.ui.ObjectCallback;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                int aboutCode = AboutActivity.DEFAULT_CODE;
                // An explicit Intent with the activity as context starts ContactSupportActivity;
                // cases 1 and 3 follow the same pattern for their screens.
                aboutActivity.startActivity(new Intent(aboutActivity, (Class<?>) ContactSupportActivity.class));
                return;
            case 1:
                DebugActivity debugActivity = (DebugActivity) this.target;
                int debugCode = DebugActivity.DEFAULT_CODE;
                debugActivity.startActivity(new Intent(debugActivity, (Class<?>) DebugGoalsActivity.class));
                return;
            case 2:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) this.target;
                int offerIndex = DebugPlusRelatedActivity.defaultOfferIndex;
                // The offer picker reports its choice to an OfferSelectionListener built with type
                // 0 over the same activity.
                debugPlusRelatedActivity.showOfferPicker(new OfferSelectionListener(debugPlusRelatedActivity, 0));
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int settingsCode = SettingsActivity.NO_RESULT_CODE;
                settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) NotificationOverviewActivity.class));
                return;
            case 4:
                StartFreeTrialActivity startFreeTrialActivity = (StartFreeTrialActivity) this.target;
                // The trial outcome is handled by the billing flow handler of the screen.
                startFreeTrialActivity.purchaseViewModel.setPurchaseCallback(new PurchaseFlowCallback(startFreeTrialActivity, startFreeTrialActivity.billingController));
                return;
            case 5:
                ((TimeEntryHolder) this.target).listener.onTimeClick();
                return;
            default:
                ((ObjectCallback) this.target).onAction();
                return;
        }
    }
}
