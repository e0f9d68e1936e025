/*
 * Handles a loaded list of day entries for the full-screen photo screen. It looks for the entry
 * whose date-time equals the one captured at construction and opens the matching form for it. The
 * form screen is chosen from the credits setting and the form group, and the entry travels as a
 * Parceler-wrapped extra. When no entry matches, the user sees a short error toast and the case is
 * reported.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import java.time.LocalDateTime;
import java.util.List;

import app.analytics.ErrorReporter;
import form.FormGroup;
import org.parceler.Parcels;
import app.callback.ResultListener;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;

public final class DayEntryResultListener implements ResultListener {

    public final PhotoFullScreenActivity activity;
    public final LocalDateTime dateTime;
    public final FormGroup formGroup;

    public DayEntryResultListener(PhotoFullScreenActivity activity, LocalDateTime dateTime, FormGroup formGroup) {
        this.activity = activity;
        this.dateTime = dateTime;
        this.formGroup = formGroup;
    }

    @Override
    public final void onResult(Object source) {
        // A null list is treated the same as a list with no match.
        List<DayEntry> list = (List<DayEntry>) source;
        DayEntry entry = null;
        if (list != null) {
            for (DayEntry e : list) {
                // LocalDateTime equality compares every field, so the match must be exact down to
                // nanoseconds; the first matching entry wins.
                if (e.getLocalDateTime().equals(dateTime)) {
                    entry = e;
                    break;
                }
            }
        }

        PhotoFullScreenActivity activity = this.activity;
        if (entry != null) {
            FormGroup formGroup = this.formGroup;
            // The AI form is used only when credits are enabled and the group is MEALS; every
            // other combination opens the plain form.
            Class<?> formClass = activity.fileStore.isCreditsEnabled() ? FormGroup.MEALS.equals(formGroup) ? FormAiActivity.class : FormActivity.class : FormActivity.class;
            Intent intent = new Intent(activity, formClass);
            intent.putExtra("FORM_GROUP", formGroup);
            // The entry is wrapped with Parcels to fit in the intent and is stored under the
            // DAY_ENTRY key.
            intent.putExtra("DAY_ENTRY", Parcels.wrap(entry));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.unexpected_error_occurred, Toast.LENGTH_SHORT).show();
            ErrorReporter.report(new RuntimeException("Day entry clicked, but not found. Should not happen!"));
        }
    }
}
