/*
 * Turns a loaded Drink into display text for its maximum volume. It reads the volume unit from the
 * presenter's settings service and gets the drink's maximum in that unit. It formats that value
 * with the unit for the activity and the current locale, then passes the string to the stored
 * handler. Presenter, handler and activity are fixed at construction, and each result produces one
 * callback.
 */
package app.callbacks;

import java.util.Locale;

import app.callback.ResultListener;
import app.listeners.ResultHandler3;
import app.model2.Unit;
import app.util2.LocaleUtils;
import net.dordaren.data.entities.Drink;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class DrinkVolumeHandler implements ResultListener {
    public final DrinkPresenter fragment;
    public final ResultHandler3 callback;
    public final EditSpecificDrinkActivity activity;

    public DrinkVolumeHandler(DrinkPresenter fragmentValue, ResultHandler3 callbackValue, EditSpecificDrinkActivity activityValue) {
        this.fragment = fragmentValue;
        this.callback = callbackValue;
        this.activity = activityValue;
    }

    @Override
    public final void onResult(Object result) {
        Drink specificDrink = (Drink)result;
        int defaultValue = DrinkPresenter.DEFAULT_VALUE;
        DrinkPresenter fragment = this.fragment;
        Unit systemUnit = fragment.getSettingsService().getVolumeUnit();

        EditSpecificDrinkActivity activity = this.activity;
        Locale locale = LocaleUtils.getLocale();
        String volumeStr = systemUnit.formatWithUnit(specificDrink.getMaxVolume(systemUnit), activity, locale);

        ResultHandler3 callback = this.callback;
        callback.onResult(volumeStr);
    }
}
