/*
 * Holds a mutable description of a custom goal: a name, frequency and scale constraints, and
 * reminder settings. The no-argument constructor starts with reminders on at
 * GoalsService.DEFAULT_REMINDER_TIME and everything else null, while the full constructor sets all
 * five fields. equals and hashCode use the same five fields, so equal descriptions hash alike. The
 * name and both constraints may be null in comparisons, but the reminder time is dereferenced
 * directly.
 */
package net.dordaren.data.entities.goals.descriptions;

import java.time.LocalTime;
import java.util.Objects;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

import org.parceler.Parcel;

import app.core2.GoalsService;

@Parcel
public class NewCommonGoalDescription {

    private String m_customName;
    private GoalFrequencyConstraint m_customFrequencyConstraint;
    private GoalScaleConstraint m_customScaleConstraint;

    /**
     * These defaults hold only for the no-argument constructor; the five-argument one overwrites
     * both, even with null.
     */
    private boolean m_areRemindersEnabled = true;
    private LocalTime m_reminderTime = GoalsService.DEFAULT_REMINDER_TIME;


    /**
     * Leaves the name and both constraints null until the setters fill them.
     */
    public NewCommonGoalDescription(){

    }

    public NewCommonGoalDescription(String customName, GoalFrequencyConstraint customFrequencyConstraint, boolean areRemindersEnabled, LocalTime reminderTime, GoalScaleConstraint customScaleConstraint) {
        m_customName = customName;
        m_customFrequencyConstraint = customFrequencyConstraint;
        m_areRemindersEnabled = areRemindersEnabled;
        m_reminderTime = reminderTime;
        m_customScaleConstraint = customScaleConstraint;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // A null argument fails this instanceof test and returns false.
        if (!(o instanceof NewCommonGoalDescription))
            return false;

        NewCommonGoalDescription that = (NewCommonGoalDescription) o;

        // The cheap boolean comparison runs before the object comparisons.
        if (m_areRemindersEnabled != that.m_areRemindersEnabled)
            return false;
        if (!Objects.equals(m_customName, that.m_customName))
            return false;
        if (!Objects.equals(m_customFrequencyConstraint, that.m_customFrequencyConstraint))
            return false;
        // Calls equals on this object's reminder time, so that time must be non-null; a null time
        // on the other side just yields false.
        if (!m_reminderTime.equals(that.m_reminderTime))
            return false;
        return Objects.equals(m_customScaleConstraint, that.m_customScaleConstraint);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in the same order as equals. For example,
        // with every field null except the flag set to true and a reminder time hashing to h, the
        // result is 31*(31*(31*(31*0+0)+1)+h)+0, which is 961+31h.
        int result = (m_customName != null ? m_customName.hashCode() : 0);
        result = 31 * result + (m_customFrequencyConstraint != null ? m_customFrequencyConstraint.hashCode() : 0);
        result = 31 * result + (m_areRemindersEnabled ? 1 : 0);
        // The reminder time is dereferenced here as well, so a null value throws.
        result = 31 * result + m_reminderTime.hashCode();
        result = 31 * result + (m_customScaleConstraint != null ? m_customScaleConstraint.hashCode() : 0);
        return result;
    }


    public boolean isAreRemindersEnabled() {
        return m_areRemindersEnabled;
    }

    public void setAreRemindersEnabled(boolean areRemindersEnabled) {
        m_areRemindersEnabled = areRemindersEnabled;
    }


    public GoalFrequencyConstraint getCustomFrequencyConstraint() {
        return m_customFrequencyConstraint;
    }

    public void setFrequencyConstraint(GoalFrequencyConstraint carb) {
        m_customFrequencyConstraint = carb;
    }

    public String getCustomName() {
        return m_customName;
    }

    public void setCustomName(String customName) {
        m_customName = customName;
    }

    public GoalScaleConstraint getCustomScaleConstraint() {
        return m_customScaleConstraint;
    }

    public void setScaleConstraint(GoalScaleConstraint customScaleConstraint) {
        m_customScaleConstraint = customScaleConstraint;
    }

    public LocalTime getReminderTime() {
        return m_reminderTime;
    }

    /**
     * Accepts any value, including null, which equals and hashCode above then dereference.
     */
    public void setReminderTime(LocalTime reminderTime) {
        m_reminderTime = reminderTime;
    }

}
