/*
 * Receives loader data for the drink edit screen, loads it into the calories field, then saves the
 * field, so the save always runs on the values just loaded.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.DataLoaderPresenter;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class DrinkEditResultCallback implements ResultListener {
    public final EditSpecificDrinkActivity activity;

    public DrinkEditResultCallback(EditSpecificDrinkActivity editSpecificDrinkActivity) {
        this.activity = editSpecificDrinkActivity;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be DataLoaderPresenter.LoaderData; any other type throws here.
        DataLoaderPresenter.LoaderData loaderData = (DataLoaderPresenter.LoaderData) obj;
        EditSpecificDrinkActivity editSpecificDrinkActivity = this.activity;
        editSpecificDrinkActivity.caloriesField.load(loaderData);
        editSpecificDrinkActivity.caloriesField.save();
    }
}
