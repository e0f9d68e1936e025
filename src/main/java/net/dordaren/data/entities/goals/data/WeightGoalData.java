/*
 * Defines a weight goal badge whose only state is a Goal. Almost every GoalBadge hook returns a
 * fixed value (false, null or 0), so the badge links to no entity, form group, occurrence or
 * count, and is not shown in the calendar. Progress is judged separately by
 * isWeightGoalAccomplished from a list of weight entries. withGoal builds a new instance instead
 * of changing this one. The display name, colour and image come from fixed resources.
 */
package net.dordaren.data.entities.goals.data;

import android.content.Context;

import form.FormGroup;

import app.goals.GoalLinked;

import app.goals2.GoalBadge;

import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.MultiDayEntry;

import app.util2.ThemeColors;

import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.data.store.DayEntryBuilder;

import org.parceler.Parcel;

@Parcel
public class WeightGoalData implements GoalBadge {

    /**
     * Holds whatever Goal the constructor received, including null; the Parceler companion writes
     * and reads it.
     */
    private Goal m_goal;

    public WeightGoalData(Goal goal) {
        m_goal = goal;
    }


    /**
     * Day entries never complete this goal; the weight check is isWeightGoalAccomplished.
     */
    @Override
    public boolean isGoalAccomplished(List<MultiDayEntry> entries) {
        return false;
    }

    public boolean isWeightGoalAccomplished(List<WeightEntry> weightEntries) {
        // True once the list holds at least one entry, so 1 entry gives true and an empty list
        // gives false. A null list throws.
        return weightEntries.size() >= 1;
    }

    @Override
    public Goal getGoal() {
        return m_goal;
    }

    @Override
    public WeightGoalData withGoal(Goal goal) {
        // Returns a copy carrying the new goal and leaves this instance unchanged.
        return new WeightGoalData(goal);
    }


    @Override
    public GoalLinked getAssociatedGoalEntity() {
        // No linked goal entity; the form group, occurrence and count entity hooks below also
        // return null.
        return null;
    }


    @Override
    public boolean isAssociatedWithPremiumEntity() {
        return false;
    }

    @Override
    public FormGroup getAssociatedFormGroup() {
        return null;
    }


    @Override
    public OccurrenceWithinEntry getAssociatedOccurrenceEntity() {
        return null;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry dayEntry) {
        return false;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder) {
        return false;
    }


    @Override
    public DayEntryCountable getAssociatedCountEntity() {
        return null;
    }

    @Override
    public int getCountWithinEntry(DayEntry dayEntry) {
        // Counts nothing inside a day entry.
        return 0;
    }


    @Override
    public boolean isGoalVisibleInCalendar(MultiDayEntry daySummary) {
        return false;
    }

    @Override
    public String getAssociatedEntityName(Context context) {
        // Reads the name from a string resource, so the context must be non-null.
        return context.getString(R.string.weight);
    }

    @Override
    public ThemeColors getColor() {
        // Always the same colour, whatever the goal.
        return ThemeColors.SPECIAL_PURPLE;
    }

    @Override
    public int getImageRectangleResId() {
        return R.drawable.img_store_weight_rectangle;
    }

}
