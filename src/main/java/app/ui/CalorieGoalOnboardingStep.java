/*
 * Onboarding page for setting a daily energy goal, with a gender selector and a kcal/kJ unit
 * selector that feed an estimated default. The page supplies its step links and creates the
 * fragment. The fragment binds the views, fills in a computed default goal, and rewrites the
 * stored goal whenever a selector or the number picker changes. Every change ends in bindValues,
 * which pushes gender, unit, title and picker range from the settings back into the views.
 * roundToStep keeps each displayed goal on the unit's step grid and inside its range.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import anonymization.Named;
import app.model2.Emoji;
import app.model2.Unit;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;

import ui.binding.FrameItemBinding;
import ui.binding.NumberPickerRowBinding;
import ui.binding.SelectorPairBinding;

import app.ui4.ValuePickerPresenter;

import net.dordaren.R;
import net.dordaren.view.custom_views.SelectorView;

public final class CalorieGoalOnboardingStep extends OnboardingPage {

    @Override
    public final OnboardingStep getPreviousStep() {
        return OnboardingStep.CALORIE_GOAL;
    }

    @Override
    public final OnboardingStep getNextStep() {
        return OnboardingStep.FINISH;
    }

    @Override
    public final String getTitle() {
        return "onboarding_step_calorie_goal_finished";
    }

    @Override
    public final Fragment createFragment() {
        return new CalorieGoalFragment();
    }

    @Override
    public final Fragment createSecondaryFragment() {
        // This page supplies no secondary fragment.
        return null;
    }


    public static class CalorieGoalFragment extends OnboardingFragment {
        public SelectorPairBinding layoutBinding;
        /**
         * Starts as MALE, so the first default goal uses the male constants until the gender
         * selector changes it.
         */
        public Gender selectedGender = Gender.MALE;
        /**
         * Created in onViewCreated. bindValues dereferences it, so bindValues must not run before
         * the view has been created.
         */
        public ValuePickerPresenter calorieGoalPicker;

        public CalorieGoalFragment() {
            super(R.layout.fragment_onboarding_7_calorie_goal_content);
        }

        @Override
        public final int getImageResId() {
            return R.drawable.img_welcome_header_12;
        }

        @Override
        public final CharSequence getTitle() {
            // The title follows the current energy unit. kcal uses the calorie string and any
            // other unit uses the kilojoule string; a bullseye emoji is appended either way.
            return this.getString(Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? R.string.calorie_goal : R.string.calorie_goal_kj) + " " + Emoji.BULLSEYE;
        }

        public final void bindValues() {
            this.layoutBinding.selector1.setSelectedObject(selectedGender);
            this.layoutBinding.selector2.setSelectedObject(this.settings.getEnergyUnit());
            ((FrameItemBinding) this.binding).label.setText(this.getTitle());
            // Picker limits depend on the unit. kcal runs from 50 to 10000 in steps of 50, and
            // other units from 200 to 40000 in steps of 200, the same bounds that roundToStep
            // clamps to. The value shown is the stored scale passed through roundToStep, with the
            // unit's abbreviation as its label.
            calorieGoalPicker.showValues(new ValuePickerPresenter.PickerState(Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? 50 : 200, Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? 10000 : 40000, Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? 50 : 200, this.roundToStep(settings.getScale()), this.requireContext().getString(this.settings.getEnergyUnit().abbrevRes)));
        }

        @Override
        public final void onResume() {
            super.onResume();
            // Rebinding on each resume reads gender, unit and goal back into the views.
            this.bindValues();
        }

        public final void calculateDefaultGoal() {
            // Traced for a male in kcal with no filter lower bound: tempAge is 70, tempWeight 170,
            // tempGender 5 and tempAddition -250. That gives (700 + 1062.5 - 150 + 5) x 1.375 -
            // 250 = 1974.06. With a unit factor of 1, roundToStep turns this into 1950. The female
            // defaults (60, 160, -161) give 1522.38 and then 1500.
            float tempWeight = !Gender.MALE.equals(this.selectedGender) ? 160.0f : 170.0f;
            // A positive filter lower bound is truncated to an integer and replaces the gender
            // default. Zero or a negative bound keeps the default.
            float tempAge = this.settings.getFilter().lower > 0.0f ? (int) this.settings.getFilter().lower : (float)(!Gender.MALE.equals(this.selectedGender) ? 60 : 70);
            float tempGender = !Gender.MALE.equals(this.selectedGender) ? -161.0f : 5.0f;
            // Adds 250 only when a lower bound is set and the filter is not enabled. Every other
            // combination subtracts 250, including a null enabled flag.
            float tempAddition = this.settings.getFilter().lower > 0.0f && !Boolean.TRUE.equals(this.settings.getFilter().enabled) ? 250.0f : -250.0f;
            float calculatedCalories = ((10.0f * tempAge + 6.25f * tempWeight - 150 + tempGender) * 1.375f) + tempAddition;
            int calculatedCaloriesInt = this.roundToStep(calculatedCalories);
            // The rounded value is multiplied by the unit factor before it is stored. roundToStep
            // divides by that factor again when the value is read back for display.
            this.settings.setScaleValue((float)calculatedCaloriesInt * this.settings.getEnergyUnit().factor);
        }

        @Override
        public final String getScreenName() {
            return "OnboardingFragment7CalorieGoal";
        }

        @Override
        public final void onViewCreated(View inflaterView) {
            // Only the first child of the content frame is searched, so that child must contain
            // every view checked below.
            View view = ((FrameLayout) inflaterView.findViewById(R.id.content)).getChildAt(0);
            // missingId is moved forward before each lookup, so the exception at the end names the
            // first required view that was not found.
            int missingId = R.id.layout_number_picker;
            View numberPickerView = ViewBindings.findChildViewById(view, R.id.layout_number_picker);
            if (numberPickerView != null) {
                NumberPickerRowBinding numberPickerBinding = NumberPickerRowBinding.bind(numberPickerView);
                missingId = R.id.selector_gender;
                SelectorView genderSelector = (SelectorView) ViewBindings.findChildViewById(view, R.id.selector_gender);
                if (genderSelector != null) {
                    missingId = R.id.selector_unit;
                    SelectorView unitSelector = (SelectorView) ViewBindings.findChildViewById(view, R.id.selector_unit);
                    if (unitSelector != null) {
                        missingId = R.id.text_description_bottom;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.text_description_bottom) != null) {
                            missingId = R.id.text_description_top;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.text_description_top) != null) {
                                // Only the number picker row and the two selectors go into the
                                // binding. The two description texts are only checked for
                                // presence.
                                this.layoutBinding = new SelectorPairBinding((LinearLayout) view, numberPickerBinding, genderSelector, unitSelector);
                                this.layoutBinding.selector1.setObjects(Gender.MALE, Gender.FEMALE);
                                this.layoutBinding.selector1.setSelectionListener(selection -> {
                                    this.selectedGender = (Gender)selection;
                                    // Changing gender recomputes the default, which overwrites any
                                    // goal the user has already picked.
                                    this.calculateDefaultGoal();
                                    this.bindValues();
                                });
                                this.layoutBinding.selector2.setObjects(Unit.KILO_CALORIES, Unit.KILO_JOULE);
                                this.layoutBinding.selector2.setSelectionListener(selection -> {
                                    Unit selectedUnit = (Unit)selection;
                                    // Selecting the unit that is already active does nothing, so
                                    // the stored goal is not rounded a second time.
                                    if (selectedUnit != this.settings.getEnergyUnit()) {
                                        this.settings.setEnergyUnit(selectedUnit);
                                        // The stored goal is re-rounded onto the new unit's step
                                        // grid and range before the views are rebound.
                                        this.settings.setScaleValue(this.roundToStep(this.settings.getScale()));
                                        this.bindValues();
                                    }
                                });
                                // The default is recomputed on every view creation, before the
                                // picker exists. This works because calculateDefaultGoal does not
                                // call bindValues, so the still-null picker is never touched.
                                this.calculateDefaultGoal();
                                this.calorieGoalPicker = new ValuePickerPresenter(o -> {
                                    // Whatever value the picker reports is stored as given, then
                                    // read back through roundToStep by bindValues.
                                    this.settings.setScaleValue(o);
                                    this.bindValues();
                                });
                                this.calorieGoalPicker.bind(this.layoutBinding.content);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // Reached when any required view is absent. The message carries the resource name of
            // the id that was being searched at that point.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final int roundToStep(float value) {
            int unitStepIntVal = (Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? 50 : 200);
            // Converts to the display unit by dividing by the factor, then snaps to the nearest
            // step. Example in kcal with factor 1: 1974.06 / 50 = 39.48, which rounds to 39 and
            // gives 1950.
            int calculatedCaloriesValueInt = Math.round(value / this.settings.getEnergyUnit().factor / unitStepIntVal) * unitStepIntVal;

            // Clamps to the picker's range: 50 to 10000 for kcal, 200 to 40000 otherwise. Anything
            // below the minimum, including zero or a negative, becomes the minimum.
            calculatedCaloriesValueInt = Math.min(Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? 10000 : 40000, Math.max(Unit.KILO_CALORIES.equals(this.settings.getEnergyUnit()) ? 50 : 200, calculatedCaloriesValueInt));
            return calculatedCaloriesValueInt;
        }


        /**
         * Each gender takes its display name from a Named provider; FEMALE uses WomanGenderName.
         */
        public enum Gender implements Named {
            MALE(new GenderMaleNameProvider()),
            FEMALE(new WomanGenderName());

            public final Named nameProvider;

            Gender(Named nameProvider) {
                this.nameProvider = nameProvider;
            }

            @Override
            public final String getName(Context context) {
                return nameProvider.getName(context);
            }
        }
    }

}
