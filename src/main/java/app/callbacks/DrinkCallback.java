/*
 * Turns a loaded drink's calories per liter into the calories for one reference volume, in the
 * user's energy unit. It builds the loader data for the editor from that value and passes it to
 * the edit callback.
 */
package app.callbacks;

import android.content.Context;

import app.listeners.DrinkEditResultCallback;
import app.callback.ResultListener;
import app.model2.Unit;
import app.ui4.DataLoaderPresenter;

import net.dordaren.data.entities.Drink;

public final class DrinkCallback implements ResultListener {

    public final DrinkPresenter presenter;
    public final Context context;
    public final DrinkEditResultCallback callback;

    public DrinkCallback(DrinkPresenter presenter, Context context, DrinkEditResultCallback callback) {
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        Drink drink = (Drink) object;
        DrinkPresenter specificDrinkPresenter = this.presenter;
        Unit energyUnit = specificDrinkPresenter.getSettingsService().getEnergyUnit();
        // The reference volume is one unit's factor for US or UK ounces and 100 for every other
        // volume unit, the same basis saveDrinkAmount uses to convert back.
        float referenceVolume = DrinkPresenter.getMlPerUnit(specificDrinkPresenter.getSettingsService().getVolumeUnit());
        float unitFactor = energyUnit.factor;
        // The upper bound is 500 in the user's energy unit. With a factor of 1 it is 500, and with
        // a factor of 4 it is 125.
        int maxValue = Math.round(500.0F / unitFactor);
        // Clamped to the range 0 to maxValue. For example, 420 calories per liter, a 100 reference
        // volume and a factor of 1 give round(420 * 100 / 1000 / 1) = 42.
        int currentValue = Math.max(0, Math.min(maxValue,
                Math.round(drink.getCaloriesPerLiter() * referenceVolume / 1000.0F / unitFactor)));
        DataLoaderPresenter.LoaderData loaderData = new DataLoaderPresenter.LoaderData(0,
                maxValue,
                1,
                currentValue,
                specificDrinkPresenter.formatCaloriesPerVolume(this.context),
                this.context.getString(energyUnit.abbrevRes));
        this.callback.onResult(loaderData);
    }
}
