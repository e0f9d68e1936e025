/*
 * Once the form values for a new portion count are loaded, sets the entry's portions, merges the
 * values in, refreshes the list and logs an event with the new count.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.util.Locale;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.view.activities.FormAiActivity;

public final class PortionsChangedCallback implements ResultListener {
    public final FormAiActivity activity;
    public final float portions;

    public PortionsChangedCallback(FormAiActivity formAiActivity, float f) {
        this.activity = formAiActivity;
        this.portions = f;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final void onResult(Object obj) {
        Set<FormValue> set = (Set) obj;
        FormAiActivity formAiActivity = this.activity;
        DayEntry dayEntry = formAiActivity.entry;
        float f = this.portions;
        // The entry is replaced by the result of withPortions before any value is merged.
        formAiActivity.entry = dayEntry.withPortions(f);
        for (FormValue formValue : set) {
            // Each received value is upserted separately through the activity.
            formAiActivity.upsertFormValue(formValue);
        }
        formAiActivity.refreshAdapter();
        Bundle bundle = new Bundle();
        // Locale.US with two decimals gives a fixed dot-separated format; for example, 1.5 is
        // logged as 1.50.
        bundle.putString("value", String.format(Locale.US, "%.2f", Float.valueOf(f)));
        ErrorReporter.logEvent(bundle, "portions_changed");
    }
}
