/*
 * Deprecated dated water-volume record with a mutable database id and a creation timestamp.
 * Exported to JSON with the date split into year, month and day and the creation offset in
 * milliseconds.
 */
package net.dordaren.data.entities;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.concurrent.TimeUnit;

import anonymization.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class WaterEntry implements HasId, Dated, HasLocalDateTime, JsonConvertible {
  /**
   * The only mutable field; setId changes both equals and hashCode.
   */
  public long id;

  public final LocalDate date;
  public final float volume;
  public final OffsetDateTime createdAt;

  public WaterEntry(long id, LocalDate date, float volume, OffsetDateTime createdAt) {
    this.id = id;
    this.date = date;
    this.volume = volume;
    this.createdAt = createdAt;
  }

  /**
   * Equality uses id, volume and date; createdAt is left out, so two entries that differ only in
   * creation time are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WaterEntry)) {
      return false;
    }

    WaterEntry that = (WaterEntry) o;

    if (id != that.id) {
      return false;
    }
    if (Float.compare(that.volume, volume) != 0) {
      return false;
    }
    return date.equals(that.date);
  }

  @Override
  public LocalDate getDate() {
    return date;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public void setId(long id) {
    this.id = id;
  }

  @Override
  public int hashCode() {
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + date.hashCode();
    // Both zeros hash to 0, matching equals only as far as hashes must.
    result = 31 * result + (volume != +0.0f ? Float.floatToIntBits(volume) : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out id and createdAt.
    return "WaterEntry{" +
        "m_date=" + date +
        ", m_volume=" + volume +
        '}';
  }

  @Override
  public LocalDateTime getLocalDateTime() {
    // Midnight at the start of the entry's date, not the creation time.
    return LocalDateTime.of(date, LocalTime.MIDNIGHT);
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject result = new JSONObject();

    result.put("id", id);
    result.put("created_at", createdAt.toInstant().toEpochMilli());
    // The offset in seconds becomes milliseconds, e.g. +02:00 is 7200 s and is written as 7200000.
    result.put("created_at_timezone_offset", TimeUnit.SECONDS.toMillis(
        createdAt.getOffset().getTotalSeconds()));
    result.put("year", date.getYear());
    result.put("month", date.getMonthValue());
    result.put("day", date.getDayOfMonth());
    // The float widens to double, so 0.1f is written as 0.10000000149011612.
    result.put("volume", volume);

    return result;
  }
}
