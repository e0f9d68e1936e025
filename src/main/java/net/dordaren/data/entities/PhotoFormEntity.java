/*
 * Holds the settings of one photo form entry (order, color, name, state and group) as an immutable
 * value. Each with method returns a copy with one field replaced and leaves this instance
 * unchanged. Its unique id ties it to PhotoFormValue, whose getUniqueId returns the same key, and
 * getEmptyValue supplies the value a new entry starts from. Parceler rebuilds it through the
 * five-argument constructor.
 */
package net.dordaren.data.entities;

import android.content.Context;

import org.json.JSONObject;
import org.parceler.Parcel;

import app.store.EntityItem;
import app.util2.ThemeColors;
import com.google.gson.internal.ErrorLogger;
import form.FormEntryType;
import form.FormGroup;

@Parcel
public class PhotoFormEntity implements FormEntity<PhotoFormEntity, PhotoFormValue> {
    public static final int MAX_NAME_LETTERS  = 20;
    /**
     * Shared with PhotoFormValue.getUniqueId, so an entity and its value can be matched by this
     * key.
     */
    public static final String UNIQUE_ID = "PHOTO";

    private final int          m_formOrder;
    private final ThemeColors  m_color;
    private final String       m_name;
    private final int          m_state;
    private final FormGroup    m_formGroup;


    public PhotoFormEntity(int formOrder, ThemeColors color, String name, int state, FormGroup formGroup) {
        m_formOrder = formOrder;
        m_color = color;
        m_name = name;
        m_state = state;
        m_formGroup = formGroup;
    }

    @Override
    public boolean isAIFeatureEntity() {
        return true;
    }

    @Override
    public String getUniqueId() {
        return UNIQUE_ID;
    }

    @Override
    public int getPredefinedId() {
        // Logs an error and returns 0, because this entity has no predefined id.
        ErrorLogger.log("Should not be invoked!");
        return 0;
    }

    @Override
    public FormEntryType getEntityType() {
        return FormEntryType.PHOTO;
    }

    @Override
    public PhotoFormValue cleanValue(PhotoFormValue value) {
        // Photo values need no normalising, so the same instance is returned.
        return value;
    }

    @Override
    public PhotoFormValue getEmptyValue() {
        // A null checksum makes PhotoFormValue.isEmpty return true.
        return new PhotoFormValue(null);
    }

    @Override
    public EntityItem<PhotoFormEntity> getPredefinedFormEntity() {
        return null;
    }

    @Override
    public String getPredefinedName(Context context) {
        return null;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public void setId(long id) {

    }

    @Override
    public int getFormOrder() {
        return m_formOrder;
    }

    @Override
    public PhotoFormEntity withFormOrder(int newFormOrder) {
        return new PhotoFormEntity(newFormOrder, m_color, m_name, m_state, m_formGroup);
    }

    @Override
    public ThemeColors getColor() {
        return m_color;
    }

    @Override
    public PhotoFormEntity withColor(ThemeColors color) {
        return new PhotoFormEntity(m_formOrder, color, m_name, m_state, m_formGroup);
    }

    @Override
    public String getName() {
        return m_name;
    }

    @Override
    public String getName(Context context) {
        // The context is ignored because the name is stored as given and not looked up.
        return getName();
    }

    @Override
    public PhotoFormEntity withName(String name) {
        return new PhotoFormEntity(m_formOrder, m_color, name, m_state, m_formGroup);
    }

    @Override
    public int getState() {
        return m_state;
    }

    @Override
    public PhotoFormEntity withState(int newState) {
        return new PhotoFormEntity(m_formOrder, m_color, m_name, newState, m_formGroup);
    }

    @Override
    public FormGroup getFormGroup() {
        return m_formGroup;
    }

    @Override
    public PhotoFormEntity withFormGroup(FormGroup newGroup) {
        return new PhotoFormEntity(m_formOrder, m_color, m_name, m_state, newGroup);
    }

    @Override
    public JSONObject toJson() {
        // Logs an error and returns null, so callers must not rely on JSON output for this entity.
        ErrorLogger.log("Should not be invoked!");
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoFormEntity)) return false;
        PhotoFormEntity that = (PhotoFormEntity) o;
        if (m_formOrder != that.m_formOrder) return false;
        if (m_state != that.m_state) return false;
        // Color and group are enums, so comparing by identity matches equals; the name must be
        // non-null because equals is called on it.
        if (m_color != that.m_color) return false;
        if (!m_name.equals(that.m_name)) return false;
        return m_formGroup == that.m_formGroup;
    }

    @Override
    public int hashCode() {
        // Each step folds in one field and multiplies by 31. Color, name and group must be
        // non-null, or hashCode throws NullPointerException.
        int result = m_formOrder * 31;
        result = (m_color.hashCode() + result) * 31;
        result = ((m_name.hashCode() + result) * 31 + m_state) * 31;
        return m_formGroup.hashCode() + result;
    }
}
