/*
 * Contract for the drinks editing screen: query-filtered drink loading, suggestions for typed
 * search text, toggling one drink's visibility by id, and applying a new order from a map of
 * states.
 */
package app.callbacks;

import app.base.Presenter;
import app.listeners.DrinkListCallback;
import app.ui4.TextInputAdapter;

import java.util.HashMap;

import net.dordaren.view.activities.EditDrinksActivity;

public interface EditDrinksView extends Presenter {
    TextInputAdapter.TextInputState getSearchSuggestions(EditDrinksActivity activity, String text);

    void setDrinkVisible(boolean enabled, long drinkId);

    void reorderDrinks(HashMap states);

    void loadDrinks(EditDrinksActivity activity, String query, DrinkListCallback callback);
}
