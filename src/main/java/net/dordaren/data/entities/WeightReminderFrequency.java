/*
 * Weight reminder schedules, each with a stored id, a display string and the weekdays it fires on.
 * EVERYDAY lists all seven days, and the others list one day each. fromId maps a stored id back to
 * a constant by linear search.
 */
package net.dordaren.data.entities;

import java.time.DayOfWeek;

import app.analytics.ErrorReporter;
import net.dordaren.R;

public enum WeightReminderFrequency
{
  /**
   * Ids run from 1 to 7, with SUNDAY at 9; fromId matches these exact values.
   */
  EVERYDAY(1, R.string.everyday, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY,
      DayOfWeek.SUNDAY), MONDAY(2, R.string.monday, DayOfWeek.MONDAY), TUESDAY(3, R.string.tuesday, DayOfWeek.TUESDAY), WEDNESDAY(4,
          R.string.wednesday, DayOfWeek.WEDNESDAY), THURSDAY(5, R.string.thursday, DayOfWeek.THURSDAY), FRIDAY(6, R.string.friday,
              DayOfWeek.FRIDAY), SATURDAY(7, R.string.saturday, DayOfWeek.SATURDAY), SUNDAY(9, R.string.sunday, DayOfWeek.SUNDAY);

  public final int frequencyId;
  public final int nameResId;
  public final DayOfWeek[] weekDays;

  private WeightReminderFrequency(int frequencyId, int nameResId, DayOfWeek... weekDays)
  {
    this.frequencyId = frequencyId;
    this.nameResId = nameResId;
    this.weekDays = weekDays;
  }

  public static WeightReminderFrequency fromId(int id)
  {
    WeightReminderFrequency weightReminderFrequency = null;
    for (WeightReminderFrequency frequency : WeightReminderFrequency.values())
    {
      if (id == frequency.frequencyId)
      {
        weightReminderFrequency = frequency;
        break;
      }
    }

    // An unknown id is reported and falls back to MONDAY, so the result is never null.
    if (weightReminderFrequency == null)
    {
      ErrorReporter.report(new RuntimeException("Non-existing weight reminder frequency - " + id));
      weightReminderFrequency = MONDAY;
    }

    return weightReminderFrequency;
  }
}
