package app.ui4;

import android.content.Intent;

import java.util.HashMap;

import net.dordaren.view.activities.EditDrinksActivity;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

/**
 * What the drinks settings list does with its rows: a switch shows or hides the drink, a tap
 * opens the drink's own settings, and a drag saves the new order.
 */
public final class DrinkRowListener {
    public final EditDrinksActivity activity;

    public DrinkRowListener(EditDrinksActivity activity) {
        this.activity = activity;
    }

    public void onDrinkVisibilityChanged(boolean visible, long drinkId) {
        activity.viewModel.setDrinkVisible(visible, drinkId);
    }

    /** Opens the drink's settings screen, which reads the drink under "drink_id". */
    public void onDrinkClicked(long drinkId) {
        Intent intent = new Intent(activity, EditSpecificDrinkActivity.class);
        intent.putExtra("drink_id", drinkId);
        activity.startActivity(intent);
    }

    /** orders maps a drink id to its new order. */
    public void onDrinksReordered(HashMap<Long, Integer> orders) {
        activity.viewModel.reorderDrinks(orders);
    }
}
