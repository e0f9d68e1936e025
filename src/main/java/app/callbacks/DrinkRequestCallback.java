package app.callbacks;

import app.callback.ResultListener;
import app.listeners.GoalResultCallback2;

import net.dordaren.data.entities.Drink;

/**
 * Turns a loaded drink into its hydration text for the drink editor, a whole percent such as
 * "85%" (the same rounding as the hydration picker in HydrationSummaryBuilder).
 */
public final class DrinkRequestCallback implements ResultListener<Drink> {
    public final GoalResultCallback2 listener;

    public DrinkRequestCallback(GoalResultCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Drink drink) {
        int hydrationPercentage = Math.round(drink.getHydration() * 100);
        this.listener.onResult(hydrationPercentage + "%");
    }
}
