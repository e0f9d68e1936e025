package onboarding;

import fasting.onboarding.FastingOnboardingScreen1;
import fasting.onboarding.FastingOnboardingScreen2;
import fasting.onboarding.FastingOnboardingScreen3;
import fasting.onboarding.FastingOnboardingScreen4;
import fasting.onboarding.FastingOnboardingScreen5;
import fasting.onboarding.FastingRemindersStep;
import fasting.onboarding.FinishStep;
import fasting.onboarding.OnboardingStep;

/**
 * The screens of the fasting onboarding, in order. Each one makes its step; FINISH is the end of
 * the onboarding and has none. The name is saved with the activity state and used as the
 * fragment tag.
 */
public enum OnboardingScreen {
    SCREEN_1(FastingOnboardingScreen1::new),
    SCREEN_2(FastingOnboardingScreen2::new),
    SCREEN_3(FastingOnboardingScreen3::new),
    SCREEN_4(FastingOnboardingScreen4::new),
    SCREEN_5(FastingOnboardingScreen5::new),
    SCREEN_6(FastingRemindersStep::new),
    SCREEN_7(FinishStep::new),
    FINISH(null);

    public final StepFactory stepFactory;

    OnboardingScreen(StepFactory stepFactory) {
        this.stepFactory = stepFactory;
    }

    /** Makes a new step of a screen. */
    public interface StepFactory {
        OnboardingStep create();
    }
}
