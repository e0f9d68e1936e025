/*
 * Feeds search text from a text input into the edit drinks screen. Each change stores the text as
 * paramValue and reloads the drink list.
 */
package app.listeners;

import app.ui4.TextInputAdapter;
import net.dordaren.view.activities.EditDrinksActivity;

public final class EditDrinksCallback implements TextInputAdapter.TextInputListener {

    public final EditDrinksActivity activity;

    public EditDrinksCallback(EditDrinksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCleared() {
        EditDrinksActivity activity = this.activity;
        // Clearing stores null for paramValue and then reloads the same way as a text change.
        activity.paramValue = null;
        activity.loadDrinks();
    }

    @Override
    public final void onTextChanged(String text) {
        EditDrinksActivity activity = this.activity;
        activity.paramValue = text;
        activity.loadDrinks();
    }
}
