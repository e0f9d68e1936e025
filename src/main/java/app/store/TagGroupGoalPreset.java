package app.store;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.callback.Nameable;
import app.util.MultiAdapter;

import fasting.ConfigValueReader;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

/**
 * The goals suggested for a predefined tag group: the name of the preset, an optional goal for
 * the whole group, the goals for single tags of the group and the default frequency of a tag goal.
 */
public enum TagGroupGoalPreset {
    FOOD(new EatHealthyItem(0), null, new GoalFrequencyConstraint(1, 1, 2),
            TagSuggestion.REDUCE_JUNK_FOOD, TagSuggestion.AVOID_CHOCOLATE, TagSuggestion.EAT_HOMEMADE_FOOD),
    FAST_FOOD(new LimitFastFoodItem(), new TagGroupRef(new MultiAdapter(0), 757, new GoalFrequencyConstraint(1, 1, 1)),
            new GoalFrequencyConstraint(1, 1, 1), TagSuggestion.LIMIT_FAST_FOOD, TagSuggestion.REDUCE_JUNK_FOOD),
    SUGAR_RUSH(new LimitSugarItem(), new TagGroupRef(new LimitSugarItem(), 96, new GoalFrequencyConstraint(1, 1, 2)),
            new GoalFrequencyConstraint(1, 1, 1), TagSuggestion.LESS_SWEETS, TagSuggestion.AVOID_CHOCOLATE),
    PARTY_NIGHT(new LessLiquorItem(), new TagGroupRef(new LessLiquorItem(), 128, new GoalFrequencyConstraint(1, 1, 1)),
            new GoalFrequencyConstraint(1, 1, 1)),
    FOOD_ALLERGIES(new AvoidAllergensItem(), new TagGroupRef(new AvoidAllergensItem(), 794, new GoalFrequencyConstraint(1, 1, 0)),
            new GoalFrequencyConstraint(1, 1, 0)),
    EXERCISES(new StartExercisingItem(), new TagGroupRef(new ExerciseItem(), 386, new GoalFrequencyConstraint(1, 0, 3)),
            new GoalFrequencyConstraint(1, 0, 2), TagSuggestion.START_EXERCISING),
    MEDICINE(new MedicineReminderItem(), new TagGroupRef(new MedicineReminderItem(), 9999944, new GoalFrequencyConstraint(0, 0, 1)),
            new GoalFrequencyConstraint(0, 0, 1)),
    ORIGIN(new ConfigValueReader(0), null, new GoalFrequencyConstraint(1, 0, 5), TagSuggestion.EAT_HOMEMADE_FOOD),
    MEAL_COMPANY(new EatWithItem(), null, new GoalFrequencyConstraint(1, 0, 3),
            TagSuggestion.EAT_WITH_FAMILY, TagSuggestion.EAT_WITH_FRIENDS);

    public final Nameable named;
    /** The goal for the group as a whole; null where only single tags get goals. */
    public final TagGroupRef suggestion;
    public final GoalFrequencyConstraint defaultFrequencyConstraint;
    public final List<TagSuggestion> suggestions;

    TagGroupGoalPreset(Nameable named, TagGroupRef suggestion, GoalFrequencyConstraint defaultFrequencyConstraint,
                       TagSuggestion... suggestions) {
        this.named = named;
        this.suggestion = suggestion;
        this.defaultFrequencyConstraint = defaultFrequencyConstraint;
        this.suggestions = Collections.unmodifiableList(Arrays.asList(suggestions));
    }

    /** A goal for a whole predefined group: its name, its IconCatalog icon id and its frequency. */
    public static final class TagGroupRef {
        public final Nameable entity;
        public final int iconId;
        public final GoalFrequencyConstraint frequencyConstraint;

        public TagGroupRef(Nameable entity, int iconId, GoalFrequencyConstraint frequencyConstraint) {
            this.entity = entity;
            this.iconId = iconId;
            this.frequencyConstraint = frequencyConstraint;
        }
    }
}
