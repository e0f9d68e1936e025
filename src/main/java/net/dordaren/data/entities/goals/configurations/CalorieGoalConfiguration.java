/*
 * Holds one flag telling whether a calorie goal aims at losing weight. The flag converts to and
 * from JSON under the key "is_losing_weight" and is carried through Parcels by the generated
 * Parceler wrapper. Equality and hash code depend on that flag alone, so two instances with the
 * same flag are interchangeable.
 */
package net.dordaren.data.entities.goals.configurations;

import anonymization.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class CalorieGoalConfiguration implements JsonConvertible {

  private static final String JSON_IS_LOSING_WEIGHT = "is_losing_weight";

  private boolean m_isLosingWeight;

  public CalorieGoalConfiguration(boolean isLosingWeight) {
    this.m_isLosingWeight = isLosingWeight;
  }

  /**
   * Throws JSONException when the text is not a JSON object, or when the key is absent or its
   * value cannot be read as a boolean.
   */
  public static CalorieGoalConfiguration fromJsonString(String s) throws JSONException {
    JSONObject jsonObject = new JSONObject(s);

    return new CalorieGoalConfiguration(jsonObject.getBoolean(JSON_IS_LOSING_WEIGHT));
  }

  /**
   * Returns the receiver itself rather than a copy, so callers end up sharing this instance.
   */
  public CalorieGoalConfiguration anonymize() {
    return this;
  }

  @Override public boolean equals(Object o) {
    if (o instanceof CalorieGoalConfiguration) {
      return this.m_isLosingWeight == ((CalorieGoalConfiguration) o).m_isLosingWeight;
    }

    return false;
  }

  /**
   * Returns the same field as isLosingWeight. This is the accessor the parcel writer calls.
   */
  public boolean getIsLosingWeight() {
    return m_isLosingWeight;
  }

  /**
   * Consistent with equals: equal flags give equal hashes.
   */
  @Override public int hashCode() {
    return Boolean.valueOf(m_isLosingWeight).hashCode();
  }

  public boolean isLosingWeight() {
    return m_isLosingWeight;
  }

  @Override public JSONObject toJson() throws JSONException {
    JSONObject jsonObject = new JSONObject();

    jsonObject.put(JSON_IS_LOSING_WEIGHT, m_isLosingWeight);

    return jsonObject;
  }

  @Override public String toString() {
    return "CalorieGoalConfiguration{" +
        "m_isLosingWeight=" + m_isLosingWeight +
        '}';
  }
}
