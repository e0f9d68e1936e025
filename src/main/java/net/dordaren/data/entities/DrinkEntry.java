/*
 * Records one drink consumption: a date, an optional time of day, a creation timestamp, the drink
 * and the volume taken. It derives calories and hydration from the drink's per-volume values. It
 * converts to and from a JSONObject that stores the drink only by its id, so fromJson needs a map
 * of drinks that are already loaded. The @Parcel and @ParcelConstructor annotations tie it to
 * DrinkEntry$$Parcelable, which rebuilds it through the six-argument constructor.
 */
package net.dordaren.data.entities;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import anonymization.JsonConvertible;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DrinkEntry implements HasId, JsonConvertible, Dated, HasLocalDateTime {
  /**
   * This is the only non-final field. setId changes it, and equals and hashCode change with it, so
   * an entry must not be given a new id while it sits in a hash-based collection.
   */
  private long         m_id;
  private final LocalDate m_date;
  /**
   * May be null when no time of day was recorded; getTimeNonNull supplies a fallback.
   */
  private final LocalTime m_time;
  private final OffsetDateTime m_createdAt;
  private final Drink  m_drink;
  private final float  m_volume;

  private static final String JSON_ID                   = "id";
  private static final String JSON_CREATED_AT           = "created_at";
  private static final String JSON_CREATED_AT_OFFSET    = "created_at_timezone_offset";
  private static final String JSON_YEAR                 = "year";
  private static final String JSON_MONTH                = "month";
  private static final String JSON_DAY                  = "day";
  private static final String JSON_HOUR                 = "hour";
  private static final String JSON_MINUTE               = "minute";
  private static final String JSON_DRINK_ID             = "drink_id";
  private static final String JSON_VOLUME               = "volume";

  @ParcelConstructor
  public DrinkEntry(long id, LocalDate date, LocalTime time, OffsetDateTime createdAt, Drink drink, float volume) {
    m_id = id;
    m_date = date;
    m_time = time;
    m_createdAt = createdAt;
    m_drink = drink;
    m_volume = volume;
  }

  /**
   * Creates an unsaved entry with id 0, no time of day, and a creation time taken from the system
   * clock with its current offset.
   */
  public DrinkEntry(LocalDate date, Drink drink, float quantity) {
    this(0, date, null, OffsetDateTime.now(), drink, quantity);
  }

  /**
   * Compares every field. Volume uses Float.compare, so 0.0 and -0.0 differ and NaN equals NaN.
   * Date, createdAt and drink are dereferenced directly and must be non-null; only time may be
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DrinkEntry that = (DrinkEntry) o;

    if (m_id != that.m_id) return false;
    if (Float.compare(that.m_volume, m_volume) != 0) return false;
    if (!m_date.equals(that.m_date)) return false;
    if (!Objects.equals(m_time, that.m_time)) return false;
    if (!m_createdAt.equals(that.m_createdAt)) return false;
    return m_drink.equals(that.m_drink);
  }

  /**
   * Scales the per-liter value by volume/1000. For example, a volume of 250 with 420 calories per
   * liter gives 250*420/1000 = 105.
   */
  public float getCalories() {
    return (m_volume * m_drink.getCaloriesPerLiter()) / 1000;
  }

  /**
   * Multiplies the volume by the drink's hydration factor. For example, a volume of 400 with a
   * factor of 0.5 gives 200.
   */
  public float getHydrationVolume() {
    return m_volume * m_drink.getHydration();
  }

  public OffsetDateTime getCreatedAt() {
    return m_createdAt;
  }

  @Override
  public LocalDate getDate() {
    return m_date;
  }

  public Drink getDrink() {
    return m_drink;
  }

  @Override
  public long getId() {
    return m_id;
  }

  @Override
  public LocalDateTime getLocalDateTime() {
    return LocalDateTime.of(m_date, getTimeNonNull());
  }

  public LocalTime getTime() {
    return m_time;
  }

  /**
   * Falls back to the local time of createdAt in its own offset. For example, an entry created at
   * 08:15+02:00 gives 08:15.
   */
  public LocalTime getTimeNonNull() {
    return m_time != null ? m_time : m_createdAt.toLocalTime();
  }

  public float getVolume() {
    return m_volume;
  }

  /**
   * Mirrors equals field by field with the usual 31 multiplier. A null time adds 0. A volume of
   * +0.0f or -0.0f also adds 0, because the != test treats both as equal to +0.0f.
   */
  @Override
  public int hashCode() {
    int result = (int) (m_id ^ (m_id >>> 32));
    result = 31 * result + m_date.hashCode();
    result = 31 * result + (m_time != null ? m_time.hashCode() : 0);
    result = 31 * result + m_createdAt.hashCode();
    result = 31 * result + m_drink.hashCode();
    result = 31 * result + (m_volume != +0.0f ? Float.floatToIntBits(m_volume) : 0);
    return result;
  }

  @Override
  public void setId(long id) {
    m_id = id;
  }

  /**
   * Stores created_at as epoch milliseconds, and its offset converted from seconds to
   * milliseconds; for example, +02:00 becomes 7200 * 1000 = 7200000. The date is split into year,
   * month and day. Hour and minute are written only when a time exists, so seconds and smaller
   * parts of the time are dropped. The drink is stored by id only.
   */
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject jsonObject = new JSONObject();

    jsonObject.put(JSON_ID, m_id);
    jsonObject.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
    jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
    jsonObject.put(JSON_YEAR,      m_date.getYear());
    jsonObject.put(JSON_MONTH,     m_date.getMonthValue());
    jsonObject.put(JSON_DAY,       m_date.getDayOfMonth());
    if (m_time != null) {
      jsonObject.put(JSON_HOUR,    m_time.getHour());
      jsonObject.put(JSON_MINUTE,  m_time.getMinute());
    }
    jsonObject.put(JSON_DRINK_ID,  m_drink.getId());
    jsonObject.put(JSON_VOLUME,    m_volume);

    return jsonObject;
  }

  /**
   * WARNING: the drinks MUST already be present in drinksMap before this method can be used!
   */
  public static DrinkEntry fromJson(JSONObject jsonObject, Map<Long, Drink> drinksMap) throws JSONException {
    // The drink is looked up first, but a missing drink is reported only after createdAt and time
    // have been parsed. Missing or malformed keys there raise their own JSONException earlier.
    Drink drink = drinksMap.get(jsonObject.getLong(JSON_DRINK_ID));

    OffsetDateTime createdAt = Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT))
                                      .atOffset(ZoneOffset.ofTotalSeconds(
                                              (int) TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_CREATED_AT_OFFSET))
                                      ));

    LocalTime time = null;
    // Time is restored only when both hour and minute are present; otherwise the entry keeps a
    // null time, matching how toJson omits them.
    if (jsonObject.has(JSON_HOUR) && jsonObject.has(JSON_MINUTE)) {
      time = LocalTime.of(jsonObject.getInt(JSON_HOUR), jsonObject.getInt(JSON_MINUTE));
    }

    if (drink != null) {
      // Builds the entry only when the drink was found. The volume is read as a double and
      // narrowed to float through BigDecimal.valueOf, which starts from the double's decimal
      // string form.
      return new DrinkEntry(
              jsonObject.getLong(JSON_ID),
              LocalDate.of(jsonObject.getInt(JSON_YEAR),
                           jsonObject.getInt(JSON_MONTH),
                           jsonObject.getInt(JSON_DAY)
              ),
              time,
              createdAt,
              drink,
              BigDecimal.valueOf(jsonObject.getDouble(JSON_VOLUME)).floatValue()
      );
    } else {
      throw new JSONException("Drink is not found. Should not happen!");
    }
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("DrinkEntry{");
    sb.append("m_id=").append(m_id);
    sb.append(", m_date=").append(m_date);
    sb.append(", m_time=").append(m_time);
    sb.append(", m_createdAt=").append(m_createdAt);
    sb.append(", m_drink=").append(m_drink);
    sb.append(", m_volume=").append(m_volume);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Returns this same instance unchanged.
   */
  public DrinkEntry anonymize() {
    return this;
  }
}
