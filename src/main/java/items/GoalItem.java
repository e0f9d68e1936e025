package items;

import fasting.FastingGoal;

/**
 * One row of the fasting goal picker: the goal, its hours (the stored hours for the custom goal),
 * whether it is the chosen one, and whether it is locked behind the premium plan (then it shows a
 * plus tag).
 */
public final class GoalItem {
    public FastingGoal goal;
    public int hours;
    public boolean checked;
    public boolean locked;
}
