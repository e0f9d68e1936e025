/*
 * Specializes ListDao to EntryItem and adds no methods of its own.
 */
package app.data.store;

public interface IngredientDao extends ListDao<EntryItem> {
}
