/*
 * Models one fasting period: a start date-time, an end that stays null while the fast is running,
 * a goal length in whole hours, and a creation timestamp. getGoalEndDateTime and getTimerData turn
 * these into start, current and goal-end moments for TimerData, and isGoalAlreadyReached asks
 * TimerData whether progress has reached 1. Apart from setId, all changes go through the with
 * methods, which return new copies. The class converts to a flat JSONObject of date-time parts and
 * back, and is parceled through Fast$$Parcelable via the annotated constructor.
 */
package net.dordaren.data.entities;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import anonymization.JsonConvertible;
import fasting.TimerData;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Fast implements HasId, JsonConvertible {
  /**
   * Can be changed through setId. equals and hashCode include it, so a fast must not be given a
   * new id while it is stored in a hash-based collection.
   */
  private long          m_id;

  private LocalDateTime m_startDateTime;

  /**
   * Null while the fast is still going on.
   */
  private LocalDateTime m_endDateTime;

  /**
   * A count of whole hours added to the start to get the goal end.
   */
  private int           m_goalNumberOfHours;

  private OffsetDateTime m_createdAt;

  private static final String JSON_ID              = "id";
  private static final String JSON_CREATED_AT      = "created_at";
  private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
  private static final String JSON_START_YEAR      = "start_year";
  private static final String JSON_START_MONTH     = "start_month";
  private static final String JSON_START_DAY       = "start_day";
  private static final String JSON_START_HOUR      = "start_hour";
  private static final String JSON_START_MINUTE    = "start_minute";
  private static final String JSON_START_SECOND    = "start_second";
  private static final String JSON_END_YEAR        = "end_year";
  private static final String JSON_END_MONTH       = "end_month";
  private static final String JSON_END_DAY         = "end_day";
  private static final String JSON_END_HOUR        = "end_hour";
  private static final String JSON_END_MINUTE      = "end_minute";
  private static final String JSON_END_SECOND      = "end_second";
  private static final String JSON_GOAL            = "goal";

  @ParcelConstructor
  public Fast(long id,
              LocalDateTime startDateTime,
              LocalDateTime endDateTime,
              int goalNumberOfHours,
              OffsetDateTime createdAt) {
    m_id = id;
    m_startDateTime = startDateTime;
    m_endDateTime = endDateTime;
    m_goalNumberOfHours = goalNumberOfHours;
    m_createdAt = createdAt;
  }

  /**
   * Start and createdAt must be non-null here. The end may be null and is compared with
   * Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Fast fast = (Fast) o;

    if (m_id != fast.m_id) return false;
    if (m_goalNumberOfHours != fast.m_goalNumberOfHours) return false;
    if (!m_startDateTime.equals(fast.m_startDateTime)) return false;
    if (!Objects.equals(m_endDateTime, fast.m_endDateTime)) return false;
    return m_createdAt.equals(fast.m_createdAt);
  }

  public LocalDateTime getEndDateTime() {
    return m_endDateTime;
  }

  /**
   * Adds the goal hours to the start. For example, a start of 20:00 with a goal of 16 gives 12:00
   * the next day.
   */
  public LocalDateTime getGoalEndDateTime() {
    return m_startDateTime.plusHours(m_goalNumberOfHours);
  }

  public int getGoalNumberOfHours() {
    return m_goalNumberOfHours;
  }

  @Override
  public long getId() {
    return m_id;
  }

  public OffsetDateTime getCreatedAt() {
    return m_createdAt;
  }

  public LocalDateTime getStartDateTime() {
    return m_startDateTime;
  }

  /**
   * A finished fast uses its end time as the current moment, so its timer data stays fixed. A
   * running fast uses the caller's now. Both are measured against the start and the goal end.
   */
  public TimerData getTimerData(LocalDateTime now) {
    return m_endDateTime != null ? new TimerData(m_endDateTime, m_startDateTime, getGoalEndDateTime()) :
                                   new TimerData(now, m_startDateTime, getGoalEndDateTime());
  }

  /**
   * True once TimerData.getProgress reports at least 1 for the data above. For a finished fast the
   * result depends only on its stored end, not on now.
   */
  public boolean isGoalAlreadyReached(LocalDateTime now) {
    TimerData timerData = getTimerData(now);
    return TimerData.getProgress(timerData.now, timerData.start, timerData.end) >= 1;
  }

  @Override
  public int hashCode() {
    int result = (int) (m_id ^ (m_id >>> 32));
    result = 31 * result + m_startDateTime.hashCode();
    result = 31 * result + (m_endDateTime != null ? m_endDateTime.hashCode() : 0);
    result = 31 * result + m_goalNumberOfHours;
    result = 31 * result + m_createdAt.hashCode();
    return result;
  }

  @Override
  public void setId(long id) {
    m_id = id;
  }

  /**
   * Start and end are split into year through second, so nanoseconds are lost on a round trip. A
   * missing end is written as zeros in all six end fields, which fromJson reads back as no end.
   * created_at is stored as epoch milliseconds, and its offset also in milliseconds.
   */
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject jsonObject = new JSONObject();

    jsonObject.put(JSON_ID,                   m_id);
    jsonObject.put(JSON_CREATED_AT,           m_createdAt.toInstant().toEpochMilli());
    jsonObject.put(JSON_CREATED_AT_OFFSET,    TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
    jsonObject.put(JSON_START_YEAR,           m_startDateTime.getYear());
    jsonObject.put(JSON_START_MONTH,          m_startDateTime.getMonthValue());
    jsonObject.put(JSON_START_DAY,            m_startDateTime.getDayOfMonth());
    jsonObject.put(JSON_START_HOUR,           m_startDateTime.getHour());
    jsonObject.put(JSON_START_MINUTE,         m_startDateTime.getMinute());
    jsonObject.put(JSON_START_SECOND,         m_startDateTime.getSecond());
    jsonObject.put(JSON_END_YEAR,             m_endDateTime == null ? 0 : m_endDateTime.getYear());
    jsonObject.put(JSON_END_MONTH,            m_endDateTime == null ? 0 : m_endDateTime.getMonthValue());
    jsonObject.put(JSON_END_DAY,              m_endDateTime == null ? 0 : m_endDateTime.getDayOfMonth());
    jsonObject.put(JSON_END_HOUR,             m_endDateTime == null ? 0 : m_endDateTime.getHour());
    jsonObject.put(JSON_END_MINUTE,           m_endDateTime == null ? 0 : m_endDateTime.getMinute());
    jsonObject.put(JSON_END_SECOND,           m_endDateTime == null ? 0 : m_endDateTime.getSecond());
    jsonObject.put(JSON_GOAL,                 m_goalNumberOfHours);

    return jsonObject;
  }

  /**
   * All six end keys must exist even for a running fast, because getInt throws JSONException on a
   * missing key. The end is rebuilt only when year, month and day are all positive. The zeros that
   * toJson writes for a null end therefore give back null, and hour, minute and second are then
   * ignored.
   */
  public static Fast fromJson(JSONObject jsonObject) throws JSONException {
    int endYear   = jsonObject.getInt(JSON_END_YEAR);
    int endMonth  = jsonObject.getInt(JSON_END_MONTH);
    int endDay    = jsonObject.getInt(JSON_END_DAY);
    int endHour   = jsonObject.getInt(JSON_END_HOUR);
    int endMinute = jsonObject.getInt(JSON_END_MINUTE);
    int endSecond = jsonObject.getInt(JSON_END_SECOND);

    LocalDateTime endDateTime = null;
    if (endYear > 0 && endMonth > 0 && endDay > 0) {
      endDateTime = LocalDateTime.of(
        LocalDate.of(
          endYear,
          endMonth,
          endDay),
        LocalTime.of(endHour, endMinute, endSecond)
      );
    }

    // The creation offset is turned from milliseconds back into whole seconds. For example,
    // 3600000 gives 3600, which is +01:00.
    return new Fast(jsonObject.getLong(JSON_ID),
                    LocalDateTime.of(
                      LocalDate.of(
                        jsonObject.getInt(JSON_START_YEAR),
                        jsonObject.getInt(JSON_START_MONTH),
                        jsonObject.getInt(JSON_START_DAY)),
                      LocalTime.of(
                        jsonObject.getInt(JSON_START_HOUR),
                        jsonObject.getInt(JSON_START_MINUTE),
                        jsonObject.getInt(JSON_START_SECOND)
                      )
                    ),
                    endDateTime,
                    jsonObject.getInt(JSON_GOAL),
                    Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT))
                           .atOffset(ZoneOffset.ofTotalSeconds(
                             (int) TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_CREATED_AT_OFFSET))
                           )));
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Fast{");
    sb.append("m_id=").append(m_id);
    sb.append(", m_startDateTime=").append(m_startDateTime);
    sb.append(", m_endDateTime=").append(m_endDateTime);
    sb.append(", m_goalNumberOfMinutes=").append(m_goalNumberOfHours);
    sb.append(", m_createdAt=").append(m_createdAt);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Returns a copy with only the start replaced. The id, end, goal and createdAt carry over, and
   * this object is left unchanged.
   */
  public Fast withStartDateTime(LocalDateTime startDateTime) {
    return new Fast(m_id, startDateTime, m_endDateTime, m_goalNumberOfHours, m_createdAt);
  }

  /**
   * Passing null gives a copy that counts as still running.
   */
  public Fast withEndDateTime(LocalDateTime endDateTime) {
    return new Fast(m_id, m_startDateTime, endDateTime, m_goalNumberOfHours, m_createdAt);
  }

  /**
   * Returns a copy with a new goal, which moves getGoalEndDateTime accordingly. For example,
   * raising the goal from 16 to 18 moves the goal end two hours later.
   */
  public Fast withGoalNumberOfHours(int goalNumberOfHours) {
    return new Fast(m_id, m_startDateTime, m_endDateTime, goalNumberOfHours, m_createdAt);
  }
}
