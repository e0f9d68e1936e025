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
     * limit comes before offset.
     */
    List<DrinkEntryBuilder> findInRange(int limit, int offset);

    /**
     * The end date comes first here, then the start date.
     */
    List<DrinkEntryBuilder> findInDateRange(int endYear, int endMonth, int endDay, int startYear, int startMonth, int startDay);

    List<DrinkEntryBuilder> findByDate(int year, int month, int day);

    void deleteById(long entryId);
}
