/*
 * Lists the fasting goals by stored code and length in hours; GOAL_CUSTOM has -1 hours, so
 * schedules read customHours for it instead.
 */
package fasting;

public enum FastingGoal {
	GOAL_12_HOURS(1, 12, false),
	GOAL_14_HOURS(2, 14, false),
	GOAL_16_HOURS(3, 16, false),

	GOAL_18_HOURS(4, 18, true),
	GOAL_20_HOURS(5, 20, true),
	GOAL_CUSTOM(6, -1, true);

	public final int hours;
	public final int code;
	public final boolean isExtended;

	FastingGoal(int code, int hours, boolean isExtended) {
		this.code = code;
		this.hours = hours;
		this.isExtended = isExtended;
	}
}
