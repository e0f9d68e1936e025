/*
 * Turns a drink's hydration fraction into a rounded percent label and passes it to a goal
 * listener.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.GoalResultCallback2;

import net.dordaren.data.entities.Drink;

public final class DrinkHydrationCallback implements ResultListener {
    public final GoalResultCallback2 listener;

    public DrinkHydrationCallback(GoalResultCallback2 goalResultCallback2) {
        this.listener = goalResultCallback2;
    }

    @Override
    public final void onResult(Object obj) {
        Drink drink = (Drink) obj;
        // E.g. hydration 0.857 gives 85.7, rounded to 86, sent as "86%".
        String str = Math.round(drink.getHydration() * 100.0f) + "%";
        this.listener.onResult(str);
    }
}
