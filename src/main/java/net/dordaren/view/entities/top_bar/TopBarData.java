/*
 * Holds the top bar's oldest, newest and currently visible dates. Forward movement is blocked once
 * the visible date equals the newest date, while backward movement is always reported as possible.
 * withVisibleDate returns a new object rather than changing this one.
 */
package net.dordaren.view.entities.top_bar;

import java.time.LocalDate;

import org.parceler.Parcel;

@Parcel
public class TopBarData
{
    private LocalDate m_oldestDate;
    private LocalDate m_newestDate;
    private LocalDate m_visibleDate;

    public TopBarData(LocalDate oldestDate, LocalDate newestDate, LocalDate visibleDate)
    {
        m_oldestDate = oldestDate;
        m_newestDate = newestDate;
        m_visibleDate = visibleDate;
    }

    public LocalDate getNewestDate()
    {
        return m_newestDate;
    }

    public LocalDate getOldestDate()
    {
        return m_oldestDate;
    }

    public LocalDate getVisibleDate()
    {
        return m_visibleDate;
    }

    public boolean isNextDatePossible()
    {
        // Example: visible and newest on the same day gives false; any other visible date, earlier
        // or later, gives true.
        return !m_visibleDate.equals(m_newestDate);
    }

    public boolean isPreviousDatePossible()
    {
        return true;
    }

    /**
     * isAfter is strict, so a date equal to the newest date counts as within range.
     */
    public boolean isWithinRange(LocalDate date)
    {
        // Only the upper bound is enforced
        return !date.isAfter(m_newestDate);
    }

    public TopBarData withVisibleDate(LocalDate newVisibleDate)
    {
        // The oldest and newest dates carry over unchanged; only the visible date differs in the
        // copy.
        return new TopBarData(m_oldestDate, m_newestDate, newVisibleDate);
    }
}
