/*
 * Declares lookups of AssetRow by name, by state or over all rows, plus deletes by id or of every
 * row, on top of ListDao.
 */
package app.data.store;

import java.util.List;

public interface DrinkDao2 extends ListDao<AssetRow> {
    AssetRow findByName(final String name);

    public List<AssetRow> findByState(final int state);

    public List<AssetRow> findAll();

    public void deleteAll();

    public List loadByState(final int state);

    public List loadAll();

    public void deleteById(final long id);
}
