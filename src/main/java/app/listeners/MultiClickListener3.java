/*
 * Click listener that picks one of six actions by type, each acting on its own target. The actions
 * are: starting contact support loading, opening purchase onboarding from the debug screen,
 * showing weight picker stats, opening the purchase screen from backup, running a validator's
 * close action, and asking the meal summary view to describe a meal.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.ui4.MacroPresenter;
import app.ui4.GradientPresenter;
import app.ui4.RangeValidator;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.ContactSupportActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.activities.purchases.PurchaseOnboardingActivity;

/**
 * Types 0 to 4 pick a case, and any other value is treated as the AI description case. The target
 * must match the type or the cast fails.
 */
public final class MultiClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener3(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ContactSupportActivity contactSupportActivity = (ContactSupportActivity) obj2;
                int i2 = ContactSupportActivity.DEFAULT_INDEX;
                // Loading is shown before the view model is enabled for the contact support
                // source.
                contactSupportActivity.setLoading(true);
                contactSupportActivity.supportViewModel.setEnabledFor("contact_support_activity", true);
                return;
            case 1:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) obj2;
                int i3 = DebugPlusRelatedActivity.defaultOfferIndex;
                debugPlusRelatedActivity.getClass();
                // Starts the onboarding screen with an explicit Intent that carries no extras.
                debugPlusRelatedActivity.startActivity(new Intent(debugPlusRelatedActivity, (Class<?>) PurchaseOnboardingActivity.class));
                return;
            case 2:
                ((WeightPickerActivity) obj2).datePickerHelper.onStats();
                return;
            case 3:
                BackupActivity backupActivity = (BackupActivity) obj2;
                int i4 = BackupActivity.DEFAULT_ID;
                backupActivity.getClass();
                // Passes backup_screen_automatic_backup as the source for the purchase screen.
                ScreenNavigator.openPurchaseDefault(backupActivity, "backup_screen_automatic_backup");
                return;
            case 4:
                ((RangeValidator) obj2).onCloseClicked.onAction();
                return;
            default:
                ((MacroPresenter) ((GradientPresenter) obj2).gradientColors.target).summaryLayout.presenter.view.onDescribeMealClicked();
                ErrorReporter.logEvent("ai_edit_description_clicked");
                return;
        }
    }
}
