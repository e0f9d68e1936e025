/*
 * Opens the fasting screen from the main activity, passing the click's source as the "SOURCE"
 * extra. The edit-journal callback only logs an error and does nothing else.
 */
package app.ui4;

import android.content.Intent;

import net.dordaren.view.activities.FastingActivity;
import net.dordaren.view.activities.MainActivity;

import app.listeners.MultiEventListener;

public final class FastingNavigator implements EntryActionsHandler.FastingBannerListener {
    public final MultiEventListener host;

    public FastingNavigator(MultiEventListener multiEventListener) {
        this.host = multiEventListener;
    }

    @Override
    public final void onEditJournalClicked() {
        com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
    }

    @Override
    public final void onFastingClicked(String source) {
        // The host's target must be the MainActivity, or this cast fails.
        MainActivity mainActivity = (MainActivity) this.host.target;
        int i = MainActivity.DEFAULT_ZERO;
        Intent intent = new Intent(mainActivity, FastingActivity.class);
        intent.putExtra("SOURCE", source);
        // The intent goes through the activity's scheduleLauncher, not startActivity.
        mainActivity.scheduleLauncher.launch(intent);
    }
}
