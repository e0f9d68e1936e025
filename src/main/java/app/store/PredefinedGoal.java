/*
 * Turns each onboarding goal into a goal description, choosing the kind of description by which
 * constructor field is set. Four constructors each fill a subset and pass it to the full one, so a
 * constant sets a name, a text scale, or a tag group with an optional tag suggestion.
 * getDefaultItem tests these in the order name, text scale, tag suggestion, tag group. getName
 * reads nameResId for named goals and otherwise asks a newly built description for its name.
 */
package app.store;

import android.content.Context;

import app.callback.Nameable;
import app.util2.ThemeColors;
import goal.DefaultGoalDescription;
import goal.GoalDescription;
import net.dordaren.R;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

/**
 * The goals the onboarding suggests (see Motivation). getDefaultItem makes a new description of
 * the goal each time; equal goals give equal descriptions, so sets of them hold each goal once.
 * The weight and water goals are known by their name ("weight", "water"); the others belong to a
 * predefined text scale, tag group or tag, whose form the onboarding adds with the goal.
 */
public enum PredefinedGoal implements ItemSource<GoalDescription>, Nameable {
    /**
     * The frequency constraint arguments follow the order period, constraint, count, the same
     * order GoalSuggestion's constructor passes to this type.
     */
    TRACK_WEIGHT("weight", R.string.track_weight, 9999912, ThemeColors.SPECIAL_PURPLE,
            new GoalFrequencyConstraint(1, 0, 1)),
    DRINK_WATER("water", R.string.drink_water, 172, ThemeColors.SPECIAL_BLUE,
            new GoalFrequencyConstraint(0, 0, 1)),
    EAT_HEALTHY(AiDish.HEALTH),
    NO_OVEREATING(AiDish.AMOUNT),
    SLOW_DOWN(AiDish.EATING_PACE),
    LOW_CARB_DAY(AiDish.CARB_DAY),
    DONT_GET_HUNGRY(AiDish.HUNGER),
    BE_ACTIVE(AiDish.ACTIVITY_LEVEL),
    CUT_EXPENSES(AiDish.PRICE_LEVEL),
    LIMIT_FAST_FOOD(PredefinedTagGroup.FAST_FOOD),
    LIMIT_SUGAR(PredefinedTagGroup.SUGAR_RUSH),
    LESS_LIQUOR(PredefinedTagGroup.PARTY_NIGHT),
    AVOID_ALLERGENS(PredefinedTagGroup.FOOD_ALLERGIES),
    START_EXERCISING(PredefinedTagGroup.EXERCISES),
    REMEMBER_MEDICINE(PredefinedTagGroup.MEDICINE),
    /**
     * This goal sets both a tag suggestion and its group, so getDefaultItem makes a goal on the
     * tag rather than a goal on the whole ORIGIN group.
     */
    EAT_HOMEMADE_FOOD(TagSuggestion.EAT_HOMEMADE_FOOD, PredefinedTagGroup.ORIGIN),
    EAT_WITH_FAMILY(TagSuggestion.EAT_WITH_FAMILY, PredefinedTagGroup.MEAL_COMPANY);

    /** The name of a weight or water goal; null for the others. */
    public final String name;
    public final int nameResId;
    public final int iconId;
    public final ThemeColors color;
    public final GoalFrequencyConstraint frequencyConstraint;
    public final AiDish textScale;
    public final PredefinedTagGroup tagGroup;
    public final TagSuggestion tagSuggestion;

    PredefinedGoal(String name, int nameResId, int iconId, ThemeColors color,
                   GoalFrequencyConstraint frequencyConstraint) {
        this(name, nameResId, iconId, color, frequencyConstraint, null, null, null);
    }

    PredefinedGoal(AiDish textScale) {
        // Goals without a name keep nameResId and iconId at 0 and color null; getName and
        // getDefaultItem read these only on the named path.
        this(null, 0, 0, null, null, textScale, null, null);
    }

    PredefinedGoal(PredefinedTagGroup tagGroup) {
        this(null, 0, 0, null, null, null, tagGroup, null);
    }

    PredefinedGoal(TagSuggestion tagSuggestion, PredefinedTagGroup tagGroup) {
        this(null, 0, 0, null, null, null, tagGroup, tagSuggestion);
    }

    PredefinedGoal(String name, int nameResId, int iconId, ThemeColors color,
                   GoalFrequencyConstraint frequencyConstraint, AiDish textScale,
                   PredefinedTagGroup tagGroup, TagSuggestion tagSuggestion) {
        this.name = name;
        this.nameResId = nameResId;
        this.iconId = iconId;
        this.color = color;
        this.frequencyConstraint = frequencyConstraint;
        this.textScale = textScale;
        this.tagGroup = tagGroup;
        this.tagSuggestion = tagSuggestion;
    }

    @Override
    public GoalDescription getDefaultItem() {
        if (name != null) {
            DefaultGoalDescription description = new DefaultGoalDescription();
            description.name = name;
            // Links the description back to this constant; only the named branch sets it here.
            description.entity = this;
            description.color = color;
            description.iconId = iconId;
            description.frequencyConstraint = frequencyConstraint;
            return description;
        }
        if (textScale != null) {
            NewTextScaleGoalDescription description = new NewTextScaleGoalDescription();
            description.setPredefinedTextScale(textScale);
            return description;
        }
        // Checked before the tag-group fallback because tag goals also carry tagGroup. With the
        // order swapped, EAT_HOMEMADE_FOOD would become a goal on the ORIGIN group instead of on
        // its tag.
        if (tagSuggestion != null) {
            NewTagGoalDescription description = new NewTagGoalDescription();
            description.setPredefinedTag(tagSuggestion.tagObject);
            description.setPredefinedTagGroup(tagGroup);
            description.setTagSuggestion(tagSuggestion);
            return description;
        }
        // Reached only when name, textScale and tagSuggestion are all null. Among the constants
        // that means the six goals built from a tag group alone, such as LIMIT_SUGAR.
        NewTagGroupGoalDescription description = new NewTagGroupGoalDescription();
        description.setPredefinedTagGroup(tagGroup);
        return description;
    }

    /** The goal's name, as its card shows it. */
    @Override
    public String getName(Context context) {
        if (name != null) {
            return context.getString(nameResId);
        }
        // Builds a new description on every call just to read its name.
        return getDefaultItem().getGoalName(context);
    }
}
