/*
 * Builds the number-picker setup for a drink's maximum volume. From the user's volume unit it
 * chooses a range and step. It converts the drink's current maximum into that unit, then hands the
 * minimum, maximum, step, starting value and localized labels to the handler as LoaderData.
 */
package app.callbacks;

import android.content.Context;

import app.callback.ResultListener;
import app.listeners.EditSpecificDrinkResultHandler;
import app.model2.Unit;
import app.ui4.DataLoaderPresenter;
import net.dordaren.R;
import net.dordaren.data.entities.Drink;

public final class MaxVolumeHandler implements ResultListener {
    public final DrinkPresenter fragment;
    public final Context context;
    public final EditSpecificDrinkResultHandler callback;

    public MaxVolumeHandler(DrinkPresenter fragmentValue, Context contextValue, EditSpecificDrinkResultHandler callbackValue) {
        this.fragment = fragmentValue;
        this.context = contextValue;
        this.callback = callbackValue;
    }

    @Override
    public final void onResult(Object result) {
        Drink specificDrink = (Drink)result;
        DrinkPresenter fragment = this.fragment;
        Unit systemUnit = fragment.getSettingsService().getVolumeUnit();
        int maxValue;
        int minValue;
        int stepValue;
        // Milliliters use 10 to 10000 in steps of 10. US and UK ounces use 1 to 350 in steps of 1.
        // Any other unit is logged and gets 10 to 10000 in steps of 1.
        if (Unit.MILLILITER.equals(systemUnit)) {
            maxValue = 10000;
            minValue = 10;
            stepValue = minValue;
        } else if (!Unit.US_OUNCE.equals(systemUnit) && !Unit.UK_OUNCE.equals(systemUnit)) {
            com.google.gson.internal.ErrorLogger.log("Unknown unit found. Should not happen!");
            maxValue = 10000;
            minValue = 10;
            stepValue = 1;
        } else {
            maxValue = 350;
            minValue = stepValue = 1;
        }

        // Current maximum in the unit, rounded to the step and clamped to the range
        int maxIntValue = Math.round(specificDrink.getMaxVolume(systemUnit) / systemUnit.factor / stepValue) * stepValue;

        // Example: in ounces, a rounded value of 400 is clamped to 350, and 0 is raised to 1.
        int mathMax = Math.max(minValue, Math.min(maxValue, maxIntValue));
        EditSpecificDrinkResultHandler callback = this.callback;
        DataLoaderPresenter.LoaderData data;
        Context context = this.context;
        String maxVolumeStr = context.getString(R.string.max_volume);
        // The unit abbreviation is lowercased before it goes into the picker label data.
        String abbrevRes = context.getString(systemUnit.abbrevRes).toLowerCase();
        data = new DataLoaderPresenter.LoaderData(minValue, maxValue, stepValue, mathMax, maxVolumeStr, abbrevRes);
        callback.onResult(data);
    }
}
