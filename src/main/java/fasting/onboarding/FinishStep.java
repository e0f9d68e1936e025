/*
 * Defines the last onboarding screen, which maps SCREEN_7 to a FinishFragment and leads to FINISH.
 * The fragment's inflateBinding2 checks that nine views exist in the page layout and wraps them in
 * a LabelGridBinding. Each setupContent call saves the fasting plan through fastingManager. It
 * then fills the labels with the fast's length, its end time, the reminder and meal-muting notes
 * and three tips, and it hides each label whose condition does not hold.
 */
package fasting.onboarding;

import app.callbacks.SettingsCallback;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import ui.binding.LabelGridBinding;

import app.model2.Emoji;

import java.time.LocalDate;
import java.time.LocalTime;

import net.dordaren.R;

import onboarding.OnboardingScreen;

import app.html.EmojiText;

import app.util2.FastTimes;
import app.util2.TextFormatUtils;

public final class FinishStep implements OnboardingStep {
    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_7;
    }

    @Override
    public final Fragment createFragment() {
        return new FinishFragment();
    }

    @Override
    public final OnboardingScreen getNextKey() {
        return OnboardingScreen.FINISH;
    }

    public static class FinishFragment extends FastingOnboardingFragment<LabelGridBinding> {
        @Override
        public final LabelGridBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_7, container, false);
            // missingId moves forward before each lookup, so the exception names the first absent
            // view; with space_descriptions and both goal texts present but text_meal_reminders
            // absent, the message names text_meal_reminders.
            int missingId = R.id.space_descriptions;
            View spaceDescriptions = ViewBindings.findChildViewById(view, R.id.space_descriptions);
            if (spaceDescriptions != null) {
                missingId = R.id.text_goal_1;
                TextView textGoal1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_goal_1);
                if (textGoal1 != null) {
                    missingId = R.id.text_goal_2;
                    TextView textGoal2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_goal_2);
                    if (textGoal2 != null) {
                        missingId = R.id.text_meal_reminders;
                        TextView textMealReminders = (TextView) ViewBindings.findChildViewById(view, R.id.text_meal_reminders);
                        if (textMealReminders != null) {
                            missingId = R.id.text_next_fast;
                            TextView textNextFast = (TextView) ViewBindings.findChildViewById(view, R.id.text_next_fast);
                            if (textNextFast != null) {
                                missingId = R.id.text_reminders;
                                TextView textReminders = (TextView) ViewBindings.findChildViewById(view, R.id.text_reminders);
                                if (textReminders != null) {
                                    missingId = R.id.text_tip_1;
                                    TextView textTip1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_tip_1);
                                    if (textTip1 != null) {
                                        missingId = R.id.text_tip_2;
                                        TextView textTip2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_tip_2);
                                        if (textTip2 != null) {
                                            missingId = R.id.text_tip_3;
                                            TextView textTip3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_tip_3);
                                            if (textTip3 != null) {
                                                // The nine views are passed in the same order in
                                                // which they were checked.
                                                return new LabelGridBinding((LinearLayout) view, spaceDescriptions, textGoal1, textGoal2,
                                                        textMealReminders, textNextFast, textReminders, textTip1, textTip2, textTip3);
                                            }
                                        }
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
        public final void setupContent() {
            // A non-breaking space keeps each tip's emoji on the same line as its first word.
            Character noBreakChar = '\u00a0';
            // This runs on every setupContent call, including each onResume and refresh. The
            // callback shows when the next fast of the plan starts.
            fastingManager.saveFastingPlan(new SettingsCallback(3, this));

            Context context = requireContext();
            // goalHours serves as both the plural quantity and the format argument, so 16 selects
            // the plural form for 16 and formats the number into it; the result is put in bold
            // inside your_fasting_will_last, which Html.fromHtml then renders.
            int goalHours = fastingManager.getGoalHours();
            LocalTime defaultTime = FastTimes.DEFAULT_START_TIME;
            binding7.label1.setText(Html.fromHtml(context.getString(R.string.your_fasting_will_last, TextFormatUtils.wrapInBold(context.getResources().getQuantityString(R.plurals.hours, goalHours, goalHours)))));
            // The end text comes from the goal hours, today's date and the stored start time;
            // TextUtils.isEmpty treats null and empty alike, and either case hides label2 instead
            // of showing a blank line.
            String endText = FastTimes.getFastEndText(requireContext(), fastingManager.getGoalHours(), LocalDate.now(), fastingManager.getStartTime());
            if (!TextUtils.isEmpty(endText)) {
                binding7.label2.setText(Html.fromHtml(endText));
                binding7.label2.setVisibility(View.VISIBLE);
            } else {
                binding7.label2.setVisibility(View.GONE);
            }
            // label5 holds the fasting reminders note and appears only while reminders are
            // enabled; GONE also removes its space.
            if (fastingManager.isRemindersEnabled()) {
                binding7.label5.setText(getString(R.string.you_will_receive_fasting_reminders));
                binding7.label5.setVisibility(View.VISIBLE);
            } else {
                binding7.label5.setVisibility(View.GONE);
            }

            // label3 holds the muted meal reminders note and is shown only while meal reminders
            // are muted.
            if (fastingManager.isMealRemindersMuted()) {
                binding7.label3.setText(getString(R.string.meal_reminders_muted_during_fasting));
                binding7.label3.setVisibility(View.VISIBLE);
            } else {
                binding7.label3.setVisibility(View.GONE);
            }

            // The divider shows when at least one note is visible: reminders off with meals muted
            // leaves label3 visible and the divider shown, while both settings off hide it.
            binding7.divider.setVisibility(binding7.label5.getVisibility() == View.VISIBLE || binding7.label3.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            // The three tips are fixed texts, set again on each call like the rest.
            binding7.label6.setText(EmojiText.format(Emoji.SPLASHING_SWEAT.toString() + noBreakChar + getString(R.string.stay_hydrated_at_all_times)));
            binding7.label7.setText(EmojiText.format(Emoji.DONUT.toString() + noBreakChar + getString(R.string.avoid_sugary_foods)));
            binding7.label8.setText(EmojiText.format(Emoji.AVOCADO.toString() + noBreakChar + getString(R.string.get_nutritious_meal_after_fast)));
        }

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen7";
        }
    }
}
