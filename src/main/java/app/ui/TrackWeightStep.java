/*
 * Defines the onboarding step where the user chooses whether to track weight, plus its page
 * fragment. TrackWeightFragment puts click listeners on two cards and a text view. The
 * ActionClickListener and OnboardingClickListener ones store false or null as the filter's enabled
 * value and then advance. getNextStep later reads that value to choose between CURRENT_WEIGHT and
 * CALORIE_GOAL. onResume reads binding2, which onViewCreated creates, and draws a thick stroke on
 * the card matching the stored value.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import callbacks.TrackWeightListener;
import app.core2.SettingsState;
import app.di2.Modules;
import app.model2.Emoji;
import net.dordaren.R;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;
import app.util2.ThemeColors;

import com.google.android.material.card.MaterialCardView;

import ui.binding.TwoCardBinding;

public final class TrackWeightStep extends OnboardingPage {

    @Override
    public final Fragment createFragment() {
        return new TrackWeightFragment();
    }

    @Override
    public final String getTitle() {
        // A fixed string returned as is, not a resource lookup.
        return "onboarding_step_track_weight_finished";
    }

    @Override
    public final OnboardingStep getPreviousStep() {
        return OnboardingStep.TRACK_WEIGHT;
    }

    @Override
    public final OnboardingStep getNextStep() {
        SettingsState settings = Modules.get(SettingsState.class);
        // Any non-null enabled, true or false, leads to CURRENT_WEIGHT. null, as stored by
        // OnboardingClickListener kind 0, leads to CALORIE_GOAL.
        return settings.getFilter().enabled != null
                ? OnboardingStep.CURRENT_WEIGHT
                : OnboardingStep.CALORIE_GOAL;
    }

    @Override
    public final Fragment createSecondaryFragment() {
        return null;
    }

    public static class TrackWeightFragment extends OnboardingFragment {
        /**
         * binding2 is created in onViewCreated and stays null before that. callbacks2 is set only
         * when the host implements TrackWeightListener, and it is cleared on detach.
         */
        public TwoCardBinding binding2;
        public TrackWeightListener callbacks2;

        public TrackWeightFragment() {
            super(R.layout.fragment_onboarding_6_track_weight);
        }

        @Override
        public final void onAttach(Context context) {
            // super.onAttach runs first so the base class's callbacks and settings are set before
            // callbacks2.
            super.onAttach(context);
            if (context instanceof TrackWeightListener) {
                this.callbacks2 = (TrackWeightListener) context;
            }
        }

        @Override
        public final void onDetach() {
            super.onDetach();
            callbacks2 = null;
        }

        @Override
        public final int getImageResId() {
            return R.drawable.img_store_weight_rectangle;
        }

        @Override
        public final CharSequence getTitle() {
            return getString(R.string.track_weight) + " " + Emoji.SCALES;
        }

        @Override
        public final void onViewCreated(View contentView) {
            // Child 0 of the content frame is the root of this page's layout. It must be a
            // LinearLayout for the binding cast below.
            FrameLayout parent = contentView.findViewById(R.id.content);
            contentView = parent.getChildAt(0);

            // Every required view must be present; otherwise the missing one is reported.
            int id = R.id.button_dont_track;
            TextView dontTrack = (TextView) ViewBindings.findChildViewById(contentView, R.id.button_dont_track);
            if (dontTrack != null) {
                id = R.id.card_gain_weight;
                MaterialCardView gainCard = (MaterialCardView) ViewBindings.findChildViewById(contentView, R.id.card_gain_weight);
                if (gainCard != null) {
                    id = R.id.card_lose_weight;
                    MaterialCardView loseCard = (MaterialCardView) ViewBindings.findChildViewById(contentView, R.id.card_lose_weight);
                    if (loseCard != null) {
                        id = R.id.text_description_top;
                        // text_description_top must exist but is not kept in the binding.
                        if (ViewBindings.findChildViewById(contentView, R.id.text_description_top) != null) {
                            binding2 = new TwoCardBinding((LinearLayout) contentView, dontTrack, gainCard, loseCard);
                            // Each view gets its own listener class, all with kind 0. The
                            // ActionClickListener stores enabled false and the
                            // OnboardingClickListener stores null before advancing.
                            binding2.card1.setOnClickListener(new ActionClickListener(0, this));
                            binding2.card2.setOnClickListener(new OptionClickListener(0, this));
                            binding2.title.setOnClickListener(new OnboardingClickListener(0, this));

                            // Both cards take the current theme color here. onResume sets the
                            // stroke width, which decides whether that color is visible.
                            binding2.card2.setStrokeColor(getContext().getColor(ThemeColors.current().colorRes));
                            binding2.card1.setStrokeColor(getContext().getColor(ThemeColors.current().colorRes));
                            return;
                        }
                    }
                }
            }
            String resourceName = contentView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onResume() {
            super.onResume();

            // enabled can be true, false or null, and Boolean.equals compares without unboxing a
            // null. TRUE gives card2 the double stroke width, FALSE gives it to card1, and null
            // leaves both at 0. For example, with FALSE card1 gets stroke_width_double pixels and
            // card2 gets 0.
            Boolean filter = settings.getFilter().enabled;
            binding2.card2.setStrokeWidth(Boolean.TRUE.equals(filter)
                    ? requireContext().getResources().getDimensionPixelSize(R.dimen.stroke_width_double)
                    : 0);
            binding2.card1.setStrokeWidth(Boolean.FALSE.equals(filter)
                    ? requireContext().getResources().getDimensionPixelSize(R.dimen.stroke_width_double)
                    : 0);
        }

        @Override
        public final String getScreenName() {
            return "OnboardingFragment6TrackWeight";
        }
    }
}
