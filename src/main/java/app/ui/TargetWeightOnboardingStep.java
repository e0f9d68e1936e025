package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import app.model2.Emoji;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;
import app.ui4.WeightPickerPresenter;
import app.util2.WeightGoalUtils;

import model.Bounds;

import net.dordaren.R;

import ui.binding.PickerGroupBinding;

/**
 * Onboarding page that asks for the target weight. Step order: previous is TARGET_WEIGHT, next is
 * CALORIE_GOAL, and there is no secondary fragment.
 */
public final class TargetWeightOnboardingStep extends OnboardingPage {

    @Override
    public final OnboardingStep getPreviousStep() {
        return OnboardingStep.TARGET_WEIGHT;
    }

    @Override
    public final OnboardingStep getNextStep() {
        return OnboardingStep.CALORIE_GOAL;
    }

    @Override
    public final String getTitle() {
        return "onboarding_step_target_weight_finished";
    }

    @Override
    public final Fragment createFragment() {
        return new TargetWeightFragment();
    }

    @Override
    public final Fragment createSecondaryFragment() {
        return null;
    }

    public static class TargetWeightFragment extends OnboardingFragment {
        public WeightPickerPresenter weightPicker;

        public TargetWeightFragment() {
            super(R.layout.fragment_onboarding_6_target_weight_content);
        }

        @Override
        public final int getImageResId() {
            return R.drawable.img_store_weight_rectangle;
        }

        @Override
        public final CharSequence getTitle() {
            return getString(R.string.target_weight) + " " + Emoji.BULLSEYE;
        }

        @Override
        public final String getScreenName() {
            return "OnboardingFragment6TargetWeight";
        }

        @Override
        public final void onResume() {
            super.onResume();
            bindValues();
        }

        /**
         * Losing weight (enabled TRUE) allows targets up to the current weight, gaining (FALSE)
         * from it upwards. Without a target yet, 2 kg below or above the current weight is
         * suggested. The value shown is stored, so it is the one the onboarding's finish saves
         * even when no wheel is turned, and a target left on the wrong side after the direction
         * or the current weight changed is moved into range.
         */
        public final void bindValues() {
            Bounds bounds = settings.getFilter();
            boolean loseWeight = Boolean.TRUE.equals(bounds.enabled);
            float target = bounds.upper > 0.0f ? bounds.upper : bounds.lower + (loseWeight ? -2.0f : 2.0f);
            WeightPickerPresenter.PickerData config = WeightGoalUtils.createWeightPickerConfig(settings.getWeightUnit(), target);
            // The range keeps at least one unit, so the picker data stays valid at the limits.
            float minValue = loseWeight ? config.minValue : Math.max(config.minValue, Math.min(bounds.lower, config.maxValue - 1.0f));
            float maxValue = loseWeight ? Math.min(config.maxValue, Math.max(bounds.lower, config.minValue + 1.0f)) : config.maxValue;
            target = Math.min(Math.max(config.value, minValue), maxValue);
            settings.setFilter(new Bounds(bounds.lower, target, bounds.enabled));
            weightPicker.bindData(new WeightPickerPresenter.PickerData(config.unit, minValue, maxValue, config.stepValue, target));
        }

        @Override
        public final void onViewCreated(View inflaterView) {
            // The first child of the content frame is the page layout.
            View view = ((FrameLayout) inflaterView.findViewById(R.id.content)).getChildAt(0);
            View numberPickerView = ViewBindings.findChildViewById(view, R.id.layout_number_picker);
            if (numberPickerView == null) {
                String resourceName = view.getResources().getResourceName(R.id.layout_number_picker);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            weightPicker = new WeightPickerPresenter(getResources().getInteger(R.integer.onboarding_picker_wheel_item_count), value -> {
                Bounds bounds = settings.getFilter();
                settings.setFilter(new Bounds(bounds.lower, value, bounds.enabled));
            });
            weightPicker.onBind(PickerGroupBinding.bind(numberPickerView));
        }
    }
}
