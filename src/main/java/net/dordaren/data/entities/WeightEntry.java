/*
 * Holds a weight for a date, with a creation timestamp and a settable id. It passes through
 * Parcels via the Parceler wrapper, which uses the four-argument constructor, and round-trips
 * through JSON. withDisplayValueWeight converts a display value with the UnitsModule weight unit
 * factor, and getWeightString formats the stored weight with that unit and the current locale.
 * Copy methods keep id and createdAt, and equality ignores createdAt.
 */
package net.dordaren.data.entities;

import android.content.Context;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util2.LocaleUtils;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;

import anonymization.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class WeightEntry implements HasId, Dated, HasLocalDateTime, JsonConvertible {

  /**
   * Key names shared by toJson and fromJson; changing one stops fromJson reading JSON that toJson
   * wrote before.
   */
  private static final String JSON_ID = "id";
  private static final String JSON_YEAR = "year";
  private static final String JSON_MONTH = "month";
  private static final String JSON_DAY = "day";
  private static final String JSON_WEIGHT = "weight";
  private static final String JSON_CREATED_AT = "created_at";
  private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";

  private long m_id;

  private final LocalDate m_date;
  private final float m_weight;
  private final OffsetDateTime m_createdAt;

  /**
   * New entries get id 0, which isSavedInDb reads as unsaved, and a creation time of now in the
   * system zone; this overload stores weight -1f.
   */
  public WeightEntry(LocalDate date) {
    this(0, date, -1f, OffsetDateTime.now(ZoneId.systemDefault()));
  }

  public WeightEntry(LocalDate date, float weight) {
    this(0, date, weight, OffsetDateTime.now(ZoneId.systemDefault()));
  }

  public WeightEntry(long id, LocalDate date, float weight, OffsetDateTime createdAt) {
    m_id = id;
    m_date = date;
    m_weight = weight;
    m_createdAt = createdAt;
  }

  /**
   * Reverses toJson. The offset is stored in milliseconds and is cut back to whole seconds, e.g.
   * 7200000 becomes 7200, i.e. +02:00; ZoneOffset throws DateTimeException beyond ±18 hours. The
   * weight goes from double to BigDecimal to float, so 0.10000000149011612 written for 0.1f
   * returns as 0.1f.
   */
  public static WeightEntry fromJson(JSONObject json) throws JSONException {
    return new WeightEntry(
        json.getLong(JSON_ID),
        LocalDate.of(
            json.getInt(JSON_YEAR),
            json.getInt(JSON_MONTH),
            json.getInt(JSON_DAY)
        ),
        BigDecimal.valueOf(json.getDouble(JSON_WEIGHT)).floatValue(),
        Instant
            .ofEpochMilli(json.getLong(JSON_CREATED_AT))
            .atOffset(ZoneOffset.ofTotalSeconds(
                (int) TimeUnit.MILLISECONDS.toSeconds(json.getLong(JSON_CREATED_AT_OFFSET))))
    );
  }

  /**
   * Copy methods keep id and createdAt and replace a single field.
   */
  public WeightEntry withDate(LocalDate date) {
    return new WeightEntry(m_id, date, m_weight, m_createdAt);
  }

  public WeightEntry withDatabaseValueWeight(float databaseValueWeight) {
    return new WeightEntry(m_id, m_date, databaseValueWeight, m_createdAt);
  }

  /**
   * Multiplies the display value by the current weight unit's factor; e.g. a factor of 2 turns a
   * display value of 3 into a stored 6.
   */
  public WeightEntry withDisplayValueWeight(float displayValueWeight) {
    float databaseValueWeight = Modules
        .get(UnitsModule.class)
        .getWeightUnit()
        .factor * displayValueWeight;
    return new WeightEntry(m_id, m_date, databaseValueWeight, m_createdAt);
  }

  /**
   * Uses id, weight and date but not createdAt; Float.compare makes NaN equal to NaN and 0.0f
   * differ from -0.0f.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WeightEntry)) {
      return false;
    }

    WeightEntry that = (WeightEntry) o;

    if (m_id != that.m_id) {
      return false;
    }
    if (Float.compare(that.m_weight, m_weight) != 0) {
      return false;
    }
    return m_date.equals(that.m_date);
  }

  public OffsetDateTime getCreatedAt() {
    return m_createdAt;
  }

  @Override
  public LocalDate getDate() {
    return m_date;
  }

  @Override
  public long getId() {
    return m_id;
  }

  @Override
  public LocalDateTime getLocalDateTime() {
    // Midnight at the start of the entry's date, not the creation time.
    return LocalDateTime.of(m_date, LocalTime.MIDNIGHT);
  }

  public float getWeight() {
    return m_weight;
  }

  /**
   * Passes the stored weight as it is to the current weight unit's formatter, with the locale from
   * LocaleUtils.
   */
  public String getWeightString(Context context) {
    Unit weightUnit = Modules.get(UnitsModule.class).getWeightUnit();
    Locale locale = LocaleUtils.getLocale();

    return weightUnit.formatWithUnit(m_weight, context, locale);
  }

  @Override
  public int hashCode() {
    int result = (int) (m_id ^ (m_id >>> 32));
    result = 31 * result + m_date.hashCode();
    // Both zeros hash to 0, so hashCode stays consistent with equals.
    result = 31 * result + (m_weight != +0.0f ? Float.floatToIntBits(m_weight) : 0);
    return result;
  }

  /**
   * Since the id feeds equals and hashCode, changing it while the entry sits in a hash-based
   * collection leaves it unfindable there.
   */
  @Override
  public void setId(long id) {
    m_id = id;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject result = new JSONObject();

    result.put(JSON_ID, m_id);
    // Instant millis plus the offset in milliseconds; fromJson divides the offset back to seconds.
    result.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
    result.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(
        m_createdAt.getOffset().getTotalSeconds()));
    result.put(JSON_YEAR, m_date.getYear());
    result.put(JSON_MONTH, m_date.getMonthValue());
    result.put(JSON_DAY, m_date.getDayOfMonth());
    // The float widens to double in the JSON, which fromJson narrows again.
    result.put(JSON_WEIGHT, m_weight);

    return result;
  }

  @Override
  public String toString() {
    // Leaves out id and createdAt.
    return "WeightEntry{" +
        "m_date=" + m_date +
        ", m_weight=" + m_weight +
        '}';
  }
}
