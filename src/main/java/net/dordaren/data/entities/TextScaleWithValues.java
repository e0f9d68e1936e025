/*
 * Holds a TextScale together with its values in position order, and exposes the pair as a form
 * entity for day entries, goals and forms. The id, name, color, form group, order, state and
 * predefined id all come from the TextScale. The value list drives lookups, validation and
 * normalized values. Changes produce new instances: the with* methods rebuild the scale or the
 * list and renumber orders where needed. setId is the one exception, since it changes the
 * contained scale in place. The JSON form is the scale's JSON with the value array added under one
 * key.
 */
package net.dordaren.data.entities;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.di2.RandomStringGenerator;
import app.goals.GoalLinked;
import app.goals.GoalObjective;
import app.store.AiDish;
import app.store.EntityItem;
import app.ui.binding.UtilsHelper;
import app.util2.GoalHelper;
import app.util2.JsonUtils;
import app.util2.ThemeColors;

import form.FormEntryType;
import form.FormGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dordaren.data.entities.goals.GoalScaleConstraint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public final class TextScaleWithValues implements FormEntity<TextScaleWithValues, TextScaleValueId>, DayEntryCountable, EntryValued, GoalLinked<TextScaleWithValues>
{
    /**
     * hasValidValues rejects a scale with fewer than this many values.
     */
    public static final int MIN_NUMBER_OF_VALUES = 3;
    public static final int MAX_NUMBER_OF_VALUES = 10;
    public static final int MIN_VALUE_ORDER = 1;

    /**
     * The key under which the value array sits inside the scale's own JSON object; fromJson and
     * toJson both use it.
     */
    private static final String JSON_TEXT_SCALE_VALUES = "text_scale_values";

    private final TextScale m_textScale;
    private final List<TextScaleValue> m_orderedValues;

    public TextScaleWithValues(TextScale textScale, List<TextScaleValue> orderedValues)
    {
        m_textScale = textScale;
        // The list is wrapped so it cannot be changed through getOrderedValues. Each editing
        // method below builds a new list instead.
        m_orderedValues = Collections.unmodifiableList(orderedValues);
    }

    public TextScale getTextScale()
    {
        return m_textScale;
    }

    public List<TextScaleValue> getOrderedValues()
    {
        return m_orderedValues;
    }

    /**
     * getIndexById falls back to this index when an id is not found.
     */
    public static int getDefaultScaleIndex()
    {
        return 0;
    }

    private static TextScaleValue anonymizeValue(TextScaleValue value)
    {
        // The replacement name is random but has the same length as the original name.
        return value.withName(new RandomStringGenerator(value.getName().length()).generate());
    }

    static int compareValueOrder(TextScaleValue value1, TextScaleValue value2)
    {
        // The sign of the order difference, for example orders 2 and 5 give -3 and so return -1,
        // which places the value with order 2 first.
        return Integer.signum(value1.getValueOrder() - value2.getValueOrder());
    }

    private static TextScaleValue parseValue(TextScale textScale, JSONObject jsonObject) throws JSONException
    {
        // Each parsed value is tied to the id of the scale that was just read from the same
        // object.
        return TextScaleValue.fromJson(textScale.getId(), jsonObject);
    }

    public static TextScaleWithValues fromJson(JSONObject jsonObject) throws JSONException
    {
        TextScale textScale = TextScale.fromJson(jsonObject);
        JSONArray values = jsonObject.getJSONArray(JSON_TEXT_SCALE_VALUES);
        List<TextScaleValue> parsed = Collections.emptyList();
        if (values != null) {
            parsed = new ArrayList<>();
            for (int i = 0; i < values.length(); i++) {
                // Values that come back null are skipped, so the list may be shorter than the
                // array.
                TextScaleValue value = parseValue(textScale, values.getJSONObject(i));
                if (value != null) {
                    parsed.add(value);
                }
            }
        }

        return new TextScaleWithValues(textScale, parsed);
    }

    public TextScaleWithValues anonymize()
    {
        // Replaces the scale's name and every value's name with random strings of the same
        // lengths, and keeps the list order.
        TextScale textScale = m_textScale.withName(new RandomStringGenerator(m_textScale.getName().length()).generate());
        Collection<TextScaleValue> values = m_orderedValues;
        List<TextScaleValue> parsed = new ArrayList<>();
        if (values != null) {
            for (TextScaleValue value : values) {
                TextScaleValue e = anonymizeValue(value);
                if (e != null) {
                    parsed.add(e);
                }
            }
        }

        return new TextScaleWithValues(textScale, parsed);
    }

    @Override
    public TextScaleValueId cleanValue(TextScaleValueId emptyValue)
    {
        // If no value in this scale has the given id, the empty value for this scale is returned;
        // otherwise the argument is returned unchanged.
        return !UtilsHelper.anyMatch(m_orderedValues, value -> matchesIdForClean(emptyValue, value)) ? getEmptyValue() : emptyValue;
    }

    private static boolean matchesIdForClean(TextScaleValueId id, TextScaleValue item)
    {
        return item.getId() == id.getId();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof TextScaleWithValues)) return false;

        TextScaleWithValues that = (TextScaleWithValues) o;

        // Lists compare element by element, so the same values in a different order are not equal.
        if (!m_textScale.equals(that.m_textScale)) return false;
        return m_orderedValues.equals(that.m_orderedValues);
    }

    @Override
    public ThemeColors getColor()
    {
        return m_textScale.getColor();
    }

    public Set<TextScaleValue> getConstrainedValues()
    {
        Set<TextScaleValue> constrained = new HashSet<>();
        // The constraint comes from the predefined scale that matches this scale's predefined id.
        // Without one, the result is an empty set.
        GoalScaleConstraint constraint = getPredefinedTextScale().scaleConstraint;
        if (constraint != null) {
            constrained.addAll(GoalHelper.filterByScaleConstraint(m_orderedValues, constraint));
        }
        return constrained;
    }

    @Override
    public int getCountWithinEntry(DayEntry dayEntry)
    {
        // A day entry counts as 1 when it holds any value for this scale's type and id, and as 0
        // otherwise.
        return dayEntry.getFormValueByTypeAndId(getEntityType(), getId()) != null ? 1 : 0;
    }

    @Override
    public TextScaleValueId getEmptyValue()
    {
        // The empty value carries only the scale id, with no value selected.
        return new TextScaleValueId(m_textScale.getId());
    }

    @Override
    public FormEntryType getEntityType()
    {
        return FormEntryType.TEXT_SCALE;
    }

    @Override
    public FormGroup getFormGroup()
    {
        return m_textScale.getFormGroup();
    }

    @Override
    public int getFormOrder()
    {
        return m_textScale.getFormOrder();
    }

    @Override
    public GoalObjective getGoalObjective()
    {
        return GoalObjective.SCALE;
    }

    @Override
    public long getId()
    {
        return m_textScale.getId();
    }

    /**
     * Returns the position of the first value whose id matches. When none matches, it reports the
     * problem and returns index 0.
     */
    public int getIndexById(TextScaleValueId valueId)
    {
        int index = -1;
        for (int i = 0; i < m_orderedValues.size(); i++) {
            if (matchesIdForIndex(valueId, m_orderedValues.get(i))) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            ErrorReporter.report(new IllegalStateException("Value id is not existing. Should not happen!"));
            return getDefaultScaleIndex();
        }

        return index;
    }

    private static boolean matchesIdForIndex(TextScaleValueId id, TextScaleValue item)
    {
        return item.getId() == id.getId();
    }

    @Override
    public String getName()
    {
        return m_textScale.getName();
    }

    @Override
    public String getName(Context context)
    {
        return getName();
    }

    @Override
    public EntityItem<TextScaleWithValues> getPredefinedFormEntity()
    {
        return getPredefinedTextScale();
    }

    @Override
    public int getPredefinedId()
    {
        return m_textScale.getPredefinedId();
    }

    @Override
    public String getPredefinedName(Context context)
    {
        return AiDish.getPredefinedName(m_textScale.getPredefinedId(), context);
    }

    public AiDish getPredefinedTextScale()
    {
        return AiDish.fromPredefinedId(m_textScale.getPredefinedId());
    }

    public int getSize()
    {
        return m_orderedValues.size();
    }

    @Override
    public int getState()
    {
        return m_textScale.getState();
    }

    public TextScaleValue getValueById(TextScaleValueId valueId)
    {
        TextScaleValue value = null;
        for (TextScaleValue item : m_orderedValues) {
            if (matchesIdForValue(valueId, item)) {
                value = item;
                break;
            }
        }

        if (value == null) {
            // The fallback value is built from the id's two fields, so callers always get a value
            // object back.
            value = new TextScaleValue(valueId.getId(), valueId.getTextScaleId());
            ErrorReporter.report(new IllegalStateException("Value id is not existing. Should not happen!"));
        }

        return value;
    }

    private static boolean matchesIdForValue(TextScaleValueId id, TextScaleValue item)
    {
        return item.getId() == id.getId();
    }

    @Override
    public float getValueWithinEntry(DayEntry dayEntry)
    {
        // The entry's value for this type and id is a TextScaleValueId, hence the cast.
        TextScaleValueId valueId = (TextScaleValueId) dayEntry.getFormValueByTypeAndId(getEntityType(), getId());
        if (valueId != null) {
            // Turns the stored id into its value's normalized order for this scale; an entry
            // without a value for this scale yields 0.
            return getValueById(valueId).getValueOrderNormalized(this);
        } else {
            return 0;
        }
    }

    public boolean hasValidValues()
    {
        // Needs at least three values and no blank name; for example, three values with one name "
        // " fails.
        return m_orderedValues.size() >= MIN_NUMBER_OF_VALUES && !UtilsHelper.anyMatch(m_orderedValues, TextScaleWithValues::isBlankName);
    }

    private static boolean isBlankName(TextScaleValue value)
    {
        // TextUtils.isEmpty covers null and ""; the trimmed check also catches names made only of
        // whitespace.
        return TextUtils.isEmpty(value.getName()) || TextUtils.isEmpty(value.getName().trim());
    }

    @Override
    public int hashCode()
    {
        int result = m_textScale.hashCode();
        // Uses the same two fields as equals, so equal objects get equal hashes.
        result = 31 * result + m_orderedValues.hashCode();
        return result;
    }

    @Override
    public boolean isAIFeatureEntity()
    {
        EntityItem<TextScaleWithValues> textScale = getPredefinedFormEntity();
        // False when there is no predefined entity for this scale's predefined id.
        return textScale != null && textScale.isAIFeatureEntity();
    }

    private static TextScaleValue replaceIfMatches(TextScaleValue oldValue, TextScaleValue newValue, TextScaleValue existingMatchedValue)
    {
        // Matching uses equals, so every value equal to oldValue is replaced, not just the same
        // instance.
        if (existingMatchedValue.equals(oldValue)) {
            return newValue;
        } else {
            return existingMatchedValue;
        }
    }

    @Override
    public void setId(long id)
    {
        // Changes the contained TextScale in place, so the id is set on this object rather than
        // returned as a new instance.
        m_textScale.setId(id);
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject textScaleToJson = m_textScale.toJson();
        // The values array is added into the scale's own JSON object, which fromJson reads back
        // with the same key.
        textScaleToJson.put(JSON_TEXT_SCALE_VALUES, JsonUtils.toJsonArray(getOrderedValues()));
        return textScaleToJson;
    }

    @Override
    public String toString()
    {
        return "TextScaleWithValues{" +
                "m_textScale=" + m_textScale +
                ", m_orderedValues=" + m_orderedValues.size() +
                '}';
    }

    @Override
    public TextScaleWithValues withColor(ThemeColors themeColors)
    {
        // The with* methods build a new scale but reuse the same unmodifiable value list.
        return new TextScaleWithValues(m_textScale.withColor(themeColors), m_orderedValues);
    }

    @Override
    public TextScaleWithValues withFormGroup(FormGroup formGroup)
    {
        return new TextScaleWithValues(m_textScale.withFormGroup(formGroup), m_orderedValues);
    }

    @Override
    public TextScaleWithValues withFormOrder(int order)
    {
        return new TextScaleWithValues(m_textScale.withFormOrder(order), m_orderedValues);
    }

    @Override
    public TextScaleWithValues withName(String name)
    {
        return new TextScaleWithValues(m_textScale.withName(name), m_orderedValues);
    }

    @Override
    public TextScaleWithValues withState(int state)
    {
        return new TextScaleWithValues(m_textScale.withState(state), m_orderedValues);
    }

    public TextScaleWithValues withValueAdded(TextScaleValue value)
    {
        ArrayList<TextScaleValue> updatedValues = new ArrayList<>(m_orderedValues);
        // Reads the last element, so the list must be non-empty. The new value's order is the last
        // order plus one, for example 4 gives 5.
        updatedValues.add(value.withOrder(m_orderedValues.get(m_orderedValues.size() - 1).getValueOrder() + 1));
        return new TextScaleWithValues(m_textScale, updatedValues);
    }

    public TextScaleWithValues withValueRemoved(TextScaleValue value)
    {
        // Every remaining value is renumbered from 1, for example orders 1,2,3 with the second
        // removed become 1,2.
        int i = 1;
        ArrayList<TextScaleValue> updatedValues = new ArrayList<>();
        for (TextScaleValue textScaleValue : m_orderedValues) {
            if (!textScaleValue.equals(value)) {
                updatedValues.add(textScaleValue.withOrder(i));
                i++;
            }
        }
        return new TextScaleWithValues(m_textScale, updatedValues);
    }

    public TextScaleWithValues withValueUpdated(TextScaleValue oldValue, TextScaleValue newValue)
    {
        // Substitutes newValue for matches and then sorts by order, so a value whose order changed
        // moves to its sorted position.
        ArrayList<TextScaleValue> updatedValues = UtilsHelper.mapNotNull(m_orderedValues, value -> replaceIfMatches(oldValue, newValue, value));
        Collections.sort(updatedValues, TextScaleWithValues::compareValueOrder);
        return new TextScaleWithValues(m_textScale, updatedValues);
    }

    public TextScaleWithValues withValues(List<TextScaleValue> list)
    {
        List<TextScaleValue> updatedValues = new ArrayList<>();
        // The given list sets the order, and values are numbered 1, 2, 3 and so on by position.
        int i = 1;
        for (TextScaleValue value : list) {
            updatedValues.add(value.withOrder(i));
            i++;
        }
        return new TextScaleWithValues(m_textScale, updatedValues);
    }

    /**
     * Filter step: true when the value is the one the id names.
     */
    public static boolean matchesId(TextScaleValueId valueId, TextScaleValue value) {
        return value.getId() == valueId.getId();
    }

    /**
     * Filter step: true for a value whose name is missing or only spaces.
     */
    public static boolean hasBlankName(TextScaleValue value) {
        return value.getName() == null || value.getName().trim().isEmpty();
    }
}
