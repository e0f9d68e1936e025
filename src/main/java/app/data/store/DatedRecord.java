/*
 * Turns a GoalSuccessWeek into plain int and string fields and builds it back. The ISO week-year
 * is kept in entityId and kindId, and the achievement date is split into year, month and day.
 */
package app.data.store;

import java.time.LocalDate;

import app.goals.GoalSuccessWeek;

import net.dordaren.data.entities.IsoWeekYear;

public final class DatedRecord {

    public int entityId;

    public int kindId;

    public String text;

    public int year;

    public int month;

    public int day;

    public DatedRecord() {}

    public DatedRecord(GoalSuccessWeek week) {
        final IsoWeekYear isoWeek;
        isoWeek = week.m_isoWeekYear;
        final LocalDate achievedAt = week.m_achievedAt;

        entityId = isoWeek.m_yearNumber;

        kindId = isoWeek.m_weekNumber;

        text = week.m_goalId;

        year = achievedAt.getYear();
        month = achievedAt.getMonthValue();
        day = achievedAt.getDayOfMonth();
    }

    public final GoalSuccessWeek toDomain() {
        // The week number (kindId) is passed first and the year number (entityId) second. A
        // default-constructed record, with month or day 0, makes LocalDate.of throw.
        return new GoalSuccessWeek(new IsoWeekYear(kindId, entityId), text,
                LocalDate.of(year, month, day));
    }
}
