/*
 * Resolves a loaded drink's display name, using the activity as context, and forwards the name to
 * a title listener.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.TitleOrGoalCallback;

import net.dordaren.data.entities.Drink;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class DrinkNameCallback implements ResultListener {
    public final TitleOrGoalCallback listener;
    public final EditSpecificDrinkActivity activity;

    public DrinkNameCallback(TitleOrGoalCallback titleOrGoalCallback, EditSpecificDrinkActivity editSpecificDrinkActivity) {
        this.listener = titleOrGoalCallback;
        this.activity = editSpecificDrinkActivity;
    }

    @Override
    public final void onResult(Object o) {
        Drink drink = (Drink) o;
        int defaultValue = DrinkPresenter.DEFAULT_VALUE;
        // The result object must be a Drink; the cast on the line above throws otherwise.
        this.listener.onResult(drink.getName(this.activity));
    }
}
