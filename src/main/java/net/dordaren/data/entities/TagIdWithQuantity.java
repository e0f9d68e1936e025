/*
 * Holds an immutable pair of a tag id and a quantity, with value equality and JSON conversion
 * under the keys "tag_id" and "quantity".
 */
package net.dordaren.data.entities;

import anonymization.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public final class TagIdWithQuantity implements JsonConvertible {

    /**
     * A quantity of 0 counts as not set. isQuantitySet tests against this value, and
     * TagGroupWithTags.cleanValue drops such entries.
     */
    public static final int NOT_SET = 0;

    private static final String JSON_QUANTITY = "quantity";
    private static final String JSON_ID = "tag_id";

    private final long m_tagId;
    private final int m_quantity;

    public TagIdWithQuantity(long tagId, int quantity) {
        m_tagId = tagId;
        m_quantity = quantity;
    }

    public static TagIdWithQuantity fromJson(JSONObject jsonObject) throws JSONException {
        // Both keys are required: getLong and getInt throw JSONException when a key is missing or
        // its value is not numeric.
        return new TagIdWithQuantity(jsonObject.getLong(JSON_ID), jsonObject.getInt(JSON_QUANTITY));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagIdWithQuantity)) return false;

        TagIdWithQuantity that = (TagIdWithQuantity) o;

        if (m_tagId != that.m_tagId) return false;
        return m_quantity == that.m_quantity;
    }

    public int getQuantity() {
        return m_quantity;
    }

    public long getTagId() {
        return m_tagId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes in the
        // quantity, which matches equals comparing both fields.
        int result = (int) (m_tagId ^ (m_tagId >>> 32));
        result = 31 * result + m_quantity;
        return result;
    }

    public boolean isQuantitySet() {
        return m_quantity != NOT_SET;
    }

    @Override
    public String toString() {
        return "TagIdWithQuantity{" +
                "m_tagId=" + m_tagId +
                ", m_quantity=" + m_quantity +
                '}';
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(JSON_ID, m_tagId);
        jsonObject.put(JSON_QUANTITY, m_quantity);

        return jsonObject;
    }
}
