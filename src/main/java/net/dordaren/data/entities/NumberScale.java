/*
 * Defines a numeric form entry: a range (minimum, maximum, step), an optional custom unit, a
 * color, a form group, and a link to a predefined type that is resolved through AiMealType by
 * m_predefinedId. Apart from setId, every change goes through a with... method that copies all
 * fields into a new instance. Values are stored in a database unit and converted for display. With
 * a custom unit the number passes through unchanged; otherwise it is divided or multiplied by the
 * factor of the predefined type's measure unit. The class also reads and writes JSON, and it
 * reports whether a DayEntry or DayEntryBuilder holds a value for it by matching on its id.
 */
package net.dordaren.data.entities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.data.store.DayEntryBuilder;
import app.data.store.WeightSummary;
import app.di2.RandomStringGenerator;
import app.goals.GoalLinked;
import app.goals.GoalObjective;
import app.model2.Unit;
import app.stats2.FormItem;
import app.store.AiMealType;
import app.store.EntityItem;
import app.util2.ThemeColors;
import form.FormEntryType;
import form.FormGroup;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public final class NumberScale
        implements FormEntity<NumberScale, NumberScaleValue>,
        FormItem,
        OccurrenceWithinEntry,
        DayEntryCountable,
        EntryValued,
        HasColor,
        GoalLinked<NumberScale> {
    /**
     * JSON keys shared by toJson and fromJson. The two editable flags are written by toJson but
     * never read by fromJson.
     */
    private static final String JSON_ID = "id";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_NAME = "name";
    private static final String JSON_STATE = "state";
    private static final String JSON_FORM_ORDER = "form_order";
    private static final String JSON_PREDEFINED_ID = "predefined_id";
    private static final String JSON_COLOR = "color";
    private static final String JSON_MIN_VALUE = "min_value";
    private static final String JSON_MAX_VALUE = "max_value";
    private static final String JSON_STEP = "step";
    private static final String JSON_UNIT = "unit";
    private static final String JSON_FORM_GROUP = "form_group";
    private static final String JSON_IS_UNIT_EDITABLE = "is_unit_editable";
    private static final String JSON_IS_MAX_EDITABLE = "is_max_editable";

    /**
     * Not final because setId replaces it. The shorter constructors start it at 0.
     */
    private long m_id;
    private final int m_formOrder;
    private final int m_predefinedId;
    private final ThemeColors m_color;
    private final FormGroup m_formGroup;
    private final String m_name;
    private final int m_state;
    private final float m_minimum;
    private final float m_maximum;
    private final float m_step;
    private final String m_unit;
    private final OffsetDateTime m_createdAt;

    public static final int MAX_NAME_LETTERS = 10;

    public static final float DEFAULT_STEP = 1;

    /**
     * Lower bound that the integer-maximum constructor applies to maximum: a requested maximum of
     * 1 becomes 3.
     */
    public static final int MINIMUM_MAXIMUM_VALUE = 3;
    public static final int MAX_MAXIMUM_VALUE = 9999999;
    /**
     * The minimum assigned by the integer-maximum constructor.
     */
    private static final int MINIMUM_MINIMUM_VALUE = 1;

    public static final String UNIT_NOT_SET = "";

    /**
     * A new record starts with id 0, state 1, and a creation time in the system default zone.
     */
    public NumberScale(int formOrder, String name, int predefinedId, ThemeColors color, float minimum, float maximum, float step, String unit, FormGroup formGroup) {
        this(0, formOrder, name, predefinedId, color, 1, minimum, maximum, step, unit, OffsetDateTime.now(ZoneId.systemDefault()), formGroup);
    }

    /**
     * The minimum is fixed at 1 and the step at 1, and the maximum is raised to at least 3. For
     * example, a maximum of 2 gives the range 1..3.
     */
    public NumberScale(int formOrder, String name, int predefinedId, ThemeColors color, int maximum, String unit, FormGroup formGroup) {
        this(0, formOrder, name, predefinedId, color, 1, MINIMUM_MINIMUM_VALUE, Math.max(maximum, MINIMUM_MAXIMUM_VALUE), DEFAULT_STEP, unit, OffsetDateTime.now(ZoneId.systemDefault()), formGroup);
    }

    /**
     * The full constructor, used by the other constructors, by fromJson and by the parcel reader.
     * It stores every argument as given, with no range checks.
     */
    public NumberScale(long id, int formOrder, String name, int predefinedId, ThemeColors color, int state, float minimum, float maximum, float step, String unit, OffsetDateTime createdAt, FormGroup formGroup) {
        this.m_id = id;
        this.m_formOrder = formOrder;
        this.m_name = name;
        this.m_predefinedId = predefinedId;
        this.m_color = color;
        this.m_state = state;
        this.m_minimum = minimum;
        this.m_maximum = maximum;
        this.m_step = step;
        this.m_unit = unit;
        this.m_createdAt = createdAt;
        this.m_formGroup = formGroup;
    }

    @Override
    public NumberScaleValue cleanValue(NumberScaleValue value) {
        if (value.getValue() >= m_minimum) {
            return value;
        }
        return getEmptyValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumberScale)) {
            return false;
        }

        NumberScale that = (NumberScale) o;

        if (m_id != that.m_id) {
            return false;
        }
        if (m_formOrder != that.m_formOrder) {
            return false;
        }
        if (m_predefinedId != that.m_predefinedId) {
            return false;
        }
        if (m_state != that.m_state) {
            return false;
        }
        if (Float.compare(that.m_minimum, m_minimum) != 0) {
            return false;
        }
        if (Float.compare(that.m_maximum, m_maximum) != 0) {
            return false;
        }
        if (Float.compare(that.m_step, m_step) != 0) {
            return false;
        }
        if (m_color != that.m_color) {
            return false;
        }
        if (!m_name.equals(that.m_name)) {
            return false;
        }
        if (!Objects.equals(m_unit, that.m_unit)) {
            return false;
        }
        if (!Objects.equals(m_createdAt, that.m_createdAt)) {
            return false;
        }
        return m_formGroup == that.m_formGroup;
    }

    @Override
    public EntityItem<NumberScale> getPredefinedFormEntity() {
        return AiMealType.fromId(m_predefinedId);
    }

    public AiMealType getPredefined() {
        return AiMealType.fromId(m_predefinedId);
    }

    @Override
    public GoalObjective getGoalObjective() {
        if (AiMealType.CALORIES.id == m_predefinedId) {
            return GoalObjective.CALORIES;
        } else {
            return GoalObjective.SCALE;
        }
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    @Override
    public FormGroup getFormGroup() {
        return m_formGroup;
    }

    @Override
    public int getState() {
        return m_state;
    }

    @Override
    public void setId(long id) {
        m_id = id;
    }

    @Override
    public int getFormOrder() {
        return m_formOrder;
    }

    @Override
    public int getPredefinedId() {
        return m_predefinedId;
    }

    @Override
    public ThemeColors getColor() {
        return m_color;
    }

    @Override
    public String getName(Context context) {
        return getName();
    }

    @Override
    public String getPredefinedName(Context context) {
        return AiMealType.getName(m_predefinedId, context);
    }

    @Override
    public FormEntryType getEntityType() {
        return FormEntryType.NUMBER_SCALE;
    }

    @Override
    public long getId() {
        return m_id;
    }

    @Override
    public NumberScaleValue getEmptyValue() {
        return new NumberScaleValue(m_id, NumberScaleValue.NOT_SET);
    }

    @Override
    public String getName() {
        return m_name;
    }

    @Override
    public FormEntryType getType() {
        return FormEntryType.NUMBER_SCALE;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry entry) {
        return entry.getFormValueByTypeAndId(getType(), getId()) != null;
    }

    @Override
    public int getCountWithinEntry(DayEntry entry) {
        // Returns 1 when the entry holds a value for this id and 0 otherwise, so an entry never
        // counts more than once.
        return entry.getFormValueByTypeAndId(getEntityType(), getId()) == null ? 0 : 1;
    }

    @Override
    public float getValueWithinEntry(DayEntry entry) {
        // Returns 0 when there is no value, so callers cannot tell a missing value from a stored
        // 0.
        NumberScaleValue eev = entry.getFormValueByTypeAndId(getEntityType(), getId());
        if (eev != null) {
            return eev.getValue();
        }
        return 0;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder entryBuilder) {
        boolean ret = false;
        long chartId = getId();

        if (entryBuilder.numberScaleValues != null) {
            for (WeightSummary weightSummary : entryBuilder.numberScaleValues) {
                if (weightSummary.numberScaleId == chartId) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    @Override
    public int hashCode() {
        int result = (int) (m_id ^ (m_id >>> 32));
        result = 31 * result + m_formOrder;
        result = 31 * result + m_predefinedId;
        result = 31 * result + m_color.hashCode();
        result = 31 * result + m_name.hashCode();
        result = 31 * result + m_state;
        result = 31 * result + (m_minimum != +0.0f ? Float.floatToIntBits(m_minimum) : 0);
        result = 31 * result + (m_maximum != +0.0f ? Float.floatToIntBits(m_maximum) : 0);
        result = 31 * result + (m_step != +0.0f ? Float.floatToIntBits(m_step) : 0);
        result = 31 * result + (m_unit != null ? m_unit.hashCode() : 0);
        result = 31 * result + (m_createdAt != null ? m_createdAt.hashCode() : 0);
        result = 31 * result + m_formGroup.hashCode();
        return result;
    }

    /**
     * Floats are read as doubles and narrowed through BigDecimal.valueOf(...).floatValue(). The
     * stored offset is in milliseconds and is converted to seconds: for example, 7200000 becomes
     * 7200 s, which is +02:00. form_group defaults to 1 when the key is absent, while every other
     * key is required and a missing one throws JSONException.
     */
    public static NumberScale fromJson(JSONObject jsonObject) throws JSONException {
        return new NumberScale(
                jsonObject.getLong(JSON_ID),
                jsonObject.getInt(JSON_FORM_ORDER),
                jsonObject.getString(JSON_NAME),
                jsonObject.getInt(JSON_PREDEFINED_ID),
                ThemeColors.fromKey(jsonObject.getString(JSON_COLOR)),
                jsonObject.getInt(JSON_STATE),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_MIN_VALUE)).floatValue(),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_MAX_VALUE)).floatValue(),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_STEP)).floatValue(),
                jsonObject.getString(JSON_UNIT),
                Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT))
                        .atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_CREATED_AT_OFFSET)))),
                FormGroup.fromId(jsonObject.optInt(JSON_FORM_GROUP, 1)));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, m_id);
        jsonObject.put(JSON_NAME, m_name);
        jsonObject.put(JSON_STATE, m_state);
        // createdAt is stored as epoch milliseconds plus its offset in milliseconds. For example,
        // an offset of +01:00 is 3600 s, stored as 3600000.
        jsonObject.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        jsonObject.put(JSON_UNIT, m_unit);
        jsonObject.put(JSON_MIN_VALUE, m_minimum);
        jsonObject.put(JSON_MAX_VALUE, m_maximum);
        jsonObject.put(JSON_STEP, m_step);
        jsonObject.put(JSON_FORM_ORDER, m_formOrder);
        jsonObject.put(JSON_PREDEFINED_ID, m_predefinedId);
        jsonObject.put(JSON_COLOR, m_color.key);
        // These flags are derived from the predefined type, so they change if the AiMealType entry
        // changes, not this record.
        jsonObject.put(JSON_IS_UNIT_EDITABLE, AiMealType.fromId(m_predefinedId).unitEditable);
        jsonObject.put(JSON_IS_MAX_EDITABLE, AiMealType.fromId(m_predefinedId).maxEditable);
        jsonObject.put(JSON_FORM_GROUP, m_formGroup.id);
        return jsonObject;
    }

    public NumberScale anonymize() {
        // Replaces the name with a string from a RandomStringGenerator sized to the name's length,
        // keeping every other field.
        return withName(new RandomStringGenerator(getName().length()).generate());
    }

    @Override
    public NumberScale withColor(ThemeColors newColor) {
        // Each with... method copies every field except the one it replaces, so id, state and
        // createdAt carry over.
        return new NumberScale(m_id, m_formOrder, m_name, m_predefinedId, newColor, m_state, m_minimum, m_maximum, m_step, m_unit, m_createdAt, m_formGroup);
    }

    @Override
    public NumberScale withName(String newName) {
        return new NumberScale(m_id, m_formOrder, newName, m_predefinedId, m_color, m_state, m_minimum, m_maximum, m_step, m_unit, m_createdAt, m_formGroup);
    }

    public NumberScale withUnit(String newUnit) {
        return new NumberScale(m_id, m_formOrder, m_name, m_predefinedId, m_color, m_state, m_minimum, m_maximum, m_step, newUnit, m_createdAt, m_formGroup);
    }

    public NumberScale withMaximum(Float newMaximum) {
        // The Float argument is unboxed for the constructor, so passing null throws
        // NullPointerException.
        return new NumberScale(m_id, m_formOrder, m_name, m_predefinedId, m_color, m_state, m_minimum, newMaximum, m_step, m_unit, m_createdAt, m_formGroup);
    }

    @Override
    public NumberScale withState(int state) {
        return new NumberScale(m_id, m_formOrder, m_name, m_predefinedId, m_color, state, m_minimum, m_maximum, m_step, m_unit, m_createdAt, m_formGroup);
    }

    @Override
    public NumberScale withFormGroup(FormGroup newFormGroup) {
        return new NumberScale(m_id, m_formOrder, m_name, m_predefinedId, m_color, m_state, m_minimum, m_maximum, m_step, m_unit, m_createdAt, newFormGroup);
    }

    @Override
    public NumberScale withFormOrder(int newFormOrder) {
        return new NumberScale(m_id, newFormOrder, m_name, m_predefinedId, m_color, m_state, m_minimum, m_maximum, m_step, m_unit, m_createdAt, m_formGroup);
    }

    @Override
    public boolean isAIFeatureEntity() {
        return AiMealType.fromId(m_predefinedId).aiFeature;
    }

    public String getUnit() {
        return m_unit;
    }

    public String getUnitName(Context context) {
        // Custom unit text wins; otherwise the name resource of the predefined measure unit is
        // looked up through the context.
        if (hasCustomUnit()) {
            return m_unit;
        } else {
            return context.getString(getMeasureUnit().nameRes);
        }
    }

    public String getUnitShortcut(Context context) {
        if (hasCustomUnit()) {
            return m_unit;
        } else {
            return context.getString(getMeasureUnit().abbrevRes);
        }
    }

    private boolean hasCustomUnit() {
        // A null or empty unit means the predefined measure unit applies.
        return !TextUtils.isEmpty(m_unit);
    }

    private Unit getMeasureUnit() {
        AiMealType p = AiMealType.fromId(m_predefinedId);
        return p.measureUnit.getUnit();
    }

    public float getMinimum() {
        return m_minimum;
    }

    public float getMaximum() {
        return m_maximum;
    }

    public float getStep() {
        return m_step;
    }

    @Override
    public String toString() {
        // createdAt is left out of this text.
        return "NumberScale{" +
                "m_id=" + m_id +
                ", m_formOrder=" + m_formOrder +
                ", m_predefinedId=" + m_predefinedId +
                ", m_color=" + m_color +
                ", m_name='" + m_name + '\'' +
                ", m_state=" + m_state +
                ", m_minimum=" + m_minimum +
                ", m_maximum=" + m_maximum +
                ", m_step=" + m_step +
                ", m_unit='" + m_unit + '\'' +
                ", m_formGroup=" + m_formGroup +
                '}';
    }

    /**
     * Converts a stored value for display. For example, with a factor of 1000, a stored 2500 is
     * shown as 2.5.
     */
    public float toDisplayValue(float metricValue) {
        if (hasCustomUnit()) {
            return metricValue;
        }
        return metricValue / getMeasureUnit().factor;
    }

    /**
     * The inverse of toDisplayValue: with a factor of 1000, an input of 2.5 is stored as 2500.
     */
    public float toDatabaseValue(float displayValue) {
        if (hasCustomUnit()) {
            return displayValue;
        }
        return displayValue * getMeasureUnit().factor;
    }

    @SuppressLint("DefaultLocale")
    public String toDisplayStringWithUnit(float displayValue, Context context, Locale locale) {
        return toDisplayString(displayValue, context, locale, true);
    }

    @SuppressLint("DefaultLocale")
    public String toDisplayStringWithoutUnit(float displayValue, Context context, Locale locale) {
        return toDisplayString(displayValue, context, locale, false);
    }

    private String toDisplayString(float displayValue, Context context, Locale locale, boolean withUnit) {
        if (hasCustomUnit()) {
            // Custom units show only the integer part of the value
            String stringValue = String.valueOf(displayValue);
            // The fraction is cut off, not rounded: 12.75 gives "12", and -3.5 gives "-3".
            String trimmedValue = stringValue.substring(0, stringValue.indexOf("."));
            if (withUnit) {
                return trimmedValue + " " + m_unit;
            } else {
                return trimmedValue;
            }
        } else {
            Unit measureUnit = getMeasureUnit();
            // Predefined units delegate both the number format and the optional unit suffix to
            // Unit.formatOptional.
            return measureUnit.formatOptional(displayValue, context, locale, withUnit);
        }
    }
}
