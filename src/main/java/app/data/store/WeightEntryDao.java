/*
 * Declares weight-entry queries on top of ListDao. It covers the first and last dates as
 * IntTriple, the latest and first records, a row count, full and per-month lists, lookups for one
 * day, a range given as two year-month-day triples, and removal of all rows.
 */
package app.data.store;

import java.util.List;

public interface WeightEntryDao extends ListDao<WeightEntryRecord> {
    IntTriple getFirstDate();

    IntTriple getLastDate();

    public WeightEntryRecord getLatest();

    int getCount();

    public WeightEntryRecord getFirst();

    public List<WeightEntryRecord> getAll();

    WeightEntryRecord getByDate(final int year, final int month, final int day);

    WeightEntryRecord getOnDate(final int year, final int month, final int day);

    WeightEntryRecord getFirstByDate(final int year, final int month, final int day);

    List<WeightEntryRecord> getByDateRange(final int fromYear, final int fromMonth, final int fromDay, final int toYear, final int toMonth, final int toDay);

    public List<WeightEntryRecord> getByMonth(final int year, final int month);

    public void deleteAll();
}
