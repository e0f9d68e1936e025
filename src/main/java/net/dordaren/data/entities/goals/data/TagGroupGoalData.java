/*
 * Binds a goal to a tag group and answers the badge questions for it: name, color, picture,
 * premium status and whether the goal is met. Most answers are delegated to the wrapped
 * TagGroupWithTags or its TagGroup, which also supplies per-entry counts and occurrence checks.
 * isGoalAccomplished and isGoalVisibleInCalendar turn those counts into decisions by comparing
 * them with the count of the goal's frequency constraint. Whether the goal is positive or negative
 * sets the direction of that comparison. The tag group never changes; withGoal returns a new
 * object that shares it with a different goal.
 */
package net.dordaren.data.entities.goals.data;

import android.content.Context;

import app.goals.GoalLinked;

import app.goals2.GoalBadge;

import app.data.store.DayEntryBuilder;

import app.store.EntityItem;

import app.store.PredefinedTagGroup;

import form.FormGroup;

import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

import app.util2.ThemeColors;

import org.parceler.Parcel;

@Parcel
public class TagGroupGoalData implements GoalBadge
{
    /**
     * The same reference is handed on to every instance made through withGoal.
     */
    private final TagGroupWithTags m_tagGroupWithTags;
    private Goal m_goal;

    public TagGroupGoalData(Goal goal, TagGroupWithTags tagGroupWithTags)
    {
        m_tagGroupWithTags = tagGroupWithTags;
        m_goal = goal;
    }

    @Override
    public TagGroupGoalData withGoal(Goal goal)
    {
        return new TagGroupGoalData(goal, m_tagGroupWithTags);
    }

    @Override
    public Goal getGoal()
    {
        return m_goal;
    }

    @Override
    public GoalLinked getAssociatedGoalEntity()
    {
        return m_tagGroupWithTags;
    }

    @Override
    public String getAssociatedEntityName(Context context)
    {
        return m_tagGroupWithTags.getName();
    }

    @Override
    public int getImageRectangleResId()
    {
        // A predefined item other than CUSTOM supplies its own picture. A missing or CUSTOM item
        // falls back to a picture chosen by tag group type.
        EntityItem<TagGroupWithTags> predefinedTagGroup = m_tagGroupWithTags.getPredefinedFormEntity();
        if (predefinedTagGroup != null && !PredefinedTagGroup.CUSTOM.equals(predefinedTagGroup))
        {
            return predefinedTagGroup.getImageRectangleResId();
        }
        else
        {
            // Only the DRINKS type gets the drinks picture; any other type, null included, gets
            // the food picture.
            return TagGroupType.DRINKS.equals(m_tagGroupWithTags.getTagGroup().getTagGroupType())
                   ? R.drawable.img_store_drinks_rectangle
                   : R.drawable.img_store_food_rectangle;
        }
    }

    @Override
    public ThemeColors getColor()
    {
        return m_tagGroupWithTags.getColor();
    }

    @Override
    public FormGroup getAssociatedFormGroup()
    {
        return m_tagGroupWithTags.getFormGroup();
    }

    @Override
    public boolean isAssociatedWithPremiumEntity()
    {
        EntityItem<TagGroupWithTags> predefinedTagGroup = m_tagGroupWithTags.getPredefinedFormEntity();
        // Premium means a predefined item that is hidden, so a tag group without a predefined item
        // is never premium.
        return predefinedTagGroup != null && predefinedTagGroup.isHidden();
    }

    @Override
    public DayEntryCountable getAssociatedCountEntity()
    {
        // The same TagGroup serves as both the count entity and the occurrence entity.
        return m_tagGroupWithTags.getTagGroup();
    }

    @Override
    public OccurrenceWithinEntry getAssociatedOccurrenceEntity()
    {
        return m_tagGroupWithTags.getTagGroup();
    }

    @Override
    public boolean isGoalAccomplished(List<MultiDayEntry> multiDayEntries)
    {
        // Example: with a constraint count of 3, a positive goal passes at 3 or more. A negative
        // goal passes at 0 to 3 and fails at 4. A goal that is neither positive nor negative never
        // passes.
        int count = getCountWithinMultiDayEntries(multiDayEntries);
        GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();

        if (m_goal.isPositive() && count >= frequencyConstraint.getCount())
        {
            return true;
        }
        if (m_goal.isNegative() && count <= frequencyConstraint.getCount())
        {
            return true;
        }

        return false;
    }

    @Override
    public boolean isGoalVisibleInCalendar(MultiDayEntry multiDayEntry)
    {
        // Only this one day's count is judged.
        int targetCount = getCountWithinMultiDayEntries(Collections.singletonList(multiDayEntry));
        GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();
        // A daily goal shows when a positive target is met or a negative limit is exceeded. With a
        // limit of 2, a negative goal shows at 3 but not at 2. A non-daily goal of either
        // direction shows on any day with a count above 0.
        if (m_goal.isDaily())
        {
            if (m_goal.isPositive() && targetCount >= frequencyConstraint.getCount())
            {
                return true;
            }
            if (m_goal.isNegative() && targetCount > frequencyConstraint.getCount())
            {
                return true;
            }
        }
        else
        {
            if (m_goal.isPositive() && targetCount > 0)
            {
                return true;
            }
            if (m_goal.isNegative() && targetCount > 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCountWithinEntry(DayEntry dayEntry)
    {
        // Counting and both occurrence checks go straight to the TagGroup, so they follow its
        // rules for the entry.
        return m_tagGroupWithTags.getTagGroup().getCountWithinEntry(dayEntry);
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry dayEntry)
    {
        return m_tagGroupWithTags.getTagGroup().isOccurredWithinEntry(dayEntry);
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder)
    {
        return m_tagGroupWithTags.getTagGroup().isOccurredWithinEntry(dayEntryBuilder);
    }

    public TagGroup getTagGroup()
    {
        return m_tagGroupWithTags.getTagGroup();
    }

    public TagGroupWithTags getTagGroupWithTags()
    {
        return m_tagGroupWithTags;
    }
}
