package screens;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.FormActivity;

/**
 * The entry of the plain form is stored: the pending overlay is cancelled and the form closes
 * without keeping a draft.
 */
public final class EntrySavedCallback implements ResultListener<DayEntry> {
    public final FormActivity activity;
    public final DayEntry entry;

    public EntrySavedCallback(FormActivity activity, DayEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onResult(DayEntry saved) {
        activity.saveHandler.removeCallbacksAndMessages(null);
        activity.finishWithoutSaving();
    }
}
