/*
 * Declares counting and deletion operations over EntryAssetLink on top of ListDao.
 */
package app.data.store;

public interface DrinkEntryDao extends ListDao<EntryAssetLink> {
    int countByDrinkId(long id);

    void deleteAll();

    void deleteById(long id);
}
