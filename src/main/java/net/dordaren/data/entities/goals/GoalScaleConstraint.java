/*
 * Holds an immutable rule that bounds a value on a 0..1 scale from below (min) or from above
 * (max). fromJson accepts malformed input: an unknown word becomes constraint -1 and a missing
 * value becomes -1, and isValid is left to reject both. putToJson writes the word form back.
 * Parceler rebuilds instances through the two-argument constructor.
 */
package net.dordaren.data.entities.goals;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * Constraint: 0 = min, 1 = max, -1 = unknown. Value is expected within 0..1.
 */
@Parcel
public class GoalScaleConstraint {
    private static final String JSON_SCALE_VALUE = "scale_value";
    private static final String JSON_SCALE_CONSTRAINT = "scale_constraint";

    private static final String JSON_MIN = "min";
    private static final String JSON_MAX = "max";
    private final int m_constraint;
    private final float m_value;

    public GoalScaleConstraint(int constraint, float value) {
        m_constraint = constraint;
        m_value = value;
    }

    /**
     * For example, {"scale_constraint":"max","scale_value":0.75} gives (1, 0.75f). getString still
     * throws if scale_constraint is absent.
     */
    public static GoalScaleConstraint fromJson(JSONObject dataJson) throws JSONException {
        String constraintString = dataJson.getString(JSON_SCALE_CONSTRAINT);
        int constraint;
        if (JSON_MIN.equals(constraintString)) {
            constraint = 0;
        } else if (JSON_MAX.equals(constraintString)) {
            constraint = 1;
        } else {
            constraint = -1;
        }

        // BigDecimal.valueOf builds the number from the double's decimal string before it is
        // narrowed to float.
        float value = BigDecimal.valueOf(dataJson.optDouble(JSON_SCALE_VALUE, -1)).floatValue();

        return new GoalScaleConstraint(constraint, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoalScaleConstraint)) return false;

        GoalScaleConstraint that = (GoalScaleConstraint) o;

        if (m_constraint != that.m_constraint) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f.
        return Float.compare(that.m_value, m_value) == 0;
    }

    public int getConstraint() {
        return m_constraint;
    }

    public float getValue() {
        return m_value;
    }

    @Override
    public int hashCode() {
        int result = m_constraint;
        // Both 0.0f and -0.0f compare equal to +0.0f here, so both hash as 0.
        result = 31 * result + (m_value != +0.0f ? Float.floatToIntBits(m_value) : 0);
        return result;
    }

    /**
     * The -1 codes that fromJson produces fail here. Values at exactly 0 and exactly 1 pass.
     */
    public boolean isValid() {
        return ((1 == m_constraint) || (m_constraint == 0))
               &&
               ((m_value >= 0) && (m_value <= 1.0f));
    }

    public void putToJson(JSONObject dataJson) throws JSONException {
        // Any constraint other than 0, including -1, is written as "max".
        dataJson.put(JSON_SCALE_CONSTRAINT, m_constraint == 0 ? JSON_MIN : JSON_MAX);
        dataJson.put(JSON_SCALE_VALUE, m_value);
    }

    @Override
    public String toString() {
        return "GoalScaleConstraint{" +
               "m_constraint=" + m_constraint +
               ", m_value=" + m_value +
               '}';
    }
}
