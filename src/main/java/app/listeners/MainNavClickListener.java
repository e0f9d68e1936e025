/*
 * Dispatches a click to one of five navigation or toggle actions, chosen by the constructor's int.
 * Kind 0 opens the backup debug screen. Kind 1 inverts the credits flag. Kind 2 opens drink
 * editing. Kind 3 acts as a back press. Any other kind opens the calendar from the main date bar.
 * The target is cast on click to the type that branch needs.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.ui4.TopBarPresenter;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugBackupActivity;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.EditDrinksActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;

/**
 * The value and the target type must be chosen together. A mismatch surfaces as a
 * ClassCastException on click.
 */
public final class MainNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int value;

    public MainNavClickListener(int i, Object obj) {
        this.value = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 to 3 takes the default branch, which expects a TopBarPresenter.
        switch (this.value) {
            case 0: {
                DebugActivity debugActivity = (DebugActivity) this.target;
                int i = DebugActivity.DEFAULT_CODE;
                debugActivity.startActivity(new Intent(debugActivity, (Class<?>) DebugBackupActivity.class));
                return;
            }
            case 1: {
                // Flips the AI credits flag.
                app.dashboard.CreditsController flags = ((DebugFlagsActivity) this.target).flagsManager;
                // The new value is computed from a read made just before the write, so every click
                // inverts whatever state is current.
                flags.setCreditsEnabled(!flags.isCreditsEnabled());
                return;
            }
            case 2: {
                MeasureUnitActivity measureUnitActivity = (MeasureUnitActivity) this.target;
                int i = MeasureUnitActivity.DEFAULT_FLAG;
                Intent intent = new Intent(measureUnitActivity, EditDrinksActivity.class);
                // The "SOURCE" extra tells EditDrinksActivity that it was opened from the drinks
                // list.
                intent.putExtra("SOURCE", "list_of_drinks");
                measureUnitActivity.startActivity(intent);
                return;
            }
            case 3: {
                PlusConnectToTheInternetActivity plusConnectToTheInternetActivity = (PlusConnectToTheInternetActivity) this.target;
                int i = PlusConnectToTheInternetActivity.DEFAULT_CODE;
                // Delegates to the activity's own back handling instead of finishing it directly.
                plusConnectToTheInternetActivity.onBackPressed();
                return;
            }
            default:
                MainActivity mainActivity = ((TopBarPresenter) this.target).activity;
                // The analytics event is logged before the calendar launch is requested.
                ErrorReporter.logEvent("main_date_bar_clicked");
                // The calendar intent goes through the activity's requestPermissionLauncher, not
                // through startActivity.
                mainActivity.requestPermissionLauncher.launch(new Intent(mainActivity, CalendarActivity.class));
                return;
        }
    }
}
