/*
 * Binds a goal to a text scale and answers the badge questions, including whether the goal is met.
 * An entry counts as 1 only when its recorded scale value is among the values the goal's scale
 * constraint allows, and as 0 otherwise. The occurrence checks and the accomplishment and calendar
 * decisions all build on those per-entry counts. Display data comes from the wrapped
 * TextScaleWithValues and its predefined item.
 */
package net.dordaren.data.entities.goals.data;

import android.content.Context;

import app.goals.GoalLinked;

import app.goals2.GoalBadge;

import app.data.store.DayEntryBuilder;

import app.store.EntityItem;

import app.util2.GoalHelper;

import com.google.gson.internal.ErrorLogger;

import form.FormGroup;

import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

import app.util2.ThemeColors;

import org.parceler.Parcel;

@Parcel
public class TextScaleGoalData implements GoalBadge
{
    private final TextScaleWithValues m_textScaleWithValues;
    private Goal m_goal;

    public TextScaleGoalData(Goal goal, TextScaleWithValues textScaleWithValues)
    {
        m_textScaleWithValues = textScaleWithValues;
        m_goal = goal;
    }

    @Override
    public TextScaleGoalData withGoal(Goal goal)
    {
        return new TextScaleGoalData(goal, m_textScaleWithValues);
    }

    @Override
    public Goal getGoal()
    {
        return m_goal;
    }

    @Override
    public GoalLinked getAssociatedGoalEntity()
    {
        return m_textScaleWithValues;
    }

    @Override
    public String getAssociatedEntityName(Context context)
    {
        return m_textScaleWithValues.getName();
    }

    @Override
    public int getImageRectangleResId()
    {
        EntityItem<TextScaleWithValues> predefinedTextScale = m_textScaleWithValues.getPredefinedFormEntity();
        // Without a predefined item the problem is logged and a generic health picture is
        // returned, so a drawable id is still given back.
        if (predefinedTextScale != null)
        {
            return predefinedTextScale.getImageRectangleResId();
        }
        else
        {
            ErrorLogger.log("Text scale image was not found. Should not happen!");
            return R.drawable.img_store_health_rectangle;
        }
    }

    @Override
    public ThemeColors getColor()
    {
        return m_textScaleWithValues.getColor();
    }

    @Override
    public FormGroup getAssociatedFormGroup()
    {
        return m_textScaleWithValues.getFormGroup();
    }

    @Override
    public boolean isAssociatedWithPremiumEntity()
    {
        EntityItem<TextScaleWithValues> predefinedTextScale = m_textScaleWithValues.getPredefinedFormEntity();
        // Premium means a predefined item that is hidden. No predefined item means not premium.
        return predefinedTextScale != null && predefinedTextScale.isHidden();
    }

    @Override
    public DayEntryCountable getAssociatedCountEntity()
    {
        // Counting uses the whole TextScaleWithValues, while occurrence uses only its TextScale.
        return m_textScaleWithValues;
    }

    @Override
    public OccurrenceWithinEntry getAssociatedOccurrenceEntity()
    {
        return m_textScaleWithValues.getTextScale();
    }

    @Override
    public boolean isGoalAccomplished(List<MultiDayEntry> multiDayEntries)
    {
        int count = getCountWithinMultiDayEntries(multiDayEntries);
        GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();

        // Example: a positive goal with a constraint count of 2 passes at a count of 2. A negative
        // goal with the same constraint passes at 0 to 2.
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
        int targetCount = getCountWithinMultiDayEntries(Collections.singletonList(multiDayEntry));
        GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();
        // Only a negative daily goal is compared with its limit; with a limit of 0, a count of 1
        // shows the day. Every other goal, including a positive daily one, shows whenever the
        // count is above 0.
        if (m_goal.isNegative() && m_goal.isDaily())
        {
            return targetCount > frequencyConstraint.getCount();
        }
        else
        {
            return targetCount > 0;
        }
    }

    @Override
    public int getCountWithinEntry(DayEntry dayEntry)
    {
        // The entry holds the chosen value's id under this scale's entity type and id. A null
        // result means nothing was recorded for this scale in the entry.
        TextScaleValueId textScaleValueId = (TextScaleValueId)dayEntry.getFormValueByTypeAndId(m_textScaleWithValues.getEntityType(), m_textScaleWithValues.getId());

        if (textScaleValueId != null)
        {
            TextScaleValue textScaleValue = m_textScaleWithValues.getValueById(textScaleValueId);
            // The id is resolved to a value and checked against the allowed values. One entry
            // therefore counts at most once, whatever the constraint.
            return getConstrainedValues().contains(textScaleValue) ? 1 : 0;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns scale values constrained to the combination of 1) goal scale constraint + 2) text scale values in text scale entity.
     */
    public List<TextScaleValue> getConstrainedValues()
    {
        // The list is recomputed on every call, including once per entry through
        // getCountWithinEntry.
        return GoalHelper.filterByScaleConstraint(m_textScaleWithValues.getOrderedValues(), getScaleConstraint());
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry dayEntry)
    {
        // Occurrence is defined by the constrained count, so a recorded value outside the
        // constraint is not an occurrence.
        return getCountWithinEntry(dayEntry) != 0;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder)
    {
        // The builder is converted to a DayEntry so both overloads share the same counting path.
        return isOccurredWithinEntry(dayEntryBuilder.toDayEntry());
    }

    private GoalScaleConstraint getScaleConstraint()
    {
        return m_goal.getConfiguration().getScaleConstraint();
    }

    public TextScale getTextScale()
    {
        return m_textScaleWithValues.getTextScale();
    }

    public TextScaleWithValues getTextScaleWithValues()
    {
        return m_textScaleWithValues;
    }
}
