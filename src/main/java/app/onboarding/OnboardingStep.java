/*
 * Lists the onboarding steps, each holding a Supplier that creates its OnboardingPage.
 */
package app.onboarding;

import app.store.CoffeeCupsItem;
import app.store.EatHealthyItem;
import app.store.NoOvereatingItem;
import app.store.SlowDownItem;
import app.ui.GoalsOnboardingStep;
import app.ui.MotivationOnboardingStep;
import app.ui.PrivacyPolicyOnboardingStep;
import app.ui.WelcomeOnboardingStep;

import anonymization.Supplier;

public enum OnboardingStep {
    START_TODAY(WelcomeOnboardingStep::new),
    PRIVACY_POLICY(PrivacyPolicyOnboardingStep::new),
    MOTIVATION(MotivationOnboardingStep::new),
    GOALS(GoalsOnboardingStep::new),
    /**
     * These four steps use Supplier instances built with an int argument instead of constructor
     * references.
     */
    TRACK_WEIGHT(new EatHealthyItem(1)),
    CURRENT_WEIGHT(new NoOvereatingItem(1)),
    TARGET_WEIGHT(new CoffeeCupsItem(5)),
    CALORIE_GOAL(new SlowDownItem(2)),
    /**
     * FINISH has a null pageFactory, so code that reads it must handle null.
     */
    FINISH(null);
    
    public final Supplier<OnboardingPage> pageFactory;

    OnboardingStep(Supplier<OnboardingPage> supplier) {
        this.pageFactory = supplier;
    }
}
