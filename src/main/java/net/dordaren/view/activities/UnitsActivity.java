/*
 * Settings screen where the user picks a unit for volume, weight and energy. createBinding
 * requires eight views and throws naming the first one missing; onCreate then labels each section
 * header and fills its container through addUnitOptions. addUnitOptions builds one radio row per
 * unit and checks the row equal to the current setting. It gives every row a listener that shares
 * the group's list of buttons, the scale name and a per-scale OnUnitSelectedListener. Each call
 * builds its own list, so the three groups never affect one another.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.UnitLabels;

import ui.binding.DividerBinding;
import ui.binding.HeaderItemBinding;
import ui.binding.OptionGroupBinding;
import ui.binding.RadioOptionBinding;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.ui.CardActionHandler;
import app.ui.ClickHandler;
import app.ui.MultiActionHandler;
import app.ui.OnboardingClickListener;
import androidx.viewbinding.ViewBinding;
import app.listeners.TrackedBaseActivity;
import app.listeners.CalorieGoalCallbacks;
import app.listeners.UnitsCheckedChangeListener;
import app.model2.Unit;
import app.ui.binding.UtilsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

public class UnitsActivity extends TrackedBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Source of the current volume, weight and energy units and of the volume unit list.
     */
    public UnitsModule unitsSettings;

    /**
     * Cached in onCreate; addUnitOptions reads it, so it must only run after this is set.
     */
    public LayoutInflater layoutInflater;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_units, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.container_energy_units;
        LinearLayout energyContainer = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container_energy_units);
        if (energyContainer != null) {
            // Each step moves missingId forward before the lookup, so a layout lacking only
            // container_volume_units reports that id.
            missingId = R.id.container_volume_units;
            LinearLayout volumeContainer = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container_volume_units);
            if (volumeContainer != null) {
                missingId = R.id.container_weight_units;
                LinearLayout weightContainer = (LinearLayout) UtilsHelper.findViewByIdRecursive(view,
                        R.id.container_weight_units);
                if (weightContainer != null) {
                    missingId = R.id.header;
                    HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
                    if (header != null) {
                        missingId = R.id.header_energy;
                        View energyHeaderView = UtilsHelper.findViewByIdRecursive(view, R.id.header_energy);
                        if (energyHeaderView != null) {
                            // The three section headers are included layouts, bound through
                            // HeaderItemBinding rather than held as plain views.
                            HeaderItemBinding energyHeader = HeaderItemBinding.bind(energyHeaderView);
                            missingId = R.id.header_volume;
                            View volumeHeaderView = UtilsHelper.findViewByIdRecursive(view, R.id.header_volume);
                            if (volumeHeaderView != null) {
                                HeaderItemBinding volumeHeader = HeaderItemBinding.bind(volumeHeaderView);
                                missingId = R.id.header_weight;
                                View weightHeaderView = UtilsHelper.findViewByIdRecursive(view, R.id.header_weight);
                                if (weightHeaderView != null) {
                                    HeaderItemBinding weightHeader = HeaderItemBinding.bind(weightHeaderView);
                                    return new OptionGroupBinding((RelativeLayout) view, energyContainer,
                                            volumeContainer, weightContainer, header, energyHeader, volumeHeader,
                                            weightHeader);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "UnitsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitsSettings = Modules.get(UnitsModule.class);

        ((OptionGroupBinding) binding).header.setBackClickListener(new ClickHandler(4, this));

        layoutInflater = getLayoutInflater();

        ((TextView) ((OptionGroupBinding) binding).optionTwo.header)
                .setText(getString(R.string.string_with_colon, getString(R.string.volume)));
        // Volume rows come from UnitsModule.UNITS, with getDefaultUnit() as the checked one.
        addUnitOptions(((OptionGroupBinding) binding).layoutTwo, unitsSettings.getDefaultUnit(), UnitsModule.UNITS,
                "volume", new CalorieGoalCallbacks(this));

        ((TextView) ((OptionGroupBinding) binding).optionThree.header)
                .setText(getString(R.string.string_with_colon, getString(R.string.weight)));
        // Rows appear in list order: pounds, kilograms, stones.
        addUnitOptions(((OptionGroupBinding) binding).layoutThree, unitsSettings.getWeightUnit(),
                Arrays.asList(Unit.POUNDS, Unit.KILOGRAM, Unit.STONES), "weight", new MultiActionHandler(4, this));

        ((TextView) ((OptionGroupBinding) binding).optionOne.header)
                .setText(getString(R.string.string_with_colon, getString(R.string.energy)));
        // For energy, the checked row is the one equal to getEnergyUnit().
        addUnitOptions(((OptionGroupBinding) binding).layoutOne, unitsSettings.getEnergyUnit(),
                Arrays.asList(Unit.KILO_CALORIES, Unit.KILO_JOULE), "energy", new CardActionHandler(4, this));
    }

    /**
     * For each unit, inflates a row, adds it to layout, then adds a divider. Example: weight with
     * current KILOGRAM gives three rows with only the second checked, each followed by a divider,
     * the last one included. currentSetUnit must be non-null because equals is called on it.
     */
    public final void addUnitOptions(LinearLayout layout, Unit currentSetUnit, List<Unit> units, String unitsScale,
            OnUnitSelectedListener selectedListener) {
        // Shared by every listener of this group. It grows as the loop runs, so by the time the
        // user taps, each listener holds all of the group's buttons.
        final ArrayList<android.widget.Checkable> radioButtons = new ArrayList<>();

        for (Unit unit : units) {
            // Inflated with attachToRoot false so the row gets layout's parameters but is added
            // explicitly on the next line.
            View container = layoutInflater.inflate(R.layout.list_item_checkable, layout, false);
            layout.addView(container);

            RadioOptionBinding binding =  RadioOptionBinding.bind(container);

            CompoundButton radioButton = binding.checkable;

            binding.title.setText(UnitLabels.nameWithAbbreviation(this, unit));
            binding.description.setVisibility(View.GONE);
            // The checked state is set before the listener is attached, so this initial check does
            // not reach it.
            radioButton.setChecked(currentSetUnit.equals(unit));

            radioButton.setOnCheckedChangeListener(new UnitsCheckedChangeListener(this, radioButtons, unit,
                    unitsScale, selectedListener));

            binding.root.setOnClickListener(new OnboardingClickListener(4, binding));
            radioButtons.add(radioButton);

            // attachToRoot true adds the divider straight to layout.
            DividerBinding.inflate(layoutInflater, layout, true);
        }
    }

    /**
     * Receives the chosen unit; onCreate passes a different implementation for each scale.
     */
    public interface OnUnitSelectedListener {
        void onUnitSelected(final Unit unit);
    }
}
