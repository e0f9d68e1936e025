/*
 * Base for an onboarding page: it gives its neighboring steps and title, builds main and secondary
 * fragments, and by default supplies no fragment arguments.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class OnboardingPage
{
    public abstract OnboardingStep getNextStep();

    public abstract OnboardingStep getPreviousStep();

    public abstract String getTitle();

    public abstract Fragment createFragment();

    public Bundle getFragmentArgs() {
        return null;
    }

    public abstract Fragment createSecondaryFragment();
}
