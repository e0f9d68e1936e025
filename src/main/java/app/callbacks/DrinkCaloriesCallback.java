/*
 * Formats a drink's energy content for a description. The energy per liter is scaled to the user's
 * chosen volume unit and energy unit, and the formatted text is passed to a description listener.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.DescriptionUpdateListener;
import app.model2.Unit;
import app.util2.LocaleUtils;

import net.dordaren.data.entities.Drink;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class DrinkCaloriesCallback implements ResultListener {
    public final DrinkPresenter presenter;
    public final DescriptionUpdateListener callback;
    public final EditSpecificDrinkActivity activity;

    public DrinkCaloriesCallback(DrinkPresenter drinkPresenter, DescriptionUpdateListener listener, EditSpecificDrinkActivity editSpecificDrinkActivity) {
        this.presenter = drinkPresenter;
        this.callback = listener;
        this.activity = editSpecificDrinkActivity;
    }

    @Override
    public final void onResult(Object o) {
        Drink drink = (Drink) o;
        int defaultValue = DrinkPresenter.DEFAULT_VALUE;
        Unit energyUnit = this.presenter.getSettingsService().getEnergyUnit();
        Unit volumeUnit = this.presenter.getSettingsService().getVolumeUnit();
        // Scales from per liter to per volume unit using milliliters per unit over 1000. For
        // example, 420 per liter with a 250 ml unit gives 420 * 250 / 1000 = 105. Despite the
        // variable name, the result is per unit, not per liter.
        float caloriesPerLiter = (drink.getCaloriesPerLiter() * DrinkPresenter.getMlPerUnit(volumeUnit)) / 1000.0f;
        float f = energyUnit.factor;
        // Dividing by the energy unit's factor converts the value into that unit before it is
        // rounded and formatted with the current locale.
        this.callback.onResult(Unit.formatRounded(this.activity, LocaleUtils.getLocale(), energyUnit, caloriesPerLiter / f, true));
    }
}
