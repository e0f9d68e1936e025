/*
 * Holds one recorded number for one NumberScale, keyed by that scale's id. The value is a nullable
 * Float, and isEmpty treats both null and NOT_SET (-1) as empty. m_uniqueId is derived in the
 * constructor from the NUMBER_SCALE type and the scale id, and it is part of equals and hashCode.
 * The with... methods return new instances that keep the scale id.
 */
package net.dordaren.data.entities;

import java.math.BigDecimal;

import anonymization.JsonConvertible;
import app.util2.FormUtils;
import form.FormEntryType;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class NumberScaleValue implements FormValue<NumberScaleValue, Float>,
                                         JsonConvertible {
    private static final String JSON_ID = "number_scale_id";
    private static final String JSON_VALUE = "selected_value";

    /**
     * Marks a value as empty. A stored -1 is treated as empty by isEmpty, whatever the user
     * entered.
     */
    public static final float NOT_SET = -1;

    private long m_numberScaleId;
    private Float m_value;
    private String m_uniqueId;

    public NumberScaleValue(long numberScaleId, Float value) {
        this.m_numberScaleId = numberScaleId;
        this.m_value = value;

        // Derived only from the type and the scale id, so all values for the same scale share it.
        m_uniqueId = FormUtils.entityKey(FormEntryType.NUMBER_SCALE, numberScaleId);
    }

    public NumberScaleValue withEmptyValue() {
        // Keeps the scale id and sets NOT_SET, so isEmpty returns true on the result.
        return new NumberScaleValue(m_numberScaleId, NOT_SET);
    }

    public NumberScaleValue withValue(Float value) {
        return new NumberScaleValue(m_numberScaleId, value);
    }

    @Override
    public NumberScaleValue withPartialValueApplied(Float partialValue) {
        return new NumberScaleValue(m_numberScaleId, partialValue);
    }

    @Override
    public Float getValue() {
        return m_value;
    }

    @Override
    public String getUniqueId() {
        return m_uniqueId;
    }

    @Override
    public boolean isEmpty() {
        // A missing value counts as empty; otherwise the stored Float is unboxed for this comparison.
        return m_value == null || m_value == NOT_SET;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NumberScaleValue)) return false;

        NumberScaleValue that = (NumberScaleValue) o;

        if (m_numberScaleId != that.m_numberScaleId) return false;
        // Two missing values are equal; otherwise Float.compare unboxes both values. It also tells
        // 0.0 from -0.0 and treats NaN as equal to itself.
        if (m_value == null || that.m_value == null ? m_value != that.m_value
                : Float.compare(that.m_value,m_value) != 0) return false;
        return m_uniqueId.equals(that.m_uniqueId);

    }

    @Override
    public int hashCode() {
        int result = (int) (m_numberScaleId ^ (m_numberScaleId >>> 32));
        // A null value, 0.0 and -0.0 all hash to 0 here.
        result = 31 * result + (m_value != null && m_value != +0.0f ? Float.floatToIntBits(m_value) : 0);
        result = 31 * result + m_uniqueId.hashCode();
        return result;
    }

    /**
     * Both keys are required. The value is read as a double and narrowed to a float through
     * BigDecimal.valueOf(...).floatValue().
     */
    public static NumberScaleValue fromJson(JSONObject jsonObject) throws JSONException {
        return new NumberScaleValue(
                jsonObject.getLong(JSON_ID),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_VALUE)).floatValue()
        );
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, m_numberScaleId);
        jsonObject.put(JSON_VALUE, m_value);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "NumberScaleValue{" +
                "m_numberScaleId=" + m_numberScaleId +
                ", m_value=" + m_value +
                ", m_uniqueId='" + m_uniqueId + '\'' +
                '}';
    }

    /**
     * The id of the NumberScale this value belongs to, written first by the parcel code.
     */
    public long getNumberScaleId() {
        return this.m_numberScaleId;
    }
}
