/*
 * Declares fast queries on top of ListDao<FastEntity>: whole-list and ordered reads, a lookup by
 * id, several single-fast getters, a full delete, and lists bounded by a year, month and day.
 */
package app.data.store;

import java.util.List;

public interface FastDao extends ListDao<FastEntity> {
    List<FastEntity> getAll();

    List<FastEntity> getAllOrdered();
    public FastEntity getById(final long id);

    public void deleteAll();

    public FastEntity getLast();

    public FastEntity getFirst();

    public FastEntity getLatest();

    public List<FastEntity> getUntilDate(final int toYear, final int toMonth,
            final int toDay);

    public List<FastEntity> getFromDate(final int fromYear, final int fromMonth,
            final int fromDay);
}
