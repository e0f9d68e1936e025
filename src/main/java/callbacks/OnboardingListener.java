package callbacks;

/**
 * The onboarding host (OnboardingActivity) as its step fragments see it: they move the flow on or
 * back, and ask for the step count to be redrawn when a choice changes the number of steps.
 */
public interface OnboardingListener {
    /** Shows the next step, or finishes the onboarding after the last one. */
    void next();

    /** Returns to the previous step, or leaves the screen from the first one. */
    void popStepOrFinish();

    /** Recounts the steps shown by the page indicator. */
    void refreshStepCount();
}
