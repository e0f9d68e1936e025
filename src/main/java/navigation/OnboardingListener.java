package navigation;

/**
 * The fasting onboarding host (FastingOnboardingActivity) as its pages see it.
 */
public interface OnboardingListener {
    /** Shows the next page, or ends the onboarding after the last one. */
    void goNext();

    /** Shows the previous page, or leaves the onboarding from the first one. */
    void goBack();
}
