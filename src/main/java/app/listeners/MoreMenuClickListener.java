/*
 * Maps a click to one of six actions in menus, sheets and debug screens, chosen by the
 * constructor's int. These are a test fasting notification, the drink form, a notification toggle,
 * confirming a number picker, launching the macronutrients screen, and opening About. The target
 * is cast on click to the type of the chosen branch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.time.LocalTime;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.navigation.LegacyNumberPickerSheet;
import app.ui.state.NumberPickerState;
import app.ui3.NotificationsAdapter;
import app.ui4.MacronutrientsSection;
import app.util2.NotificationHelper;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.DrinksLogActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MoreMenuClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 has no case of its own and goes to the default branch, as does any value above 5.
        // Both expect a MoreFragment.
        switch (this.kind) {
            case 1:
                DebugNotificationsActivity debugNotificationsActivity = (DebugNotificationsActivity) this.target;
                int i2 = DebugNotificationsActivity.DEFAULT_VALUE;
                // The notification is always built for a fixed time of 20:00.
                NotificationHelper.showFastingStartingSoonNotification(debugNotificationsActivity, LocalTime.of(20, 0));
                return;

            case 2:
                DrinksLogActivity drinksLogActivity = (DrinksLogActivity) this.target;
                // The "log_top_plus" string labels where the drink form was opened from.
                drinksLogActivity.drinkSheet.openDrinkForm(drinksLogActivity.date, "log_top_plus");
                return;

            case 3:
                MenuItemView menuItemView = ((NotificationsAdapter.MenuItemViewHolder) this.target).menuItem;
                // The new checked state is the inverse of the switch's current state, so repeated
                // clicks alternate.
                menuItemView.setChecked(!menuItemView.binding.toggleSwitch.isChecked());
                return;

            case 4:
                LegacyNumberPickerSheet legacyNumberPickerSheet = (LegacyNumberPickerSheet) this.target;
                LegacyNumberPickerSheet.ValueListener valueListener = legacyNumberPickerSheet.listener;
                // A missing listener only skips the report; the sheet is still dismissed below.
                if (valueListener != null) {
                    // The value comes from the adapter already scaled. It is reported along with
                    // the request code and tag held in the sheet's state, which lets one listener
                    // serve several pickers.
                    float floatValue = legacyNumberPickerSheet.adapter.getScaledValue();
                    NumberPickerState numberPickerState = legacyNumberPickerSheet.viewModel;
                    valueListener.onValueSelected(floatValue, numberPickerState.requestCode, numberPickerState.tag);
                }
                // Dismissing comes after the listener call, so the listener runs while the sheet
                // is still attached.
                legacyNumberPickerSheet.dismiss();
                return;

            case 5:
                ((MacronutrientsSection) this.target).listener.launchScreen();
                return;

            default:
                MoreFragment moreFragment = (MoreFragment) this.target;
                // requireContext() throws if the fragment is not attached when the click arrives.
                moreFragment.startActivity(new Intent(moreFragment.requireContext(), (Class<?>) AboutActivity.class));
                ErrorReporter.logEvent("more_about_clicked");
                return;
        }
    }
}
