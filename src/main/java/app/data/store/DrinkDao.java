/*
 * Declares the drink storage operations on top of the shared ListDao operations for DrinkRecord.
 */
package app.data.store;

import java.util.List;

public interface DrinkDao extends ListDao<DrinkRecord> {
    void deleteAll();

    DrinkRecord getDefaultDrink();

    List<DrinkRecord> getAllDrinks();

    DrinkRecord getDrinkById(long id);
}
