package app.onboarding;

import af.t_2;
import af.u_2;
import af.v_2;
import af.w_2;

import app.store.CoffeeCupsItem;
import app.store.EatHealthyItem;
import app.store.NoOvereatingItem;
import app.store.SlowDownItem;

import anonymization.Supplier;

public enum OnboardingStep {
    START_TODAY(new t_2(7)),
    PRIVACY_POLICY(new u_2(6)),
    MOTIVATION(new v_2(5)),
    GOALS(new w_2(5)),
    TRACK_WEIGHT(new EatHealthyItem(5)),
    CURRENT_WEIGHT(new NoOvereatingItem(3)),
    TARGET_WEIGHT(new CoffeeCupsItem(5)),
    CALORIE_GOAL(new SlowDownItem(5)),
    /**
     * FINISH has no page, so its pageFactory is null and must be checked before use.
     */
    FINISH(null);
    
    /**
     * Each step supplies its page through this factory.
     */
    public final Supplier<OnboardingPage> pageFactory;

    OnboardingStep(Supplier<OnboardingPage> supplier) {
        this.pageFactory = supplier;
    }
}
