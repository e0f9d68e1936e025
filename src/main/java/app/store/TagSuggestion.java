package app.store;

import app.callback.Nameable;
import app.callbacks2.NightTimeChecker;
import app.callbacks2.StoreItemDescriptor;
import app.listeners.MultiCallbackHelper;
import app.listeners.StatsOptionCallback;
import app.util.MultiAdapter;

import fasting.ConfigValueReader;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

/**
 * Goals suggested for single predefined tags: the tag, the goal's name and how often it should be
 * met by default. A preset lists the ones that fit its group.
 */
public enum TagSuggestion {
    EAT_WITH_FAMILY(TagObject.FAMILY, new StoreItemDescriptor(), 1, 0, 3),
    EAT_WITH_FRIENDS(TagObject.FRIENDS, new StatsOptionCallback(3), 1, 0, 1),
    EAT_HOMEMADE_FOOD(TagObject.HOMEMADE, new ConfigValueReader(0), 1, 0, 5),
    AVOID_CHOCOLATE(TagObject.CHOCOLATE, new MultiCallbackHelper(0), 1, 1, 1),
    LESS_SWEETS(TagObject.SWEETS, new LessSweetsItem(), 1, 1, 2),
    REDUCE_JUNK_FOOD(TagObject.JUNK_FOOD, new NightTimeChecker(), 1, 1, 1),
    LIMIT_FAST_FOOD(TagObject.FAST_FOOD, new MultiAdapter(0), 1, 1, 1),
    START_EXERCISING(TagObject.EXERCISE, new StartExercisingItem(), 1, 0, 3);

    public final TagObject tagObject;
    public final Nameable label;
    public final GoalFrequencyConstraint frequencyConstraint;

    /**
     * period 0 = day, 1 = week; constraint 0 = at least, 1 = at most; count = times per period.
     */
    TagSuggestion(TagObject tagObject, Nameable label, int period, int constraint, int count) {
        this.tagObject = tagObject;
        this.label = label;
        this.frequencyConstraint = new GoalFrequencyConstraint(period, constraint, count);
    }
}
