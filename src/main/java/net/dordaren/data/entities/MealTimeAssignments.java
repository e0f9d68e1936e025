package net.dordaren.data.entities;

import java.util.LinkedHashMap;

/**
 * What each old meal time becomes when meal times are discontinued: a predefined meal time
 * (DateTimeValue), the daily summary, or null while the user has not chosen. The map keeps the old
 * meal times in the order they are listed.
 */
public class MealTimeAssignments {
    public final LinkedHashMap<OldMealTime, Object> assignments;

    public MealTimeAssignments(LinkedHashMap<OldMealTime, Object> assignments) {
        this.assignments = assignments;
    }

    /**
     * True when every old meal time has something assigned.
     */
    public boolean isFullyAssigned() {
        return !assignments.containsValue(null);
    }
}
