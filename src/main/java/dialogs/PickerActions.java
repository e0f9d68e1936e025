package dialogs;

import java.io.File;
import java.time.LocalDateTime;

import core.app.ui.dialogs.NumberPickerDialog;

/**
 * The values picked for a day: a weight in the number picker, a photo taken for a new entry.
 */
public final class PickerActions {

    private PickerActions() {
    }

    public interface Listener extends NumberPickerDialog.Listener {
        /** The weight picked, the picker's request code and the weight entry it changes (or null). */
        void onWeightSelected(float weight, int unit, Object item);

        void onPhotoSelected(File file, LocalDateTime localDateTime);

        @Override
        default void onValuePicked(float value, int requestCode, Object id) {
            onWeightSelected(value, requestCode, id);
        }
    }
}
