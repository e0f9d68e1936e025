/*
 * Defines an onboarding step by its screen key, its fragment, an optional fragment defaulting to
 * null, and its next key.
 */
package fasting.onboarding;

import androidx.fragment.app.Fragment;

import onboarding.OnboardingScreen;

public interface OnboardingStep {
    OnboardingScreen getKey();

    Fragment createFragment();

    default Fragment createOptionalFragment() {
        return null;
    }

    OnboardingScreen getNextKey();
}
