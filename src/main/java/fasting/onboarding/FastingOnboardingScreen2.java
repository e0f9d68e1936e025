/*
 * Defines the second onboarding step, keyed SCREEN_2 and followed by SCREEN_3, whose fragment
 * inflates a layout with two required text views and fills them with fixed explanatory text.
 */
package fasting.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.TwoTextsBinding;

import app.html.EmojiText;


import app.model2.Emoji;

import net.dordaren.R;

import onboarding.OnboardingScreen;

public final class FastingOnboardingScreen2 implements OnboardingStep {

    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_2;
    }

    @Override
    public final OnboardingScreen getNextKey() {
        return OnboardingScreen.SCREEN_3;
    }

    @Override
    public final Fragment createFragment() {
        return new FastingOnboardingScreen2Fragment();
    }

    public static class FastingOnboardingScreen2Fragment extends FastingOnboardingFragment {

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen2";
        }

        @Override
        public final void setupContent() {

        }

        @Override
        public final void onViewCreated(View rootView) {
            // The four parts are joined with single spaces, with the sleeping-face emoji between
            // the first two. Only this first text passes through EmojiText.format; the second is
            // set as plain text.
            String labelFirst = getString(R.string.the_most_natural_intermittent_fast) + " "
                    + Emoji.SLEEPING_FACE + " "
                    + getString(R.string.stop_eating_after_dinner) + " "
                    + getString(R.string.fasts_mainly_differ_in_their_length);
            ((TwoTextsBinding) binding7).textFirst.setText(EmojiText.format(labelFirst));

            String labelSecond = getString(R.string.the_length_of_fast_depend);
            ((TwoTextsBinding) binding7).textSecond.setText(labelSecond);
        }

        @Override
        public final ViewBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_2, container, false);
            // missingId follows the lookup in progress, so the exception names whichever of text_1
            // or text_2 was absent first.
            int missingId = R.id.text_1;
            TextView textFirst = (TextView) ViewBindings.findChildViewById(view, R.id.text_1);
            if (textFirst != null) {
                missingId = R.id.text_2;
                TextView textSecond = (TextView) ViewBindings.findChildViewById(view, R.id.text_2);
                if (textSecond != null) {
                    // The root view must be a LinearLayout; the binding keeps it together with
                    // both text views.
                    return new TwoTextsBinding((LinearLayout) view, textFirst, textSecond);
                }
            }
            // Reached only when a lookup returned null; getResourceName gives the full resource
            // name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
