/*
 * Declares a ListDao over DrinkRecord2 items that adds a clear operation.
 */
package app.data.store;

public interface ClearableDao2 extends ListDao<DrinkRecord2> {
    void clear();
}
