/*
 * Defines the fifth onboarding step, keyed SCREEN_5 and followed by SCREEN_6, where the user sets
 * the time a fast starts. A TimePickerAdapter made on attach is bound to the picker view in
 * onViewCreated. setupContent moves the picker to the manager's start time, fills a title with the
 * goal length and fills a subtitle with the end of the fast.
 */
package fasting.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.TimePickerBinding;
import ui.binding.TimePickerRowBinding;

import app.callbacks2.CallbackDispatcher;

import app.ui4.TimePickerAdapter;


import java.time.LocalDate;
import java.time.LocalTime;

import net.dordaren.R;

import onboarding.OnboardingScreen;

import app.util2.FastTimes;
import app.util2.TextFormatUtils;

public final class FastingOnboardingScreen5 implements OnboardingStep {

    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_5;
    }

    @Override
    public final OnboardingScreen getNextKey() {
        return OnboardingScreen.SCREEN_6;
    }

    @Override
    public final Fragment createFragment() {
        return new FastingOnboardingScreen5Fragment();
    }

    public static class FastingOnboardingScreen5Fragment extends FastingOnboardingFragment {

        /**
         * Created in onAttach; its events go to a CallbackDispatcher built with this fragment.
         */
        public TimePickerAdapter timeController;

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);

            // Created on attach so it exists before onViewCreated binds it to the picker view.
            timeController = new TimePickerAdapter(new CallbackDispatcher(6, this));
        }

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen5";
        }

        @Override
        public final void setupContent() {
            LocalTime timeFromFastingManager = fastingManager.getStartTime();
            // The picker is updated only when its selected time differs from the stored one, and
            // the new value carries the device's 24-hour setting.
            if (! timeFromFastingManager.equals(timeController.selectedTime())) {
                timeController.updateView(new TimePickerAdapter.TimeValue(timeFromFastingManager, DateFormat.is24HourFormat(getContext())));
            }

            TimePickerRowBinding rowBinding = (TimePickerRowBinding) binding7;
            Context context = requireContext();
            int fastingHours = fastingManager.getGoalHours();
            LocalTime baseTime = FastTimes.DEFAULT_START_TIME;
            Resources resources = context.getResources();
            // For a goal of 16 hours, the hours plural for 16 is formatted with 16, wrapped in
            // bold, placed into your_fasting_will_last and parsed as HTML.
            rowBinding.titleText.setText(Html.fromHtml(context.getString(R.string.your_fasting_will_last,
                    TextFormatUtils.wrapInBold(resources.getQuantityString(R.plurals.hours, fastingHours, fastingHours)))));

            // The end text is built from the goal hours, today's date and the stored start time.
            // TextUtils.isEmpty treats null and an empty string alike, and either one hides the
            // subtitle with GONE.
            String goalText = FastTimes.getFastEndText(requireContext(), fastingManager.getGoalHours(), LocalDate.now(), timeFromFastingManager);
            if (!TextUtils.isEmpty(goalText)) {
                rowBinding.subtitleText.setText(Html.fromHtml(goalText));
                rowBinding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                rowBinding.subtitleText.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onViewCreated(View rootView) {
            // Requires binding7 to be the TimePickerRowBinding from inflateBinding2; the cast
            // throws otherwise.
            timeController.bind(((TimePickerRowBinding) binding7).timePicker);
        }

        @Override
        public final ViewBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_5, container, false);
            // missingId tracks the lookup in progress, so the message names the first absent view
            // among layout_picker, text_goal_1 and text_goal_2.
            int missingId = R.id.layout_picker;
            View pickerView = ViewBindings.findChildViewById(view, R.id.layout_picker);
            if (pickerView != null) {
                // The picker include is bound as soon as it is found, before the two text views
                // are checked.
                TimePickerBinding timePicker = TimePickerBinding.bind(pickerView);
                missingId = R.id.text_goal_1;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.text_goal_1);
                if (titleText != null) {
                    missingId = R.id.text_goal_2;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.text_goal_2);
                    if (subtitleText != null) {
                        return new TimePickerRowBinding((LinearLayout) view, timePicker, titleText, subtitleText);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
