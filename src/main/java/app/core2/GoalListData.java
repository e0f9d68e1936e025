package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.goals2.GoalBadge;
import app.ui3.GoalsAdapter.GoalItem;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.goals.Goal;

/**
 * Everything the goals list is built from (GoalListBuilder), gathered step by step by
 * GoalsLoadCallback2.
 */
public final class GoalListData {
    /** The request: date, context, whether the goal sections are built, and the result callback. */
    public final ConfigLoadCallback config;
    /** The water, weight and calories goal cards; null where that goal is not set. */
    public final GoalItem waterItem;
    public final GoalItem weightItem;
    public final GoalItem caloriesItem;
    /** Every goal, active and archived. */
    public List<Goal> goals = new ArrayList<>();
    /** The badges of the active goals. */
    public List<GoalBadge> badges = new ArrayList<>();
    /** The current streak of each active goal. */
    public final Map<Goal, Integer> streaks = new HashMap<>();
    /** The progress (percent) of each active goal on the request's date. */
    public final Map<Goal, Integer> progresses = new HashMap<>();
    /** The goals locked for a free user (GoalsService.loadActiveGoals), shown with the plus tag. */
    public final Set<Goal> completed = new HashSet<>();
    public List<Goal> archived = new ArrayList<>();
    /** The forms, for the suggestions. */
    public List<FormEntity> forms = new ArrayList<>();
    /** Whether one more goal may be created (always for subscribers). */
    public boolean canCreateGoal;

    public GoalListData(ConfigLoadCallback config, GoalItem waterItem, GoalItem weightItem, GoalItem caloriesItem) {
        this.config = config;
        this.waterItem = waterItem;
        this.weightItem = weightItem;
        this.caloriesItem = caloriesItem;
    }
}
