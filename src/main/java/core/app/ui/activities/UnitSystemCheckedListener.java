package core.app.ui.activities;

import android.widget.Checkable;
import android.widget.CompoundButton;

import core.app.ui.units.MeasureUnitSystem;
import net.dordaren.view.activities.MeasureUnitSystemsActivity;

/**
 * A unit system row's radio button: checking it sets the system's units and clears the other
 * system rows, so the list acts as a single choice.
 */
public final class UnitSystemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MeasureUnitSystemsActivity activity;
    public final MeasureUnitSystem unitSystem;

    public UnitSystemCheckedListener(MeasureUnitSystemsActivity activity, MeasureUnitSystem unitSystem) {
        this.activity = activity;
        this.unitSystem = unitSystem;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The buttons cleared below come back here unchecked and do nothing.
        if (isChecked) {
            unitSystem.apply();
            // The screen keeps the unit system buttons in energyUnitCheckables.
            for (Checkable checkable : activity.energyUnitCheckables) {
                if (!checkable.equals(compoundButton)) {
                    checkable.setChecked(false);
                }
            }
        }
    }
}
