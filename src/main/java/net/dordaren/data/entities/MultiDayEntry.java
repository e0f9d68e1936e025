/*
 * Groups the day entries of one date and aggregates their scale values across them. Each aggregate
 * scans the values of every day entry and keeps only those whose scale id matches the given scale.
 * Equality and hashing use both the date and the entry set.
 */
package net.dordaren.data.entities;

import java.time.LocalDate;
import java.util.HashSet;

public final class MultiDayEntry implements Dated
{
  public LocalDate m_localDate;
  public HashSet<DayEntry> m_dayEntries;

  @Override
  public LocalDate getDate()
  {
    return m_localDate;
  }

  /**
   * Returns null when no entry holds a value for this scale, so callers can tell no data from an
   * average of zero. Example: values 3 and 5 give 8 / 2 = 4.
   */
  public Float getAverageNumberScaleValue(NumberScale numberScale)
  {
    int valuesCount = 0;
    Float valueSum = null;
    for (DayEntry dayEntry : m_dayEntries)
    {
      for (NumberScaleValue value : dayEntry.getNumberScaleValues())
      {
        if (value.getNumberScaleId() == numberScale.getId())
        {
          if (valueSum == null)
            valueSum = 0f;
          valueSum = valueSum + value.getValue();
          valuesCount++;
        }
      }
    }

    if (valueSum == null || valuesCount == 0)
      return valueSum;

    return valueSum / valuesCount;
  }

  /**
   * Stays null when no value matches the scale, rather than returning 0.
   */
  public Float getSumNumberScaleValue(NumberScale numberScale)
  {
    Float valueSum = null;
    for (DayEntry dayEntry : m_dayEntries)
    {
      for (NumberScaleValue value : dayEntry.getNumberScaleValues())
      {
        if (value.getNumberScaleId() == numberScale.getId())
        {
          if (valueSum == null)
            valueSum = 0f;
          valueSum = valueSum + value.getValue();
        }
      }
    }

    return valueSum;
  }

  /**
   * Adds the normalized order of each matching text value. Returns 0 both when nothing matches and
   * when the orders add up to 0.
   */
  public int getTextScaleValueOrderSum(TextScaleWithValues textScale)
  {
    int valueOrderSum = 0;
    for (DayEntry dayEntry : m_dayEntries)
    {
      for (TextScaleValueId valueId : dayEntry.getTextScaleValueIds())
      {
        if (valueId.getTextScaleId() == textScale.getId())
        {
          TextScaleValue value = textScale.getValueById(valueId);

          valueOrderSum = valueOrderSum + value.getValueOrderNormalized(textScale);
        }
      }
    }

    return valueOrderSum;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof MultiDayEntry))
      return false;
    MultiDayEntry that = (MultiDayEntry) o;
    return m_localDate.equals(that.m_localDate) && m_dayEntries.equals(that.m_dayEntries);
  }

  @Override
  public int hashCode()
  {
    int result = m_localDate.hashCode();
    result = 31 * result + (m_dayEntries.hashCode());
    return result;
  }

  @Override
  public String toString()
  {
    return "MultiDayEntry{" + "m_localDate=" + m_localDate + ", m_dayEntries=" + m_dayEntries.size() + '}';
  }
}
