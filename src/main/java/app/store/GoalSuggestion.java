package app.store;

import app.callback.Nameable;
import app.installations.ResourceLabelSource;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

/**
 * The goals suggested for predefined text scales: the goal's name, how often it should be met by
 * default, and its icon id in the IconCatalog.
 */
public enum GoalSuggestion {
    EAT_HEALTHY(new EatHealthyItem(0), 1, 0, 5, 2),
    NO_OVEREATING(new NoOvereatingItem(0), 1, 0, 5, 740),
    SLOW_DOWN(new SlowDownItem(0), 1, 0, 5, 877),
    CUT_EXPENSES(new CoffeeCupsItem(0), 1, 0, 3, 784),
    LOW_CARB_DAY(new PriceScaleItem(1), 1, 0, 2, 284),
    DONT_GET_HUNGRY(new ResourceLabelSource(2), 0, 0, 1, 9999941),
    BE_ACTIVE(new BeActiveItem(0), 1, 0, 3, 386);

    public final Nameable named;
    public final GoalFrequencyConstraint frequencyConstraint;
    public final int iconResId;

    /**
     * period 0 = day, 1 = week; constraint 0 = at least, 1 = at most; count = times per period.
     */
    GoalSuggestion(Nameable named, int period, int constraint, int count, int iconResId) {
        this.named = named;
        this.frequencyConstraint = new GoalFrequencyConstraint(period, constraint, count);
        this.iconResId = iconResId;
    }
}
