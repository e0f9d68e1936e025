package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import app.model2.Emoji;
import app.model2.Unit;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;
import app.ui4.WeightPickerPresenter;
import app.util2.WeightGoalUtils;

import model.Bounds;

import net.dordaren.R;
import net.dordaren.view.custom_views.SelectorView;

import ui.binding.PickerGroupBinding;

/**
 * Onboarding page that asks for the current weight and the weight unit. Step order: previous is
 * CURRENT_WEIGHT, next is TARGET_WEIGHT, and there is no secondary fragment.
 */
public final class CurrentWeightOnboardingStep extends OnboardingPage {

    @Override
    public final OnboardingStep getPreviousStep() {
        return OnboardingStep.CURRENT_WEIGHT;
    }

    @Override
    public final OnboardingStep getNextStep() {
        return OnboardingStep.TARGET_WEIGHT;
    }

    @Override
    public final String getTitle() {
        return "onboarding_step_current_weight_finished";
    }

    @Override
    public final Fragment createFragment() {
        return new CurrentWeightFragment();
    }

    @Override
    public final Fragment createSecondaryFragment() {
        return null;
    }

    public static class CurrentWeightFragment extends OnboardingFragment {
        public SelectorView unitSelector;
        public WeightPickerPresenter weightPicker;

        public CurrentWeightFragment() {
            super(R.layout.fragment_onboarding_6_current_weight_content);
        }

        @Override
        public final int getImageResId() {
            return R.drawable.img_store_weight_rectangle;
        }

        @Override
        public final CharSequence getTitle() {
            return getString(R.string.current_weight) + " " + Emoji.SCALES;
        }

        @Override
        public final String getScreenName() {
            return "OnboardingFragment6CurrentWeight";
        }

        @Override
        public final void onResume() {
            super.onResume();
            bindValues();
        }

        /**
         * Shows the stored weight (kept in kilograms) in the chosen unit. Until a weight is picked
         * the unit's default is shown and stored, so going on without turning a wheel keeps the
         * weight that was on screen.
         */
        public final void bindValues() {
            Unit unit = settings.getWeightUnit();
            Bounds bounds = settings.getFilter();
            unitSelector.setSelectedObject(unit);
            WeightPickerPresenter.PickerData pickerData = WeightGoalUtils.createWeightPickerConfig(unit, bounds.lower > 0.0f ? bounds.lower : null);
            if (bounds.lower <= 0.0f) {
                settings.setFilter(new Bounds(pickerData.value, bounds.upper, bounds.enabled));
            }
            weightPicker.bindData(pickerData);
        }

        @Override
        public final void onViewCreated(View inflaterView) {
            // The first child of the content frame is the page layout.
            View view = ((FrameLayout) inflaterView.findViewById(R.id.content)).getChildAt(0);
            int missingId = R.id.selector_unit;
            SelectorView selector = (SelectorView) ViewBindings.findChildViewById(view, R.id.selector_unit);
            if (selector != null) {
                missingId = R.id.layout_number_picker;
                View numberPickerView = ViewBindings.findChildViewById(view, R.id.layout_number_picker);
                if (numberPickerView != null) {
                    PickerGroupBinding pickerBinding = PickerGroupBinding.bind(numberPickerView);
                    unitSelector = selector;
                    unitSelector.setObjects(Unit.KILOGRAM, Unit.POUNDS, Unit.STONES);
                    unitSelector.setSelectionListener(selection -> {
                        Unit selectedUnit = (Unit) selection;
                        // Reselecting the current unit does nothing; the weight itself stays in
                        // kilograms, so only the wheels change.
                        if (selectedUnit != settings.getWeightUnit()) {
                            settings.setWeightUnit(selectedUnit);
                            bindValues();
                        }
                    });
                    weightPicker = new WeightPickerPresenter(getResources().getInteger(R.integer.onboarding_picker_wheel_item_count), value -> {
                        Bounds bounds = settings.getFilter();
                        settings.setFilter(new Bounds(value, bounds.upper, bounds.enabled));
                    });
                    weightPicker.onBind(pickerBinding);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
