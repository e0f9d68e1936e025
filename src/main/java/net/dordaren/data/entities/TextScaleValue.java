/*
 * Represents one named, ordered choice that belongs to a text scale and is linked to it by scale
 * id. Name, order and creation time are fixed at construction and changed through withName and
 * withOrder copies, while the id and scale id have setters. The JSON form holds only the value's
 * own fields, and the caller supplies the scale id when reading it. getValueOrderNormalized turns
 * the stored order into a one-based position, using the first value of the owning scale.
 */
package net.dordaren.data.entities;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import anonymization.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import com.google.gson.internal.ErrorLogger;

@Parcel
final public class TextScaleValue implements HasId, JsonConvertible {

    public final static String NOT_SET = "";

    public static final int MAX_NAME_LETTERS = 20;

    private static final String JSON_ID = "id";
    private static final String JSON_NAME = "name";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_GROUP_ORDER = "group_order";

    /**
     * The id and scale id are not final because setId and setTextScaleId change them in place;
     * both take part in equals and hashCode.
     */
    private long m_id;
    private long m_textScaleId;
    private final String m_name;
    private final int m_valueOrder;
    private final OffsetDateTime m_createdAt;

    public TextScaleValue(long id, long textScaleId) {
        // Uses NOT_SET as the name and order 0, with the current time in the system default zone.
        this(id, textScaleId, NOT_SET, 0, OffsetDateTime.now(ZoneId.systemDefault()));
    }

    public TextScaleValue(long textScaleId, String name) {
        // Id 0 and order 1.
        this(0L, textScaleId, name, 1, OffsetDateTime.now(ZoneId.systemDefault()));
    }

    public TextScaleValue(String name, int valueOrder) {
        // Leaves the scale id at 0, which setTextScaleId can replace.
        this(0L, 0L, name, valueOrder, OffsetDateTime.now(ZoneId.systemDefault()));
    }

    // all args constructor
    public TextScaleValue(long id, long textScaleId, String name, int valueOrder, OffsetDateTime createdAt) {
        m_id = id;
        m_textScaleId = textScaleId;
        m_name = name;
        m_valueOrder = valueOrder;
        m_createdAt = createdAt;
    }

    public static TextScaleValue fromJson(long textScaleId, JSONObject json) throws JSONException {
        // The scale id is not read from the JSON because toJson does not write it; every other key
        // is required, and the order is read from group_order.
        return new TextScaleValue(
                json.getLong(JSON_ID),
                textScaleId,
                json.getString(JSON_NAME),
                json.getInt(JSON_GROUP_ORDER),
                Instant.ofEpochMilli(json.getLong(JSON_CREATED_AT)).atOffset(ZoneOffset.ofTotalSeconds(
                        (int) TimeUnit.MILLISECONDS.toSeconds(json.getLong(JSON_CREATED_AT_OFFSET)))));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof TextScaleValue)) { return false; }

        TextScaleValue that = (TextScaleValue) o;

        if (m_id != that.m_id) { return false; }
        if (m_textScaleId != that.m_textScaleId) { return false; }
        if (m_valueOrder != that.m_valueOrder) { return false; }
        if (!m_name.equals(that.m_name)) { return false; }
        return m_createdAt.equals(that.m_createdAt);
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    @Override
    public long getId() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public long getTextScaleId() {
        return m_textScaleId;
    }

    /**
     * Returns the raw value order, not the normalized one.
     */
    public int getValueOrder() {
        return m_valueOrder;
    }

    /**
     * Checks if the lowest value in the collection belonging to the textScale is 0 or 1. If it's 0, it returns value order of this item incremented by 1, otherwise returns same value order.
     */
    public int getValueOrderNormalized(TextScaleWithValues textScaleWithValues) {
        // getOrderedValues must be non-empty, because its first element is read without a check.
        int lowestValueOrderInTextScale = textScaleWithValues.getOrderedValues().get(0).getValueOrder();
        // With orders 0, 1, 2 in the scale, a value stored as 2 yields 3; with orders 1, 2, 3 it
        // yields 2 unchanged.
        if (lowestValueOrderInTextScale == 0) {
            // shift zero-based orders so they start at 1
            return m_valueOrder + 1;
        } else if (lowestValueOrderInTextScale == 1) {
            return m_valueOrder;
        } else {
            // Any other lowest order is logged, and the raw order is returned without a shift.
            ErrorLogger.log("Min value is neither 0 nor 1. Should not happen!");
            return m_valueOrder;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal values hash alike; each long is folded to 32
        // bits by xoring its halves.
        int result = (int) (m_id ^ (m_id >>> 32));

        result = 31 * result + (int) (m_textScaleId ^ (m_textScaleId >>> 32));
        result = 31 * result + m_valueOrder;
        result = 31 * result + m_name.hashCode();
        result = 31 * result + m_createdAt.hashCode();

        return result;
    }

    @Override
    public void setId(long id) {
        m_id = id;
    }

    public void setTextScaleId(long textScaleId) {
        m_textScaleId = textScaleId;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JSON_ID, m_id);
        json.put(JSON_NAME, m_name);
        json.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        json.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        json.put(JSON_GROUP_ORDER, m_valueOrder);
        return json;
    }

    @Override
    public String toString() {
        return "TextScaleValue{" +
                "m_id=" + m_id +
                ", m_textScaleId=" + m_textScaleId +
                ", m_valueOrder=" + m_valueOrder +
                ", m_name='" + m_name + '\'' +
                '}';
    }

    public TextScaleValueId toTextScaleValueId() {
        // Keeps only the two ids; name, order and creation time are not carried into the result.
        return new TextScaleValueId(m_id, m_textScaleId);
    }

    public TextScaleValue withName(String name) {
        return new TextScaleValue(m_id, m_textScaleId, name, m_valueOrder, m_createdAt);
    }

    public TextScaleValue withOrder(int order) {
        return new TextScaleValue(m_id, m_textScaleId, m_name, order, m_createdAt);
    }

}
