/*
 * A goal badge for water with fixed display values: the water string as its name, a water picture,
 * a blue color, and never premium. It has no linked entity, form group, count entity or occurrence
 * entity. The generic count, occurrence, accomplishment and calendar checks all return 0 or false.
 * Progress is judged instead by isWaterGoalAccomplished from per-day drink entries.
 */
package net.dordaren.data.entities.goals.data;

import android.content.Context;

import app.goals.GoalLinked;

import app.goals2.GoalBadge;

import app.data.store.DayEntryBuilder;

import app.ui.binding.UtilsHelper;

import form.FormGroup;

import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.goals.Goal;

import app.util2.ThemeColors;

import org.parceler.Parcel;

@Parcel
public class WaterGoalData implements GoalBadge
{
    private Goal m_goal;

    public WaterGoalData(Goal goal)
    {
        m_goal = goal;
    }

    @Override
    public WaterGoalData withGoal(Goal goal)
    {
        return new WaterGoalData(goal);
    }

    @Override
    public Goal getGoal()
    {
        return m_goal;
    }

    @Override
    public GoalLinked getAssociatedGoalEntity()
    {
        // There is no linked entity; this getter and the form group, count and occurrence getters
        // all return null.
        return null;
    }

    @Override
    public String getAssociatedEntityName(Context context)
    {
        return context.getString(R.string.water);
    }

    @Override
    public int getImageRectangleResId()
    {
        return R.drawable.img_store_water_rectangle;
    }

    @Override
    public ThemeColors getColor()
    {
        return ThemeColors.SPECIAL_BLUE;
    }

    @Override
    public FormGroup getAssociatedFormGroup()
    {
        return null;
    }

    @Override
    public boolean isAssociatedWithPremiumEntity()
    {
        return false;
    }

    @Override
    public DayEntryCountable getAssociatedCountEntity()
    {
        return null;
    }

    @Override
    public OccurrenceWithinEntry getAssociatedOccurrenceEntity()
    {
        return null;
    }

    @Override
    public boolean isGoalAccomplished(List<MultiDayEntry> multiDayEntries)
    {
        // Always false here; water progress comes from isWaterGoalAccomplished, which works on
        // drink entries rather than MultiDayEntry lists.
        return false;
    }

    @Override
    public boolean isGoalVisibleInCalendar(MultiDayEntry multiDayEntry)
    {
        return false;
    }

    @Override
    public int getCountWithinEntry(DayEntry dayEntry)
    {
        return 0;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry dayEntry)
    {
        return false;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder)
    {
        return false;
    }

    public boolean isWaterGoalAccomplished(List<DrinkEntriesForDay> drinkEntriesInGoalPeriod, GoalProgress goalProgress)
    {
        // Each day is tested against the same GoalProgress. Example: of 9 days, 7 reaching the
        // goal gives 7, which passes, while 6 would not.
        int metGoalsDaysCount = UtilsHelper.countMatching(drinkEntriesInGoalPeriod, drinkEntriesForDay -> drinkEntriesForDay.isGoalReached(goalProgress));
        // Accomplished once the goal was reached on at least 7 days
        return metGoalsDaysCount >= 7;
    }

}
