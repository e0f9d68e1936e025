/*
 * Builds a settings screen with two radio lists: one to pick a measure unit system and one to pick
 * an energy unit. createBinding checks that the two row containers, the header and the energy
 * section header exist. onCreate fills each container with one selectable row per enum constant
 * and checks the row matching the current unit system or the energy unit read from AppPreferences.
 * Each radio button gets a checked listener bound to its enum value, and a tap on the row goes to
 * a listener that is given the row's binding. The radio buttons are also collected into two public
 * lists.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.di2.AppPreferences;
import core.app.databinding.ActivityMeasureUnitSystemsBinding;
import ui.binding.DividerBinding;
import core.app.databinding.ItemSelectableBinding;
import core.app.databinding.SectionHeaderBinding;
import app.listeners.BaseBindingActivity;
import core.app.ui.activities.EnergyUnitCheckedListener;
import core.app.ui.activities.EnergyUnitItemClickListener;
import core.app.ui.activities.UnitSystemCheckedListener;
import core.app.ui.activities.UnitSystemItemClickListener;
import core.app.ui.units.EnergyUnit;
import core.app.ui.units.MeasureUnit;
import core.app.ui.units.MeasureUnitSystem;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

public class MeasureUnitSystemsActivity extends BaseBindingActivity {
    /**
     * Assigned in onCreate from getLayoutInflater and reused for every row and divider inflated
     * there; it is null before onCreate.
     */
    public LayoutInflater layoutInflater;

    /**
     * Filled in onCreate with the radio button of each unit-system row, in
     * MeasureUnitSystem.values() order.
     */
    public List<Checkable> energyUnitCheckables;
    /**
     * Filled in onCreate with the radio button of each energy-unit row, in EnergyUnit.values()
     * order.
     */
    public List<Checkable> distanceUnitCheckables;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_measure_unit_systems, null, false);
        int missingId = R.id.container_energy_units;
        LinearLayout containerEnergyUnits = (LinearLayout) root.findViewById(R.id.container_energy_units);
        if (containerEnergyUnits != null) {
            missingId = R.id.container_unit_systems;
            LinearLayout containerUnitSystems = (LinearLayout) root.findViewById(R.id.container_unit_systems);
            if (containerUnitSystems != null) {
                missingId = R.id.header;
                HeaderView header = (HeaderView) root.findViewById(R.id.header);
                if (header != null) {
                    missingId = R.id.header_energy;
                    View headerEnergy = root.findViewById(R.id.header_energy);
                    if (headerEnergy != null) {
                        // The energy header is an included layout, so it is wrapped in its own
                        // SectionHeaderBinding; onCreate reaches its text view through that
                        // binding.
                        SectionHeaderBinding headerEnergyBinding = SectionHeaderBinding.bind(headerEnergy);
                        // The root is cast to RelativeLayout, so the layout's top element must be
                        // one.
                        return new ActivityMeasureUnitSystemsBinding(
                                (RelativeLayout) root,
                                containerEnergyUnits,
                                containerUnitSystems,
                                header,
                                headerEnergyBinding
                        );
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityMeasureUnitSystemsBinding) binding).header.setBackClickListener(this::finish);
        ((ActivityMeasureUnitSystemsBinding) binding).headerEnergy.text.setText(
                getString(
                        R.string.string_with_colon,
                        getString(R.string.energy)
                )
        );

        // This field and both checkable lists are only assigned here, so any code that reads them
        // must run after onCreate.
        layoutInflater = getLayoutInflater();

        // Unit system
        MeasureUnitSystem currentMeasureUnitSystem = MeasureUnitSystem.getCurrent();
        energyUnitCheckables = new ArrayList<>();

        // Rows appear in enum declaration order. Inflating with attach set to true adds each row
        // to containerUnitSystems at once, and a divider follows every row, including the last.
        for (MeasureUnitSystem unitSystem : MeasureUnitSystem.values()) {
            ItemSelectableBinding unitSystemItemBinding = ItemSelectableBinding.inflate(layoutInflater, ((ActivityMeasureUnitSystemsBinding) binding).containerUnitSystems, true);
            unitSystemItemBinding.title.setText(unitSystem.nameResId);

            StringBuilder unitsSummary = new StringBuilder();
            int index = 0;
            for (MeasureUnit measureUnit : unitSystem.units.values()) {
                unitsSummary.append(getString(measureUnit.nameResId));

                // index is compared before it is incremented. With three units A, B and C the
                // checks are 0<2 and 1<2, which add commas, then 2<2, which adds none, giving "A,
                // B, C". A system with a single unit gets no comma.
                if (index++ < unitSystem.units.size() - 1) {
                    unitsSummary.append(", ");
                }
            }
            unitSystemItemBinding.description.setText(unitsSummary.toString());

            // The checked state is set before the listener is attached, so this initial setChecked
            // does not trigger UnitSystemCheckedListener.
            unitSystemItemBinding.radioButton.setChecked(currentMeasureUnitSystem.equals(unitSystem));
            unitSystemItemBinding.radioButton.setOnCheckedChangeListener(new UnitSystemCheckedListener(this, unitSystem));
            // A tap anywhere on the row is handled by a listener that receives the whole row
            // binding, not the unit system.
            unitSystemItemBinding.layoutRoot.setOnClickListener(new UnitSystemItemClickListener(unitSystemItemBinding));

            energyUnitCheckables.add(unitSystemItemBinding.radioButton);

            DividerBinding.inflate(layoutInflater, ((ActivityMeasureUnitSystemsBinding) binding).containerUnitSystems, true);
        }

        // Energy unit
        EnergyUnit currentEnergyUnit = EnergyUnit.fromId(
                AppPreferences.read(AppPreferences.preferredEnergyMeasureUnit)
        );
        distanceUnitCheckables = new ArrayList<>();

        // Same row pattern as the unit systems, except that the description line is hidden.
        for (EnergyUnit evergyUnit : EnergyUnit.values()) {
            ItemSelectableBinding energyUnitItemBinding = ItemSelectableBinding.inflate(layoutInflater, ((ActivityMeasureUnitSystemsBinding) binding).containerEnergyUnits, true);
            energyUnitItemBinding.title.setText(evergyUnit.nameResId);

            energyUnitItemBinding.description.setVisibility(View.GONE);

            // The row whose EnergyUnit equals the stored one starts checked. As above, setChecked
            // comes before the listener, so setup fires no callback.
            energyUnitItemBinding.radioButton.setChecked(currentEnergyUnit.equals(evergyUnit));
            energyUnitItemBinding.radioButton.setOnCheckedChangeListener(new EnergyUnitCheckedListener(this, evergyUnit));
            energyUnitItemBinding.layoutRoot.setOnClickListener(new EnergyUnitItemClickListener(energyUnitItemBinding));

            distanceUnitCheckables.add(energyUnitItemBinding.radioButton);

            DividerBinding.inflate(layoutInflater, ((ActivityMeasureUnitSystemsBinding) binding).containerEnergyUnits, true);
        }
    }
}
