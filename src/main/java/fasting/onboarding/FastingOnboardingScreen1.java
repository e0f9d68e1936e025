/*
 * Defines the first onboarding step, keyed SCREEN_1 and followed by SCREEN_2, which supplies a
 * content fragment and an optional navigation fragment. The content fragment inflates its layout
 * into a binding of six required text views and throws if any is absent. It then fills them with
 * emoji-prefixed benefit lines, a bulleted list of groups told to avoid fasting and a colon-ended
 * label. The navigation fragment keeps the last back and finish flags it was given and applies
 * them to its two buttons whenever a view exists, so the flags and the view may arrive in either
 * order.
 */
package fasting.onboarding;

import android.view.LayoutInflater;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.SixTextsBinding;

import app.html.EmojiText;


import app.listeners.AboutDebugNavClickListener;
import app.listeners.NavigationClickListener;

import app.model2.Emoji;

import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;

import java.util.regex.Pattern;

import onboarding.OnboardingScreen;

import app.util2.TextFormatUtils;

public final class FastingOnboardingScreen1 implements OnboardingStep {

    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_1;
    }

    @Override
    public final OnboardingScreen getNextKey() {
        return OnboardingScreen.SCREEN_2;
    }

    @Override
    public final Fragment createFragment() {
        return new FastingOnboardingScreen1Fragment();
    }

    @Override
    public final Fragment createOptionalFragment() {
        return new FastingOnboardingNavigationFragment();
    }

    /**
     * Shows the fixed text of the first screen; setupContent is empty because the text here reads
     * only string resources and no stored state.
     */
    public static class FastingOnboardingScreen1Fragment extends FastingOnboardingFragment {

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen1";
        }

        @Override
        public final void setupContent() {

        }

        @Override
        public final void onViewCreated(View rootView) {
            // The cast requires binding7 to hold the SixTextsBinding built by inflateBinding2, and
            // any other binding type throws ClassCastException. Each of the first four lines puts
            // an emoji before its text and goes through EmojiText.format.
            SixTextsBinding sixTexts = (SixTextsBinding) binding7;
            sixTexts.textFirst.setText(EmojiText.format(Emoji.CANDY + " " + getString(R.string.diabetes_prevention)));
            sixTexts.textSecond.setText(EmojiText.format(Emoji.RED_HEART + " " + getString(R.string.heart_health)));
            sixTexts.textThird.setText(EmojiText.format(Emoji.BRAIN + " " + getString(R.string.brain_health)));
            sixTexts.textFourth.setText(EmojiText.format(Emoji.OLD_MAN + " " + getString(R.string.longevity)));

            String avoidTitle = getString(R.string.avoid_intermittent_fasting);
            Pattern pattern = TextFormatUtils.tagPattern;
            // Because the expression starts with a String, each char after it is appended as text
            // rather than added as a number. Each bullet is followed by a no-break space so it
            // stays on the same line as its item. The result is the title plus five lines, one per
            // group.
            String textTagFifth = avoidTitle + '\n'
                    + '\u2022' + '\u00A0' + getString(R.string.underweight) + '\n'
                    + '\u2022' + '\u00A0' + getString(R.string.suffering_from_eating_disorder) + '\n'
                    + '\u2022' + '\u00A0' + getString(R.string.pregnant) + '\n'
                    + '\u2022' + '\u00A0' + getString(R.string.breastfeeding) + '\n'
                    + '\u2022' + '\u00A0' + getString(R.string.under_18_years);
            sixTexts.textFifth.setText(textTagFifth);

            // getString with a format argument inserts the studies label into the
            // string_with_colon format resource.
            String labelSixth = getResources().getString(R.string.string_with_colon, getString(R.string.studies_indicate_that));
            sixTexts.textSixth.setText(labelSixth);
        }

        @Override
        public final ViewBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_1, container, false);
            // missingId is set to each ID just before its lookup, so when a lookup returns null
            // the exception names that view; for example, with text_3 absent the message names
            // text_3. A binding is returned only when all six are found.
            int missingId = R.id.text_1;
            TextView textFirst = (TextView) ViewBindings.findChildViewById(view, R.id.text_1);
            if (textFirst != null) {
                missingId = R.id.text_2;
                TextView textSecond = (TextView) ViewBindings.findChildViewById(view, R.id.text_2);
                if (textSecond != null) {
                    missingId = R.id.text_3;
                    TextView textThird = (TextView) ViewBindings.findChildViewById(view, R.id.text_3);
                    if (textThird != null) {
                        missingId = R.id.text_4;
                        TextView textFourth = (TextView) ViewBindings.findChildViewById(view, R.id.text_4);
                        if (textFourth != null) {
                            missingId = R.id.text_avoid;
                            TextView textFifth = (TextView) ViewBindings.findChildViewById(view, R.id.text_avoid);
                            if (textFifth != null) {
                                missingId = R.id.text_studies;
                                TextView textSixth = (TextView) ViewBindings.findChildViewById(view, R.id.text_studies);
                                if (textSixth != null) {
                                    // The layout root must be a LinearLayout, otherwise this cast
                                    // throws.
                                    return new SixTextsBinding((LinearLayout) view, textFirst, textSecond, textThird,
                                            textFourth, textFifth, textSixth);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    /**
     * Holds the back and next buttons shown beside the onboarding content; their state is set
     * through updateNavigation.
     */
    public static class FastingOnboardingNavigationFragment extends OnboardingFragment {

        /**
         * Both flags start false, so until updateNavigation runs the back button is GONE and the
         * next button reads continue_text.
         */
        public boolean canGoBack;
        public boolean isLastStep;

        public FastingOnboardingNavigationFragment() {
            super(R.layout.fragment_fasting_onboarding_navigation);
        }

        @Override
        public final void onResume() {
            super.onResume();
            updateButtons();
        }

        @Override
        public final void updateNavigation(boolean canGoBack, boolean isLastStep) {
            // The flags are stored before the buttons are updated, so a call made before the view
            // exists is not lost. onViewCreated and onResume apply it later.
            this.canGoBack = canGoBack;
            this.isLastStep = isLastStep;
            updateButtons();
        }

        /**
         * getView is null before the view is created and after it is destroyed, so a call at those
         * times only leaves the stored flags for a later pass. Each button is looked up and
         * null-checked on its own.
         */
        public final void updateButtons() {
            View rootView = getView();
            if (rootView == null) {
                return;
            }

            // Setting back button visibility
            View backButtonView = rootView.findViewById(R.id.btn_back);
            if (backButtonView != null) {
                backButtonView.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
            }

            // Setting text for NEXT/FINISH button
            RectangleButton nextButton = rootView.findViewById(R.id.btn_next);
            if (nextButton != null) {
                // The last step shows the finish string instead of continue_text.
                nextButton.setText(getString(isLastStep ? R.string.finish : R.string.continue_text));
            }
        }

        @Override
        public final void onViewCreated(View rootView, Bundle savedInstanceState) {
            // Next and back clicks go to listener objects built with this fragment and a fixed
            // number each.
            rootView.findViewById(R.id.btn_next).setOnClickListener(new NavigationClickListener(6, this));
            rootView.findViewById(R.id.btn_back).setOnClickListener(new AboutDebugNavClickListener(7, this));

            // Applies any flags that updateNavigation stored before this view existed.
            updateButtons();
        }
    }
}
