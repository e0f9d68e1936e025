/*
 * Defines onboarding screen six, whose fragment shows a fasting days card and two switch rows, one
 * for fasting reminders and one for muting meal reminders. The step maps SCREEN_6 to a new
 * FastingRemindersFragment and names SCREEN_7 as the next screen. In the fragment, onAttach builds
 * an EmptySection presenter and two CheckedBinder rows whose callbacks flip settings on the
 * inherited fastingManager. inflateBinding2 checks the layout and builds a DualRowBinding, and
 * onViewCreated points the presenter at the card and attaches the rows to their views.
 * setupContent then reloads every shown value from fastingManager.
 */
package fasting.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ui.binding.CardCircleButtonBinding;
import ui.binding.DualRowBinding;
import ui.binding.SwitchCardBinding;

import app.model2.Emoji;

import graphics.DrawableLoader;

import app.listeners.CaloriesGoalClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.OnboardingCallback;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

import onboarding.OnboardingScreen;

import app.ui4.CheckedBinder;
import app.ui4.EmptySection;

import app.html.EmojiText;

import app.util2.ThemeColors;

public final class FastingRemindersStep implements OnboardingStep {
    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_6;
    }

    @Override
    public final Fragment createFragment() {
        return new FastingRemindersFragment();
    }

    @Override
    public final OnboardingScreen getNextKey() {
        // FinishStep uses SCREEN_7 as its own key, so the flow moves on to that summary page.
        return OnboardingScreen.SCREEN_7;
    }

    public static class FastingRemindersFragment extends FastingOnboardingFragment<DualRowBinding> {
        /**
         * Drives the fasting days header card; its binding field is filled in onViewCreated, and
         * setupContent reads presenter.binding, so onViewCreated must have run before it.
         */
        public EmptySection presenter;
        public CheckedBinder reminderRow;
        public CheckedBinder mealReminderRow;

        @Override
        public final void onAttach(@NonNull Context context) {
            super.onAttach(context);

            // onAttach runs before the fragment's views are created, so the presenter and both
            // rows exist before onViewCreated and setupContent use them.
            OnboardingCallback callback = new OnboardingCallback(this);
            presenter = new EmptySection();
            presenter.emptyListener = callback;
            // The checked argument is not used: each click writes the inverse of the stored value,
            // so with reminders currently on, the call is setRemindersEnabled("onboarding",
            // false).
            reminderRow = new CheckedBinder(checked -> fastingManager.setRemindersEnabled("onboarding", !fastingManager.isRemindersEnabled()));
            // This toggles the same way: if meal reminders are muted now, the click passes false
            // to setMealRemindersMuted.
            mealReminderRow = new CheckedBinder(checked -> fastingManager.setMealRemindersMuted(!fastingManager.isMealRemindersMuted()));
        }

        @Override
        public final DualRowBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_6, container, false);
            // missingId names an absent view of the page itself, and missingChildId names an
            // absent view inside the fasting days card; each is moved forward before its lookup,
            // so the message names the first view not found.
            int missingId = R.id.layout_fasting_days;
            View fastingDaysView = ViewBindings.findChildViewById(view, R.id.layout_fasting_days);
            // Leaving this labeled block with break skips the card-level throw, so a missing
            // page-level view is reported through missingId by the throw after the block.
            missing: {
                if (fastingDaysView != null) {
                    // Views inside the fasting days card are looked up in the card itself
                    int missingChildId = R.id.btn_edit;
                    CircleButton btnEdit = (CircleButton) ViewBindings.findChildViewById(fastingDaysView, R.id.btn_edit);
                    if (btnEdit != null) {
                        missingChildId = R.id.layout_bottom;
                        RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(fastingDaysView, R.id.layout_bottom);
                        if (layoutBottom != null) {
                            missingChildId = R.id.layout_texts_reminders;
                            if ((LinearLayout) ViewBindings.findChildViewById(fastingDaysView, R.id.layout_texts_reminders) != null) {
                                missingChildId = R.id.text_days;
                                TextView textDays = (TextView) ViewBindings.findChildViewById(fastingDaysView, R.id.text_days);
                                if (textDays != null) {
                                    missingChildId = R.id.text_name;
                                    TextView textName = (TextView) ViewBindings.findChildViewById(fastingDaysView, R.id.text_name);
                                    if (textName != null) {
                                        missingChildId = R.id.text_reminder;
                                        if ((TextView) ViewBindings.findChildViewById(fastingDaysView, R.id.text_reminder) != null) {
                                            CardCircleButtonBinding cardBinding = new CardCircleButtonBinding((MaterialCardView) fastingDaysView, btnEdit, layoutBottom, textDays, textName);
                                            // All card children exist at this point, so the checks
                                            // move back to the page's own views.
                                            missingId = R.id.layout_mute_reminders;
                                            View muteRemindersView = ViewBindings.findChildViewById(view, R.id.layout_mute_reminders);
                                            if (muteRemindersView != null) {
                                                SwitchCardBinding muteRemindersBinding = SwitchCardBinding.bind(muteRemindersView);
                                                View remindersView = ViewBindings.findChildViewById(view, R.id.layout_reminders);
                                                if (remindersView != null) {
                                                    SwitchCardBinding remindersBinding = SwitchCardBinding.bind(remindersView);
                                                    // Argument order decides which SwitchCardBinding
                                                    // becomes firstRow and secondRow, and onViewCreated
                                                    // relies on that mapping.
                                                    return new DualRowBinding((LinearLayout) view, cardBinding, muteRemindersBinding, remindersBinding);
                                                }
                                                // Reached only when layout_mute_reminders exists but
                                                // layout_reminders does not.
                                                missingId = R.id.layout_reminders;
                                            }
                                            break missing;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a card child is missing; the name is taken from the card's
                    // resources, so an absent text_days gives a message naming text_days.
                    String resourceName = fastingDaysView.getResources().getResourceName(missingChildId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onViewCreated(View view) {
            // headerRow is the CardCircleButtonBinding built in inflateBinding2; later code
            // reaches the card's views through presenter.binding, cast back to
            // CardCircleButtonBinding.
            CardCircleButtonBinding cardBinding = binding7.headerRow;
            presenter.binding = cardBinding;
            cardBinding.textName.setText(EmojiText.format(Emoji.FORK_AND_KNIFE_WITH_PLATE + " " + presenter.getString(R.string.fasting_days)));
            TextView daysView = ((CardCircleButtonBinding) presenter.binding).textDays;
            ThemeColors colors = ThemeColors.current();
            daysView.setTextColor(presenter.getContext().getColor(colors.colorRes));
            ((CardCircleButtonBinding) presenter.binding).textDays.setVisibility(View.INVISIBLE);
            presenter.binding.layout
                    .setBackground(DrawableLoader.getDrawable(R.drawable.ripple_rectangle_with_bottom_corners_normal, presenter.getContext()));
            // The whole card layout and its edit button get separate click listeners, both acting
            // through the presenter.
            presenter.binding.layout.setOnClickListener(new SettingsClickListener(2, presenter));
            presenter.binding.btnEdit.setOnClickListener(new CaloriesGoalClickListener(1, presenter));

            // reminderRow, which toggles fasting reminders, goes on secondRow, and
            // mealReminderRow, which toggles meal-reminder muting, goes on firstRow.
            reminderRow.bindView(binding7.secondRow);
            mealReminderRow.bindView(binding7.firstRow);
        }

        @Override
        public final void setupContent() {
            // setupContent runs on every onResume and every onRefresh, so all values are re-read
            // from fastingManager each time.
            String daysSummary = fastingManager.getDaysSummary(getContext());
            // textDays is made visible and filled after setData, so whatever setData does to the
            // card, textDays ends up visible and showing the summary.
            presenter.setData(new EmptySection.EmptyModel());
            ((CardCircleButtonBinding) presenter.binding).textDays.setVisibility(View.VISIBLE);
            ((CardCircleButtonBinding) presenter.binding).textDays.setText(daysSummary);

            // The row's checked state is the stored setting, so after a toggle the next
            // setupContent shows the new value.
            reminderRow.bindData(new CheckedBinder.CheckModel(Emoji.BELL, getString(R.string.fasting_reminders), getString(R.string.get_notified_about_fast), fastingManager.isRemindersEnabled()));

            mealReminderRow.bindData(new CheckedBinder.CheckModel(Emoji.STEAMING_BOWL, getString(R.string.mute_meal_reminders), getString(R.string.meal_reminders_muted_during_fasting), fastingManager.isMealRemindersMuted()));
        }

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen6";
        }
    }
}
