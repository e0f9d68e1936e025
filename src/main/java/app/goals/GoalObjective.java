/*
 * Lists goal kinds, each with a title resource and a stable string key that fromKey maps back to
 * the constant.
 */
package app.goals;

import net.dordaren.R;

public enum GoalObjective {
    WATER(R.string.drink_water, "water"),
    LOSE_WEIGHT(R.string.lose_weight, "lose_weight"),
    GAIN_WEIGHT(R.string.gain_weight, "gain_weight"),
    KEEP_WEIGHT(R.string.keep_weight, "keep_weight"),
    SCALE(R.string.scale, "scale"),
    TAG(R.string.tag, "tag"),
    TAG_GROUP(R.string.group, "tag_group"),
    CALORIES(R.string.number_scale_calories, "calories");


    public final int titleRes;

    public final String key;

    GoalObjective(int titleRes, String key) {
        this.key = key;
        this.titleRes = titleRes;
    }

    /**
     * The objective stored under this key in JSON; an unknown key gives null.
     */
    public static GoalObjective fromKey(String key) {
        for (GoalObjective objective : values()) {
            // The constant's key is the receiver of equals, so a null key matches nothing and
            // yields null rather than throwing.
            if (objective.key.equals(key)) {
                return objective;
            }
        }
        return null;
    }

    public static GoalObjective getGoalObjectiveFromWeightChange(float f10, float f11) {
        // A first argument below the second gives GAIN_WEIGHT, and above it gives LOSE_WEIGHT, so
        // 70 and 68 give LOSE_WEIGHT; equal values, or any NaN, fall through to KEEP_WEIGHT.
        return f10 < f11 ? GAIN_WEIGHT : f10 > f11 ? LOSE_WEIGHT : KEEP_WEIGHT;
    }

    public final boolean isTaggedGoal() {
        return equals(TAG) || equals(SCALE) || equals(TAG_GROUP);
    }
}
