/*
 * When one unit option becomes checked, it tells the listener, unchecks all other checkables in
 * the shared list so that only one stays checked, sets result code 100 on the screen and logs a
 * units_changed event. Unchecking does nothing.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.Checkable;
import android.widget.CompoundButton;

import java.util.ArrayList;

import net.dordaren.view.activities.UnitsActivity;
import app.model2.Unit;
import app.analytics.ErrorReporter;

public final class UnitsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final UnitsActivity activity;
    public final ArrayList<Checkable> checkables;
    public final UnitsActivity.OnUnitSelectedListener listener;
    public final Unit unit;
    public final String unitName;

    public UnitsCheckedChangeListener(UnitsActivity unitsActivity, ArrayList<Checkable> arrayList, Unit unit, String str, UnitsActivity.OnUnitSelectedListener onUnitSelectedListener) {
        activity = unitsActivity;
        checkables = arrayList;
        this.unit = unit;
        unitName = str;
        listener = onUnitSelectedListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final UnitsActivity unitsActivity = activity;
        final ArrayList<Checkable> checkables = this.checkables;
        final Unit unit = this.unit;
        final String unitName = this.unitName;
        final UnitsActivity.OnUnitSelectedListener listener = this.listener;
        int defaultRequestCode = UnitsActivity.DEFAULT_REQUEST_CODE;
        // Uncheck events, including the ones the loop below causes, do nothing, so the loop does
        // not trigger further selections.
        if (z) {
            listener.onUnitSelected(unit);

            for (Checkable next : checkables) {
                // Every entry except the button just checked is cleared.
                if (!next.equals(compoundButton)) {
                    next.setChecked(false);
                }
            }

            // Result code 100 is set again on each selection.
            unitsActivity.setResult(100);
            Bundle bundle = new Bundle();
            // "type" carries the name given at construction, and "name" the selected unit's
            // name().
            bundle.putString("type", unitName);
            bundle.putString("name", unit.name());
            ErrorReporter.logEvent(bundle, "units_changed");
        }
    }
}
