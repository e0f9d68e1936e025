package model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model2.Emoji;
import app.store.ItemSource;
import app.store.PredefinedGoal;
import net.dordaren.R;

/**
 * The answers to the onboarding's "What do you want to achieve" question. Each one brings the goals
 * it suggests: its primary goals fill the suggested goals (at most four in all), and every primary
 * and secondary goal not picked there is offered among the other popular picks. The id is what the
 * onboardingMotivations setting stores, so it must stay unique and unchanged.
 */
public enum Motivation {
    WEIGHT(1, R.string.lose_weight, Emoji.SCALES,
            Arrays.asList(PredefinedGoal.TRACK_WEIGHT, PredefinedGoal.NO_OVEREATING, PredefinedGoal.LIMIT_FAST_FOOD),
            Arrays.asList(PredefinedGoal.SLOW_DOWN, PredefinedGoal.DONT_GET_HUNGRY, PredefinedGoal.LIMIT_SUGAR)),
    EAT_HEALTHY(2, R.string.eat_healthy, Emoji.RED_APPLE,
            Arrays.asList(PredefinedGoal.EAT_HEALTHY, PredefinedGoal.EAT_HOMEMADE_FOOD),
            Arrays.asList(PredefinedGoal.LOW_CARB_DAY, PredefinedGoal.LIMIT_SUGAR, PredefinedGoal.LIMIT_FAST_FOOD)),
    WATER(3, R.string.stay_hydrated, Emoji.PORTABLE_WATER,
            Collections.singletonList(PredefinedGoal.DRINK_WATER),
            Collections.singletonList(PredefinedGoal.LESS_LIQUOR)),
    EXERCISE(4, R.string.start_excercising, Emoji.FLEXED_BICEPS,
            Arrays.asList(PredefinedGoal.START_EXERCISING, PredefinedGoal.BE_ACTIVE),
            Collections.singletonList(PredefinedGoal.TRACK_WEIGHT)),
    LIMIT_HARMFUL_FOODS(5, R.string.get_healthy_by_limiting_harmful_foods, Emoji.NO_ENTRY_SIGN,
            Arrays.asList(PredefinedGoal.LIMIT_SUGAR, PredefinedGoal.LESS_LIQUOR, PredefinedGoal.AVOID_ALLERGENS),
            Arrays.asList(PredefinedGoal.REMEMBER_MEDICINE, PredefinedGoal.LIMIT_FAST_FOOD)),
    CUT_EXPENSES(6, R.string.object_cut_expenses, Emoji.MONEY_BAG,
            Arrays.asList(PredefinedGoal.CUT_EXPENSES, PredefinedGoal.EAT_HOMEMADE_FOOD),
            Collections.singletonList(PredefinedGoal.EAT_WITH_FAMILY)),
    /** Suggests nothing of its own; chosen alone, the onboarding falls back to weight and water. */
    OTHER(0, R.string.motivation_other, Emoji.THINKING,
            Collections.emptyList(),
            Arrays.asList(PredefinedGoal.EAT_HEALTHY, PredefinedGoal.EAT_WITH_FAMILY)),
    ;

    public final int id;
    public final int labelResId;
    public final Emoji emoji;
    public final List<ItemSource> primaryItems;
    public final List<ItemSource> secondaryItems;

    Motivation(int id, int labelResId, Emoji emoji, List<? extends ItemSource> primaryItems,
               List<? extends ItemSource> secondaryItems) {
        this.id = id;
        this.labelResId = labelResId;
        this.emoji = emoji;
        this.primaryItems = Collections.unmodifiableList(primaryItems);
        this.secondaryItems = Collections.unmodifiableList(secondaryItems);
    }
}
