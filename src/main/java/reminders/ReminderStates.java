package reminders;

/**
 * The reminder state as an int: 1 reminders after meal times, 2 one reminder a day, 3 reminders
 * off. The state is stored in the preferences as this same number.
 */
public final class ReminderStates {
    public static final int AFTER_MEALS = 1;
    public static final int ONCE_A_DAY = 2;
    public static final int OFF = 3;

    private ReminderStates() {
    }

    /**
     * The state of a stored value. A value that names no state (none stored yet, or from an
     * unknown version) gives the default, reminders after meal times.
     */
    public static int fromValue(Integer value) {
        if (value == null || value < AFTER_MEALS || value > OFF) {
            return AFTER_MEALS;
        }
        return value;
    }

    /** The value stored for a state. */
    public static int toValue(int state) {
        return state;
    }

    /** A short name of the state for support reports; null for no state (0). */
    public static String toLabel(int state) {
        switch (state) {
            case AFTER_MEALS:
                return "after_meals";
            case ONCE_A_DAY:
                return "once_a_day";
            case OFF:
                return "off";
            default:
                return null;
        }
    }
}
