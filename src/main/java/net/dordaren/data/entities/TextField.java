/*
 * Describes one text field of a form: a database id, its position in the form, a name, a link to a
 * WritingPrompt, a color, a state, a creation time and a form group. Every field is final except
 * the id, which setId can change. withColor, withFormGroup, withFormOrder, withName and withState
 * each return a copy with one field replaced. toJson and fromJson map the entity to a JSON object
 * with the keys declared at the top, storing the creation time as epoch milliseconds plus the zone
 * offset in milliseconds. getEmptyValue ties the entity to its TextFieldValue by id.
 */
package net.dordaren.data.entities;

import android.content.Context;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import anonymization.JsonConvertible;
import form.FormEntryType;
import form.FormGroup;
import app.store.EntityItem;
import app.store.WritingPrompt;
import app.di2.RandomStringGenerator;
import app.util2.ThemeColors;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public final class TextField implements FormEntity<TextField, TextFieldValue>, JsonConvertible {

  private static final String JSON_CREATED_AT = "created_at";
  private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
  private static final String JSON_FORM_GROUP = "form_group";
  private static final String JSON_ID = "id";
  private static final String JSON_NAME = "name";
  private static final String JSON_FORM_ORDER = "form_order";
  private static final String JSON_PREDEFINED_ID = "predefined_id";
  private static final String JSON_COLOR = "color";
  private static final String JSON_STATE = "state";

  public static final int MAX_NAME_LETTERS = 40;

  /**
   * The id is not final because setId assigns it. equals and hashCode both include it, so changing
   * the id changes both results.
   */
  private long m_id;
  private final int m_formOrder;
  private final String m_name;
  private final int m_predefinedId;
  private final ThemeColors m_color;
  private final int m_state;
  private final OffsetDateTime m_createdAt;
  private final FormGroup m_formGroup;

  /**
   * Creates an entity with id 0, state 1, and a creation time taken now in the device's default
   * zone.
   */
  public TextField(
      int formOrder, String name, int predefinedEntryId, ThemeColors color, FormGroup formGroup) {
    this(
        0L,
        formOrder,
        name,
        predefinedEntryId,
        color,
        1,
        OffsetDateTime.now(ZoneId.systemDefault()),
        formGroup);
  }

  /**
   * Uses the same defaults as the constructor above, with predefined id 0.
   */
  public TextField(int formOrder, String name, ThemeColors color, FormGroup formGroup) {
    this(
        0L,
        formOrder,
        name,
        0,
        color,
        1,
        OffsetDateTime.now(ZoneId.systemDefault()),
        formGroup);
  }

  public TextField(
      long id,
      int formOrder,
      String name,
      int predefinedEntryId,
      ThemeColors color,
      int state,
      OffsetDateTime createdAt,
      FormGroup formGroup) {
    m_id = id;
    m_formOrder = formOrder;
    m_name = name;
    m_predefinedId = predefinedEntryId;
    m_color = color;
    m_state = state;
    m_createdAt = createdAt;
    m_formGroup = formGroup;
  }

  /**
   * Every key is read with a getter that throws JSONException when the key is missing, except
   * form_group, which falls back to 1. The offset is stored in milliseconds and converted to whole
   * seconds: created_at_timezone_offset 7200000 becomes 7200 s, which is +02:00. The
   * epoch-millisecond instant is then placed at that offset.
   */
  public static TextField fromJson(JSONObject jsonObj) throws JSONException {
    return new TextField(
        jsonObj.getLong(JSON_ID),
        jsonObj.getInt(JSON_FORM_ORDER),
        jsonObj.getString(JSON_NAME),
        jsonObj.getInt(JSON_PREDEFINED_ID),
        ThemeColors.fromKey(jsonObj.getString(JSON_COLOR)),
        jsonObj.getInt(JSON_STATE),
        Instant.ofEpochMilli(jsonObj.getLong(JSON_CREATED_AT))
            .atOffset(ZoneOffset.ofTotalSeconds(
                (int) TimeUnit.MILLISECONDS.toSeconds(jsonObj.getLong(JSON_CREATED_AT_OFFSET)))),
        FormGroup.fromId(jsonObj.optInt(JSON_FORM_GROUP, 1)));
  }

  /**
   * Keeps every field except the name, which is replaced by RandomStringGenerator output built
   * with the current name's length.
   */
  public TextField anonymize() {
    return withName(new RandomStringGenerator(this.getName().length()).generate());
  }

  @Override
  public TextFieldValue cleanValue(TextFieldValue value) {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextField)) {
      return false;
    }

    TextField textField = (TextField) o;

    if (m_id != textField.m_id) {
      return false;
    }
    if (m_formOrder != textField.m_formOrder) {
      return false;
    }
    if (m_predefinedId != textField.m_predefinedId) {
      return false;
    }
    if (m_state != textField.m_state) {
      return false;
    }
    if (!m_name.equals(textField.m_name)) {
      return false;
    }
    if (m_color != textField.m_color) {
      return false;
    }
    if (!m_createdAt.equals(textField.m_createdAt)) {
      return false;
    }

    return (m_formGroup == textField.m_formGroup);
  }

  @Override
  public ThemeColors getColor() {
    return m_color;
  }

  public OffsetDateTime getCreatedAt() {
    return m_createdAt;
  }

  @Override
  public TextFieldValue getEmptyValue() {
    // Pairs this field's id with TextFieldValue.NOT_SET, an empty string, so the result reports
    // isEmpty.
    return new TextFieldValue(m_id, TextFieldValue.NOT_SET);
  }

  @Override
  public FormEntryType getEntityType() {
    return FormEntryType.TEXT_FIELD;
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

  @Override
  public String getName(Context context) {
    return getName();
  }

  @Override
  public EntityItem<TextField> getPredefinedFormEntity() {
    return WritingPrompt.fromId(m_predefinedId);
  }

  @Override
  public int getPredefinedId() {
    return m_predefinedId;
  }

  /**
   * Scans the WritingPrompt constants for the first whose entityId equals the predefined id. It
   * returns that prompt's localized text when its resource id is nonzero, and null otherwise. It
   * also returns null when no prompt matches.
   */
  @Override
  public String getPredefinedName(Context context) {
    for (WritingPrompt prompt : WritingPrompt.values()) {
      if (prompt.entityId == m_predefinedId) {
        if (prompt.textResId != 0) {
          return context.getString(prompt.textResId);
        }
        break;
      }
    }
    return null;
  }

  @Override
  public int getState() {
    return m_state;
  }

  @Override
  public int hashCode() {
    // Calls hashCode on name, color, creation time and form group, so none of them may be null
    // here. equals likewise dereferences name and creation time.
    int result = (int) (m_id ^ (m_id >>> 32));
    result = 31 * result + m_formOrder;
    result = 31 * result + m_name.hashCode();
    result = 31 * result + m_predefinedId;
    result = 31 * result + m_color.hashCode();
    result = 31 * result + m_state;
    result = 31 * result + m_createdAt.hashCode();
    result = 31 * result + m_formGroup.hashCode();
    return result;
  }

  @Override
  public boolean isAIFeatureEntity() {
    return WritingPrompt.fromId(m_predefinedId).aiFeature;
  }

  @Override
  public void setId(long id) {
    m_id = id;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject jsonObj = new JSONObject();

    jsonObj.put(JSON_ID, m_id);
    jsonObj.put(JSON_NAME, m_name);
    jsonObj.put(JSON_STATE, m_state);
    // The instant and its offset are stored separately so fromJson can rebuild the same
    // OffsetDateTime. An offset of +05:30 is 19800 s, written as 19800000 ms.
    jsonObj.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
    jsonObj.put(
        JSON_CREATED_AT_OFFSET,
        TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
    jsonObj.put(JSON_FORM_ORDER, m_formOrder);
    jsonObj.put(JSON_PREDEFINED_ID, m_predefinedId);
    // The color is written by its key, which fromJson turns back with ThemeColors.fromKey. The
    // form group is written by its numeric id, which FormGroup.fromId reads.
    jsonObj.put(JSON_COLOR, m_color.key);
    jsonObj.put(JSON_FORM_GROUP, m_formGroup.id);

    return jsonObj;
  }

  @Override
  public String toString() {
    // The string leaves out the creation time.
    return "TextField{"
        + "m_id="
        + m_id
        + ", m_formOrder="
        + m_formOrder
        + ", m_name='"
        + m_name
        + '\''
        + ", m_predefinedId="
        + m_predefinedId
        + ", m_color="
        + m_color
        + ", m_state="
        + m_state
        + ", m_formGroup="
        + m_formGroup
        + '}';
  }

  /**
   * Each with... method copies all other fields, including id and creation time, into a new
   * instance and leaves this one unchanged.
   */
  @Override
  public TextField withColor(ThemeColors newColor) {
    return new TextField(
        m_id,
        m_formOrder,
        m_name,
        m_predefinedId,
        newColor,
        m_state,
        m_createdAt,
        m_formGroup);
  }

  @Override
  public TextField withFormGroup(FormGroup formGroup) {
    return new TextField(
        m_id,
        m_formOrder,
        m_name,
        m_predefinedId,
        m_color,
        m_state,
        m_createdAt,
        formGroup);
  }

  @Override
  public TextField withFormOrder(int newFormOrder) {
    return new TextField(
        m_id,
        newFormOrder,
        m_name,
        m_predefinedId,
        m_color,
        m_state,
        m_createdAt,
        m_formGroup);
  }

  @Override
  public TextField withName(String newName) {
    return new TextField(
        m_id,
        m_formOrder,
        newName,
        m_predefinedId,
        m_color,
        m_state,
        m_createdAt,
        m_formGroup);
  }

  @Override
  public TextField withState(int newState) {
    return new TextField(
        m_id,
        m_formOrder,
        m_name,
        m_predefinedId,
        m_color,
        newState,
        m_createdAt,
        m_formGroup);
  }
}
