/*
 * Onboarding page for the privacy policy step, linking PRIVACY_POLICY as the previous step and
 * MOTIVATION as the next. It supplies a content fragment, a navigation fragment, and fragment
 * arguments that report ad ID consent. The content fragment wires its learn-more text to open a
 * link. The navigation fragment wires the not-now and allow buttons to click dispatchers that move
 * the flow on.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core2.ScreenView;
import app.di2.Modules;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;

import net.dordaren.R;

public final class PrivacyPolicyOnboardingStep extends OnboardingPage {

    @Override
    public final OnboardingStep getPreviousStep() {
        return OnboardingStep.PRIVACY_POLICY;
    }

    @Override
    public final OnboardingStep getNextStep() {
        return OnboardingStep.MOTIVATION;
    }

    @Override
    public final String getTitle() {
        return "onboarding_step_privacy_policy_finished";
    }

    @Override
    public final Fragment createFragment() {
        return new PrivacyPolicyFragment();
    }

    @Override
    public final Fragment createSecondaryFragment() {
        return new PrivacyPolicyNavigationFragment();
    }

    @Override
    public final Bundle getFragmentArgs() {
        // Consent is read when the arguments are built, so it reflects the ScreenView module's
        // state at that moment.
        boolean isAdTrackingEnabled = Modules.get(ScreenView.class).isReady();
        Bundle args = new Bundle();
        // Only two values are ever stored under "value": granted when the module is ready, denied
        // otherwise.
        args.putString("value", isAdTrackingEnabled ? "ad_id_consent_granted": "ad_id_consent_denied");
        return args;
    }


    public static class PrivacyPolicyFragment extends OnboardingFragment {

        public PrivacyPolicyFragment() {
            super(R.layout.fragment_onboarding_2_privacy_policy_content);
        }

        @Override
        public final String getScreenName() {
            return "OnboardingFragment2PrivacyPolicy";
        }

        @Override
        public final void onViewCreated(View inflaterView) {
            // GoalActionClickListener code 0 opens link number 2 with this fragment's context.
            inflaterView.findViewById(R.id.text_learn_more).setOnClickListener(new GoalActionClickListener(0, this));
        }

        @Override
        public final int getImageResId() {
            return R.drawable.img_welcome_header_2;
        }

        @Override
        public final CharSequence getTitle() {
            return this.getString(R.string.onboarding_privacy_policy_screen_title);
        }

    }

    public static class PrivacyPolicyNavigationFragment extends BaseListenerFragment {

        public PrivacyPolicyNavigationFragment() {
            super(R.layout.fragment_onboarding_2_privacy_policy_navigation);
        }

        @Override
        public final void onViewCreated(View inflaterView, Bundle savedInstanceState) {
            // OnboardingNavClickListener code 0 sets loading to false on this fragment's service,
            // then calls next.
            inflaterView.findViewById(R.id.button_not_now).setOnClickListener(new OnboardingNavClickListener(0, this));
            inflaterView.findViewById(R.id.button_allow).setOnClickListener(new ActionClickListener2(0, this));
        }
    }

}
