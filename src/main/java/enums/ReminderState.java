package enums;

import reminders.ReminderStates;

/**
 * The journal reminder state as the meal time reminders read it: reminders after the meal times,
 * one reminder a day, or none. Each stands for the stored state number of ReminderStates.
 */
public enum ReminderState {
    AFTER_MEALS(ReminderStates.AFTER_MEALS),
    ONCE_A_DAY(ReminderStates.ONCE_A_DAY),
    OFF(ReminderStates.OFF);

    /**
     * The state number kept in the preferences.
     */
    public final int value;

    ReminderState(int value) {
        this.value = value;
    }

    /**
     * The state of a state number; a number that names no state gives the default, reminders
     * after the meal times.
     */
    public static ReminderState fromValue(int value) {
        int state = ReminderStates.fromValue(value);
        for (ReminderState reminderState : values()) {
            if (reminderState.value == state) {
                return reminderState;
            }
        }
        return AFTER_MEALS;
    }
}
