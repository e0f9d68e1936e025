package core.app.ui.activities;

import android.widget.Checkable;
import android.widget.CompoundButton;

import app.di2.Modules;
import app.di2.UnitsModule;
import core.app.ui.units.EnergyUnit;
import net.dordaren.view.activities.MeasureUnitSystemsActivity;

/**
 * An energy unit row's radio button: checking it sets the energy unit and clears the other
 * energy rows, so the list acts as a single choice.
 */
public final class EnergyUnitCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MeasureUnitSystemsActivity activity;
    public final EnergyUnit energyUnit;

    public EnergyUnitCheckedListener(MeasureUnitSystemsActivity activity, EnergyUnit energyUnit) {
        this.activity = activity;
        this.energyUnit = energyUnit;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The buttons cleared below come back here unchecked and do nothing.
        if (isChecked) {
            Modules.get(UnitsModule.class).setEnergyUnit(energyUnit.unit);
            // The screen keeps the energy unit buttons in distanceUnitCheckables.
            for (Checkable checkable : activity.distanceUnitCheckables) {
                if (!checkable.equals(compoundButton)) {
                    checkable.setChecked(false);
                }
            }
        }
    }
}
