/*
 * Opens the weight picker for a WeightEntry delivered as a result. The entry is wrapped with
 * Parceler under the ORIGINAL_ENTRY extra, and the intent is launched through the owner's
 * intentLauncherA.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;

import app.callback.ResultListener;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResultLauncher;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightPickerActivity;

public final class WeightEntryResultListener implements ResultListener {
    public final EntryActionsHandler owner;

    public WeightEntryResultListener(EntryActionsHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        WeightEntry entry = (WeightEntry) result;
        EntryActionsHandler handler = this.owner;
        Context ctx = handler.context;
        Intent intent = new Intent(ctx, WeightPickerActivity.class);
        intent.putExtra("ORIGINAL_ENTRY", Parcels.wrap(entry));
        ActivityResultLauncher<Intent> launcher = handler.intentLauncherA;
        // If the launcher has not been set, this is only logged. The picker does not open, and no
        // exception reaches the caller.
        if (launcher == null) {
            com.google.gson.internal.ErrorLogger.log("Weight picker launcher not defined. Should not happen!");
        } else {
            launcher.launch(intent);
        }
    }
}
