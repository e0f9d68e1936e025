package app.data.store;

import java.util.ArrayList;
import java.util.List;
import net.dordaren.data.entities.FormEntity;

public interface EntryDao extends ListDao<DayEntryBuilder> {

    DayEntryBuilder getFirstEntry();

    List<DayEntryBuilder> getAllEntries();

    List<DayEntryBuilder> getEntriesSnapshot();

    DateTimeRecord getSummary();

    /**
     * Both ends of the range are given as separate year, month and day values.
     */
    List<DayEntryBuilder> getEntriesFiltered(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay);

    void deleteAll();

    void purgeOrphans();

    void deleteEntries(ArrayList arrayList);

    List<DayEntryBuilder>
    listEntriesByDate(int year, int month, int day);

    DateTimeRecord getSettings();

    int getCount();

    List<DayEntryBuilder> listEntriesPage(int year, int month);

    /**
     * The flag comes first and the entry id second.
     */
    void setEntryFlag(final boolean isPinned, final long entryId);
}
