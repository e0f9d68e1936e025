package dialogs;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.time.LocalDate;

import app.listeners.TrackedBaseActivity;
import managers.WeightManager;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightPickerActivity;
import org.parceler.Parcels;

/**
 * Logs or changes the weight of a day in the app's weight picker. When the picker closes, the
 * weight then stored for that day goes to the listener.
 */
public final class WeightDialog {
    public final TrackedBaseActivity activity;
    public final WeightManager weightManager;
    public final Listener listener;
    public final ActivityResultLauncher<Intent> launcher;
    /** The day of the weight being picked. */
    public LocalDate date;

    /** Registers for the picker's result, so it must be built while the activity is created. */
    public WeightDialog(TrackedBaseActivity activity, WeightManager weightManager, Listener listener) {
        this.activity = activity;
        this.weightManager = weightManager;
        this.listener = listener;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPickerClosed());
    }

    /** Opens the picker with the entry's weight; an entry never saved logs a new weight. */
    public void show(WeightEntry weightEntry) {
        date = weightEntry.getDate();
        Intent intent = new Intent(activity, WeightPickerActivity.class);
        intent.putExtra("ORIGINAL_ENTRY", Parcels.wrap(weightEntry));
        launcher.launch(intent);
    }

    public void onPickerClosed() {
        if (date == null || activity.isFinishing()) {
            return;
        }
        weightManager.loadWeight(date, weightEntry -> {
            if (weightEntry != null) {
                listener.onWeightSaved(weightEntry);
            }
        });
    }

    public interface Listener {
        /** The weight stored for the day once the picker closed. */
        void onWeightSaved(WeightEntry weightEntry);
    }
}
