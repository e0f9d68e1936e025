/*
 * Holds an immutable goal rule that limits how often something happens per day or per week, as at
 * least or at most a count. The period and constraint are int codes, as the class comment
 * describes, while JSON uses the words day/week and min/max instead. fromJson and putToJson
 * convert between the two forms. isValid checks the ranges, trim normalizes the zero-count cases,
 * and getFormattedString builds a localized plural phrase. Parceler carries the class through its
 * three getters and its three-argument constructor.
 */
package net.dordaren.data.entities.goals;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * Period: 0 = day, 1 = week. Constraint: 0 = min, 1 = max.
 */
@Parcel
public class GoalFrequencyConstraint {
    private static final String JSON_PERIOD = "period";
    private static final String JSON_CONSTRAINT = "constraint";
    private static final String JSON_COUNT = "count";

    private static final String JSON_DAY = "day";
    private static final String JSON_WEEK = "week";
    private static final String JSON_MIN = "min";
    private static final String JSON_MAX = "max";
    /**
     * The constructor does not check the codes, so an instance can hold values that isValid
     * rejects.
     */
    private final int m_period;
    private final int m_constraint;
    private final int m_count;

    public GoalFrequencyConstraint(int period, int constraint, int count) {
        m_period = period;
        m_constraint = constraint;
        m_count = count;
    }

    /**
     * Unknown words throw JSONException rather than falling back. For example,
     * {"period":"week","constraint":"min","count":3} gives (1, 0, 3).
     */
    public static GoalFrequencyConstraint fromJson(JSONObject dataJson) throws JSONException {
        int period;
        String periodString = dataJson.getString(JSON_PERIOD);
        if (JSON_DAY.equals(periodString)) {
            period = 0;
        } else if (JSON_WEEK.equals(periodString)) {
            period = 1;
        } else {
            throw new JSONException("Period value is not valid.");
        }

        int constraint;
        String constraintString = dataJson.getString(JSON_CONSTRAINT);
        if (JSON_MIN.equals(constraintString)) {
            constraint = 0;
        } else if (JSON_MAX.equals(constraintString)) {
            constraint = 1;
        } else {
            throw new JSONException("Constraint value is not valid.");
        }

        int count = dataJson.getInt(JSON_COUNT);

        return new GoalFrequencyConstraint(period, constraint, count);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoalFrequencyConstraint)) return false;

        GoalFrequencyConstraint that = (GoalFrequencyConstraint) o;

        if (m_period != that.m_period) return false;
        if (m_constraint != that.m_constraint) return false;
        return m_count == that.m_count;
    }

    public int getConstraint() {
        return m_constraint;
    }

    public int getCount() {
        return m_count;
    }

    /**
     * Picks a plural resource by period and then by constraint. The count serves as both the
     * quantity that chooses the plural form and the format argument.
     */
    public String getFormattedString(Context context) {
        if (isDaily()) {
            if (isNegative()) {
                return context.getResources().getQuantityString(R.plurals.number_times_a_day_or_less, m_count, m_count);
            } else if (isPositive()) {
                return context.getResources().getQuantityString(R.plurals.number_times_a_day_or_more, m_count, m_count);
            } else {
                // Codes outside 0 and 1 are logged and produce an empty string rather than an
                // exception.
                ErrorLogger.log("Unknown frequency type. Should not happen!");
                return "";
            }
        } else if (isWeekly()) {
            if (isNegative()) {
                // "At most zero times a week" uses the plain phrase instead of the "or less"
                // phrase, so (1, 1, 0) formats with number_times_a_week and 0.
                if (m_count == 0) {
                    return context.getResources().getQuantityString(R.plurals.number_times_a_week, m_count, m_count);
                } else {
                    return context.getResources().getQuantityString(R.plurals.number_times_a_week_or_less, m_count, m_count);
                }
            } else if (isPositive()) {
                return context.getResources().getQuantityString(R.plurals.number_times_a_week_or_more, m_count, m_count);
            } else {
                ErrorLogger.log("Unknown frequency type. Should not happen!");
                return "";
            }
        } else {
            ErrorLogger.log("Unknown frequency period. Should not happen!");
            return "";
        }
    }

    public int getPeriod() {
        return m_period;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal constraints always hash
        // equally.
        int result = m_period;
        result = 31 * result + m_constraint;
        result = 31 * result + m_count;
        return result;
    }

    /**
     * Only "at least zero" is rejected, because that goal is met without doing anything. "At most
     * zero" is still allowed.
     */
    public boolean isAllowedCombination() {
        return (m_constraint != 0) || (m_count != 0);
    }

    public boolean isDaily() {
        return m_period == 0;
    }

    public boolean isNegative() {
        return 1 == m_constraint;
    }

    public boolean isPositive() {
        return m_constraint == 0;
    }

    /**
     * A count of zero passes, so a valid instance may still fail isAllowedCombination.
     */
    public boolean isValid() {
        return ((m_period == 0) || (1 == m_period))
               &&
               ((1 == m_constraint) || (m_constraint == 0))
               &&
               (m_count >= 0);
    }

    public boolean isWeekly() {
        return 1 == m_period;
    }

    public void putToJson(JSONObject dataJson) throws JSONException {
        // Any period other than 0 is written as "week", and any constraint other than 0 as "max".
        // An invalid period of 5 therefore comes back from fromJson as 1.
        dataJson.put(JSON_PERIOD, m_period == 0 ? JSON_DAY : JSON_WEEK);
        dataJson.put(JSON_CONSTRAINT, m_constraint == 0 ? JSON_MIN : JSON_MAX);
        dataJson.put(JSON_COUNT, m_count);
    }

    @Override
    public String toString() {
        return "GoalTagConstraint{" +
               "m_period=" + m_period +
               ", m_constraint=" + m_constraint +
               ", m_count=" + m_count +
               '}';
    }

    /**
     * Returns a normalized copy. Daily at-most-zero becomes weekly, so (0, 1, 0) becomes (1, 1,
     * 0). At-least-zero in either period becomes at-least-one, so (1, 0, 0) becomes (1, 0, 1).
     * Every other case returns this same instance.
     */
    public GoalFrequencyConstraint trim() {
        if ((m_count == 0) && (1 == m_constraint) && (m_period == 0)) {
            return new GoalFrequencyConstraint(1, m_constraint, m_count);
        } else if ((m_count == 0) && (m_constraint == 0)) {
            return new GoalFrequencyConstraint(m_period, m_constraint, 1);
        } else {
            return this;
        }
    }
}
