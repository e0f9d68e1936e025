/*
 * Holds the text entered for one text field: the field's id, the text, and a unique id built from
 * FormEntryType.TEXT_FIELD and that field id. Every change returns a new instance.
 * withPartialValueApplied and withValue replace the whole text, and withEmptyValue sets it to
 * NOT_SET. toJson and fromJson use the keys text_field_id and text.
 */
package net.dordaren.data.entities;

import android.text.TextUtils;

import java.util.Objects;

import anonymization.JsonConvertible;
import form.FormEntryType;
import app.di2.RandomStringGenerator;
import app.util2.FormUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class TextFieldValue implements FormValue<TextFieldValue, String>, JsonConvertible {

  private static final String JSON_ID = "text_field_id";
  private static final String JSON_TEXT = "text";

  /**
   * The empty string means no text, and isEmpty treats it the same as null.
   */
  public static final String NOT_SET = "";

  private long m_textFieldId;
  private String m_text;
  private String m_uniqueId;

  public TextFieldValue(long textFieldId, String text) {
    m_textFieldId = textFieldId;
    m_text = text;
    m_uniqueId = FormUtils.entityKey(FormEntryType.TEXT_FIELD, textFieldId);
  }

  public static TextFieldValue fromJson(JSONObject jsonObj) throws JSONException {
    return new TextFieldValue(jsonObj.getLong(JSON_ID), jsonObj.getString(JSON_TEXT));
  }

  /**
   * Replaces the text with RandomStringGenerator output built with the current text's length,
   * keeping the field id.
   */
  public TextFieldValue anonymize() {
    RandomStringGenerator randomStringGenerator = new RandomStringGenerator(m_text.length());
    return this.withValue(randomStringGenerator.generate());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextFieldValue)) {
      return false;
    }
    TextFieldValue that = (TextFieldValue) o;
    if (m_textFieldId != that.m_textFieldId) {
      return false;
    }
    // Objects.equals lets two null texts compare as equal.
    if (!Objects.equals(m_text, that.m_text)) {
      return false;
    }
    return m_uniqueId.equals(that.m_uniqueId);
  }

  public String getText() {
    return m_text;
  }

  public long getTextFieldId() {
    return m_textFieldId;
  }

  @Override
  public String getUniqueId() {
    return m_uniqueId;
  }

  @Override
  public String getValue() {
    return m_text;
  }

  @Override
  public int hashCode() {
    int result = (int) (m_textFieldId ^ (m_textFieldId >>> 32));
    // A null text hashes as 0, in line with the null-tolerant equals.
    result = 31 * result + (m_text != null ? m_text.hashCode() : 0);
    result = 31 * result + m_uniqueId.hashCode();
    return result;
  }

  @Override
  public boolean isEmpty() {
    return TextUtils.isEmpty(m_text);
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject jsonObj = new JSONObject();

    jsonObj.put(JSON_ID, m_textFieldId);
    jsonObj.put(JSON_TEXT, m_text);

    return jsonObj;
  }

  @Override
  public String toString() {
    return "TextFieldValue{"
        + "m_textFieldId="
        + m_textFieldId
        + ", m_text='"
        + m_text
        + '\''
        + ", m_uniqueId='"
        + m_uniqueId
        + '\''
        + '}';
  }

  public TextFieldValue withEmptyValue() {
    return new TextFieldValue(m_textFieldId, NOT_SET);
  }

  @Override
  public TextFieldValue withPartialValueApplied(String partialValue) {
    // A partial value is the full new text, so nothing is merged with the old one.
    return new TextFieldValue(m_textFieldId, partialValue);
  }

  public TextFieldValue withValue(String newValue) {
    return new TextFieldValue(m_textFieldId, newValue);
  }
}
