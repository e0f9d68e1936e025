/*
 * Carries which value of a text scale is picked, as a form value keyed by the scale. The value id
 * is the form value itself, with -1 meaning nothing is picked. The unique id is computed once, in
 * the constructor, from the entry type and the scale id. withPartialValueApplied returns a new
 * instance holding another value id for the same scale.
 */
package net.dordaren.data.entities;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import anonymization.JsonConvertible;
import app.util2.FormUtils;
import form.FormEntryType;

@Parcel
final public class TextScaleValueId implements FormValue<TextScaleValueId, Long>, JsonConvertible {

    private static final long NOT_SET = -1;

    public static final String JSON_ID = "id";

    private long m_id;
    private final long m_textScaleId;
    /**
     * Computed from FormEntryType.TEXT_SCALE and the scale id only, so m_id plays no part in it.
     */
    private String m_uniqueId;

    public TextScaleValueId(long textScaleId) {
        // Starts with no value picked, so isEmpty returns true.
        this(NOT_SET, textScaleId);
    }

    public TextScaleValueId(long id, long textScaleId) {
        m_id = id;
        m_textScaleId = textScaleId;
        m_uniqueId = FormUtils.entityKey(FormEntryType.TEXT_SCALE, textScaleId);
    }

    /**
     * The scale id comes from the caller, because toJson writes only the value id.
     */
    public static TextScaleValueId fromJson(long textScaleId, JSONObject json) throws JSONException {
        return new TextScaleValueId(json.getLong(JSON_ID), textScaleId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof TextScaleValueId)) { return false; }

        TextScaleValueId that = (TextScaleValueId) o;

        if (m_id != that.m_id) { return false; }
        if (m_textScaleId != that.m_textScaleId) { return false; }
        return m_uniqueId.equals(that.m_uniqueId);
    }

    public long getId() {
        return m_id;
    }

    public long getTextScaleId() {
        return m_textScaleId;
    }

    @Override
    public String getUniqueId() {
        return m_uniqueId;
    }

    @Override
    public Long getValue() {
        return m_id;
    }

    @Override
    public int hashCode() {
        int result = (int) (m_id ^ (m_id >>> 32));

        result = 31 * result + (int) (m_textScaleId ^ (m_textScaleId >>> 32));
        result = 31 * result + m_uniqueId.hashCode();

        return result;
    }

    @Override
    public boolean isEmpty() {
        return NOT_SET == m_id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JSON_ID, m_id);
        return json;
    }

    @Override
    public TextScaleValueId withPartialValueApplied(Long newValue) {
        return new TextScaleValueId(newValue, m_textScaleId);
    }

}
