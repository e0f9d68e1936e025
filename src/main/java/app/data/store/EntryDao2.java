package app.data.store;

import java.util.List;

public interface EntryDao2 extends ListDao<DrinkEntryRecord> {

    DrinkEntryBuilder findLatest();

    List findAll();

    void deleteAll();

    DrinkEntryBuilder findById(long id);

    DrinkEntryBuilder findFirst();

    List<DrinkEntryBuilder> findAllSorted();

    int getCount();

    /**
     * The drink entries of one month.
     */
    List<DrinkEntryBuilder> findInRange(int year, int month);

    /**
     * The drink entries from the start date to the end date, both included.
     */
    List<DrinkEntryBuilder> findInDateRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);

    List<DrinkEntryBuilder> findByDate(int year, int month, int day);

    void deleteById(long entryId);
}
