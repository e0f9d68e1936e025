/*
 * Identifies a calendar week by ISO week number and week-based year, with ordering, equality and
 * hashing over both fields. fromDate reads the user's first-day-of-week setting, moves the date to
 * a Monday in the ISO week it should fall in, and reads the ISO week fields from that Monday. In a
 * Sunday- or Saturday-first week, days before Monday are pushed forward to the following Monday,
 * so they count in the next ISO week.
 */
package net.dordaren.data.entities;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;

import app.core2.FirstDayOfWeekSettings;
import app.di2.Modules;
import app.analytics.ErrorReporter;

public final class IsoWeekYear implements Comparable
{
  public final int m_weekNumber;
  public final int m_yearNumber;

  public IsoWeekYear(int weekNumber, int yearNumber)
  {
    m_weekNumber = weekNumber;
    m_yearNumber = yearNumber;
  }

  public static IsoWeekYear fromDate(LocalDate localDate)
  {
    FirstDayOfWeekSettings firstDayOfWeekSettings = Modules.get(FirstDayOfWeekSettings.class);
    DayOfWeek selectedFirstDayOfWeek = firstDayOfWeekSettings.getFirstDayOfWeek2();
    DayOfWeek currentDayOfWeek = localDate.getDayOfWeek();

    LocalDate firstDay;
    if (DayOfWeek.MONDAY.equals(selectedFirstDayOfWeek))
    {
      firstDay = localDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }
    else if (DayOfWeek.SUNDAY.equals(selectedFirstDayOfWeek))
    {
      // Example: Sunday 2024-01-07 lies in ISO week 1 of 2024, but with a Sunday start it moves to
      // Monday 2024-01-08 and yields week 2.
      if (DayOfWeek.SUNDAY.equals(currentDayOfWeek))
      {
        firstDay = localDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
      }
      else
      {
        firstDay = localDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
      }
    }
    else if (DayOfWeek.SATURDAY.equals(selectedFirstDayOfWeek))
    {
      if (DayOfWeek.SATURDAY.equals(currentDayOfWeek) || DayOfWeek.SUNDAY.equals(currentDayOfWeek))
      {
        firstDay = localDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
      }
      else
      {
        firstDay = localDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
      }
    }
    else
    {
      // Any other setting is reported and treated as the following Monday.
      ErrorReporter.report(new RuntimeException("Unsupported first day of the week. Should not happen!"));
      firstDay = localDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
    }

    // Week-based year, not calendar year: Monday 2024-12-30 gives week 1 of 2025.
    int weekOfWeekBasedYear = firstDay.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    int weekBasedYear = firstDay.get(IsoFields.WEEK_BASED_YEAR);

    return new IsoWeekYear(weekOfWeekBasedYear, weekBasedYear);
  }

  @Override
  public int compareTo(Object o)
  {
    IsoWeekYear otherIsoWeekYear = (IsoWeekYear) o;

    // Year is compared first, so week numbers only decide the order within the same year.
    if (m_yearNumber != otherIsoWeekYear.m_yearNumber)
    {
      return m_yearNumber - otherIsoWeekYear.m_yearNumber;
    }

    return m_weekNumber - otherIsoWeekYear.m_weekNumber;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof IsoWeekYear))
      return false;
    IsoWeekYear that = (IsoWeekYear) o;
    return m_weekNumber == that.m_weekNumber && m_yearNumber == that.m_yearNumber;
  }

  @Override
  public int hashCode()
  {
    int result = m_weekNumber;
    result = 31 * result + m_yearNumber;
    return result;
  }

  @Override
  public String toString()
  {
    return "IsoWeekYear{" + "m_weekNumber=" + m_weekNumber + ", m_yearNumber=" + m_yearNumber + '}';
  }
}
