/*
 * Holds one text scale form item: a set of display and ordering fields, plus an id that setId can
 * change, with JSON and Parcel conversions. Every with method copies all other fields, including
 * id and creation time, into a new instance. isOccurredWithinEntry reports whether a saved day
 * entry or one still being built holds a value for this scale, matching on its id. createdAt
 * travels in JSON as epoch milliseconds plus the zone offset in milliseconds.
 */
package net.dordaren.data.entities;

import android.content.Context;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import app.data.store.DayEntryBuilder;
import app.data.store.EntryTextScaleRef;
import app.store.AiDish;
import app.stats2.FormItem;
import app.util2.ThemeColors;
import anonymization.JsonConvertible;
import anonymization.Named;
import form.FormEntryType;
import form.FormGroup;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
final public class TextScale implements HasId, Stateful, JsonConvertible, FormItem, OccurrenceWithinEntry, HasColor, Named {

    public static final int MAX_NAME_LETTERS = 20;

    private static final String JSON_ID = "id";
    private static final String JSON_NAME = "name";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_FORM_ORDER = "form_order";
    private static final String JSON_PREDEFINED_ID = "predefined_id";
    private static final String JSON_COLOR = "color";
    private static final String JSON_STATE = "state";
    private static final String JSON_FORM_GROUP = "form_group";

    /**
     * Not final, unlike the other fields, because setId replaces it in place; equals and hashCode
     * include it, so changing it changes the object's hash.
     */
    private long m_id;
    private final String m_name;
    private final int m_state;
    private final OffsetDateTime m_createdAt;
    private final int m_formOrder;
    private final ThemeColors m_color;
    private final int m_predefinedId;
    private final FormGroup m_formGroup;

    public TextScale(int formOrder, String name, int predefinedId, ThemeColors color, FormGroup formGroup) {
        // New scales start with id 0, state 1 and the current time in the system default zone.
        this(0L, formOrder, name, predefinedId, color, 1, OffsetDateTime.now(ZoneId.systemDefault()), formGroup);
    }

    // all args constructor
    public TextScale(long id, int formOrder, String name, int predefinedId, ThemeColors color, int state, OffsetDateTime createdAt, FormGroup formGroup) {
        m_id = id;
        m_formOrder = formOrder;
        m_name = name;
        m_predefinedId = predefinedId;
        m_color = color;
        m_state = state;
        m_createdAt = createdAt;
        m_formGroup = formGroup;
    }

    /**
     * Every key except form_group is required, and a missing one makes getX throw JSONException;
     * form_group falls back to id 1.
     */
    public static TextScale fromJson(JSONObject json) throws JSONException {
        return new TextScale(
                json.getLong(JSON_ID),
                json.getInt(JSON_FORM_ORDER),
                json.getString(JSON_NAME),
                json.getInt(JSON_PREDEFINED_ID),
                ThemeColors.fromKey(json.getString(JSON_COLOR)),
                json.getInt(JSON_STATE),
                Instant.ofEpochMilli(json.getLong(JSON_CREATED_AT)).atOffset(ZoneOffset.ofTotalSeconds(
                        (int) TimeUnit.MILLISECONDS.toSeconds(json.getLong(JSON_CREATED_AT_OFFSET)))),
                FormGroup.fromId(json.optInt(JSON_FORM_GROUP, 1)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof TextScale)) { return false; }

        TextScale textScale = (TextScale) o;

        // Compares the same eight fields that hashCode mixes: enums by identity, name and
        // createdAt by equals. Equal objects therefore hash alike.
        if (m_id != textScale.m_id) { return false; }
        if (m_formOrder != textScale.m_formOrder) { return false; }
        if (m_predefinedId != textScale.m_predefinedId) { return false; }
        if (m_state != textScale.m_state) { return false; }
        if (m_color != textScale.m_color) { return false; }
        if (!m_name.equals(textScale.m_name)) { return false; }
        if (!m_createdAt.equals(textScale.m_createdAt)) { return false; }
        return m_formGroup == textScale.m_formGroup;
    }

    @Override
    public ThemeColors getColor() {
        return m_color;
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    @Override
    public FormEntryType getType() {
        return FormEntryType.TEXT_SCALE;
    }

    @Override
    public FormGroup getFormGroup() {
        return m_formGroup;
    }

    @Override
    public int getFormOrder() {
        return m_formOrder;
    }

    @Override
    public long getId() {
        return m_id;
    }

    @Override
    public String getName() {
        return m_name;
    }

    /**
     * The context is ignored and the stored name is returned as is.
     */
    @Override
    public String getName(Context context) {
        return getName();
    }

    public int getPredefinedId() {
        return m_predefinedId;
    }

    @Override
    public int getState() {
        return m_state;
    }

    public boolean hasMultipleCalculationTypes() {
        // True only for the scale whose predefined id equals AiDish.AMOUNT.
        return AiDish.AMOUNT.id == m_predefinedId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, then mixes in each
        // field with the usual multiplier 31.
        int result = (int) (m_id ^ (m_id >>> 32));

        result = 31 * result + m_formOrder;
        result = 31 * result + m_predefinedId;
        result = 31 * result + m_color.hashCode();
        result = 31 * result + m_name.hashCode();
        result = 31 * result + m_state;
        result = 31 * result + m_createdAt.hashCode();
        result = 31 * result + m_formGroup.hashCode();

        return result;
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntry dayEntry) {
        // A non-null form value of type TEXT_SCALE under this scale's id counts as an occurrence.
        return null != dayEntry.getFormValueByTypeAndId(getType(), getId());
    }

    @Override
    public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder) {
        long id = getId();
        Collection<EntryTextScaleRef> textScales = dayEntryBuilder.textScaleValues;
        // A builder whose collection is null is treated as holding no values, so the method
        // returns false; otherwise the first value whose textScaleId matches ends the scan.
        if (null != textScales) {
            for (EntryTextScaleRef textScaleRef : textScales) {
                if (textScaleRef.textScaleValue.textScaleId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setId(long id) {
        m_id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JSON_ID, m_id);
        json.put(JSON_NAME, m_name);
        json.put(JSON_STATE, m_state);
        // Only millisecond precision is kept, so any finer part of createdAt is dropped and the
        // time that fromJson reads back can differ in its sub-millisecond digits.
        json.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        // The offset is written in milliseconds: +02:00 is 7200 seconds, stored as 7200000, which
        // fromJson converts back to 7200 seconds.
        json.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        json.put(JSON_FORM_ORDER, m_formOrder);
        json.put(JSON_PREDEFINED_ID, m_predefinedId);
        // Written by key and read back by ThemeColors.fromKey, so the two must stay matched.
        json.put(JSON_COLOR, m_color.key);
        // Stored as the group's id, which fromJson resolves with FormGroup.fromId.
        json.put(JSON_FORM_GROUP, m_formGroup.id);
        return json;
    }

    @Override
    public String toString() {
        // createdAt is left out of the text form.
        return "TextScale{" +
                "m_id=" + m_id +
                ", m_formOrder=" + m_formOrder +
                ", m_predefinedId=" + m_predefinedId +
                ", m_color=" + m_color +
                ", m_name='" + m_name + '\'' +
                ", m_state=" + m_state +
                ", m_formGroup=" + m_formGroup +
                '}';
    }

    public TextScale withColor(ThemeColors color) {
        // Each with method returns a copy that differs only in the named field and leaves this
        // instance unchanged.
        return new TextScale(m_id, m_formOrder, m_name, m_predefinedId, color, m_state, m_createdAt, m_formGroup);
    }

    public TextScale withFormGroup(FormGroup formGroup) {
        return new TextScale(m_id, m_formOrder, m_name, m_predefinedId, m_color, m_state, m_createdAt, formGroup);
    }

    public TextScale withFormOrder(int order) {
        return new TextScale(m_id, order, m_name, m_predefinedId, m_color, m_state, m_createdAt, m_formGroup);
    }

    public TextScale withName(String name) {
        return new TextScale(m_id, m_formOrder, name, m_predefinedId, m_color, m_state, m_createdAt, m_formGroup);
    }

    @Override
    public TextScale withState(int state) {
        return new TextScale(m_id, m_formOrder, m_name, m_predefinedId, m_color, state, m_createdAt, m_formGroup);
    }

}
