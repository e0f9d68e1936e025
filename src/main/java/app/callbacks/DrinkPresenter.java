/*
 * Presenter behind the single-drink edit screen. Each show method loads the drink by id through
 * loadDrink and hands it to a dedicated callback that builds one part of the screen.
 * setDrinkAmount, updateDrinkAmount and saveDrinkAmount first check the integer input. They then
 * load the drink, store a changed copy through DrinkService.updateDrink and log an analytics
 * event. The conversions read the energy and volume units from the settings service, and
 * getMlPerUnit supplies the reference volume used both for display and for saving.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;
import app.listeners.DescriptionUpdateListener;
import app.listeners.DrinkEditResultCallback;
import app.listeners.GoalResultCallback2;
import app.listeners.DrinkTitleListener;
import app.listeners.EditSpecificDrinkResultHandler;
import app.listeners.EditSpecificDrinkSecondaryHandler;
import app.listeners.ResultHandler3;
import app.listeners.TitleOrGoalCallback;
import app.model2.Unit;
import app.util2.LocaleUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.dordaren.R;
import net.dordaren.data.entities.Drink;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public class DrinkPresenter extends BaseController implements WeightGoalOpener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Declares DrinkService, resolved from Modules, as the only dependency.
     */
    @Override
    public final List<Presenter> getDependencies() {
        Presenter service = (DrinkService) Modules.get(DrinkService.class);
        return Collections.singletonList(service);
    }

    /**
     * An unrecognised or null unit also yields 100, because the equals calls on the ounce
     * constants simply return false.
     */
    public static float getMlPerUnit(Unit unit) {
        boolean isOunce = Unit.US_OUNCE.equals(unit) || Unit.UK_OUNCE.equals(unit);

        float mlPerUnit;
        if (isOunce) {
            mlPerUnit = 1.0F * unit.factor;
        } else {
            mlPerUnit = 100.0F;
        }

        return mlPerUnit;
    }

    @Override
    public final void showReminder(long id, GoalResultCallback2 listener) {
        loadDrink(id, new DrinkRequestCallback(listener));
    }

    /**
     * Answers straight away with the calories-per-volume label and loads no drink.
     */
    @Override
    public final void showDrinkDialog(EditSpecificDrinkActivity context, DrinkTitleListener listener) {
        String text = this.formatCaloriesPerVolume(context);
        listener.onResult(text);
    }

    @Override
    public final void showDrinkDetails(EditSpecificDrinkActivity context, long id, TitleOrGoalCallback callback) {
        loadDrink(id, new DrinkNameCallback(callback, context));
    }

    @Override
    public final void showDrinkPicker(Context context, long id, EditSpecificDrinkSecondaryHandler handler) {
        loadDrink(id, new HydrationSummaryBuilder(context, handler));
    }

    /**
     * Accepts -300 to 100 inclusive. Any other value is logged and nothing is loaded or saved.
     */
    @Override
    public final void setDrinkAmount(long id, int amount) {
        boolean isValid;
        if (amount >= -300 && amount <= 100) {
            isValid = true;
        } else {
            isValid = false;
        }

        if (isValid) {
            loadDrink(id, new ResultListener() {
                @Override
                public final void onResult(Object object) {
                    Drink drink = (Drink) object;
                    // The percentage is stored as a fraction, so 100 becomes 1.0 and -300 becomes
                    // -3.0.
                    float hydration = amount / 100.0F;
                    DrinkService drinkService = Modules.get(DrinkService.class);
                    drinkService.updateDrink(drink.withHydration(hydration));
                    // Locale.ROOT keeps the logged name the same whatever the device language is.
                    String name = drink.getPredefinedDrink().name().toLowerCase(Locale.ROOT);
                    Bundle reportBundle = new Bundle();
                    reportBundle.putString("name", name);
                    ErrorReporter.logEvent(reportBundle, "drink_hydration_changed");
                }
            });
        } else {
            com.google.gson.internal.ErrorLogger.log("Volume is invalid. Should not happen!");
        }
    }

    @Override
    public final void showDrinkOptions(EditSpecificDrinkActivity context, long id, ResultHandler3 handler) {
        loadDrink(id, new DrinkVolumeHandler(this, handler, context));
    }

    @Override
    public final void showDrinkConfirm(Context context, long id, DrinkEditResultCallback callback) {
        loadDrink(id, new DrinkCallback(this, context, callback));
    }

    @Override
    public final void showDrinkSelector(EditSpecificDrinkActivity context, long id, DescriptionUpdateListener listener) {
        loadDrink(id, new DrinkCaloriesCallback(this, listener, context));
    }

    /**
     * Only positive amounts pass. Zero or a negative value is logged and the drink is left
     * unchanged.
     */
    @Override
    public final void updateDrinkAmount(long id, int amount) {
        boolean isValid;
        if ((float) amount > 0.0F) {
            isValid = true;
        } else {
            isValid = false;
        }

        if (isValid) {
            loadDrink(id, new ResultListener() {
                @Override
                public final void onResult(Object object) {
                    Drink drink = (Drink) object;
                    Unit unit = DrinkPresenter.this.getSettingsService().getVolumeUnit();
                    // The amount is in the user's volume unit and is scaled by that unit's factor
                    // before storing. For example, 2 with a factor of 10 stores 20.
                    float maxVolume = amount * unit.factor;
                    DrinkService drinkService = Modules.get(DrinkService.class);
                    drinkService.updateDrink(drink.withMaxVolume(maxVolume));
                    String name = drink.getPredefinedDrink().name().toLowerCase(Locale.ROOT);
                    Bundle reportBundle = new Bundle();
                    reportBundle.putString("name", name);
                    ErrorReporter.logEvent(reportBundle, "drink_max_volume_changed");
                }
            });
        } else {
            com.google.gson.internal.ErrorLogger.log("Volume is invalid. Should not happen!");
        }
    }

    @Override
    public final void showDrinkSummary(Context context, long id, EditSpecificDrinkResultHandler handler) {
        loadDrink(id, new MaxVolumeHandler(this, context, handler));
    }

    /**
     * Zero is allowed here, unlike updateDrinkAmount. Negative values are logged and skipped.
     */
    @Override
    public final void saveDrinkAmount(long id, int amount) {
        boolean isValid;
        if (amount >= 0) {
            isValid = true;
        } else {
            isValid = false;
        }

        if (isValid) {
            this.loadDrink(id, new ResultListener() {
                @Override
                public final void onResult(Object object) {
                    Drink drink = (Drink) object;
                    WeightGoalOpener view = DrinkPresenter.this;
                    Unit energyUnit = view.getSettingsService().getEnergyUnit();
                    Unit volumeUnit = view.getSettingsService().getVolumeUnit();
                    float value = amount;
                    float mlPerUnit = DrinkPresenter.getMlPerUnit(volumeUnit);
                    // This is the inverse of the display conversion in DrinkCallback. With 42
                    // entered, a factor of 1 and a reference volume of 100, it stores 42 * 1 / 0.1
                    // = 420 per liter.
                    float caloriesPerLiter = value * energyUnit.factor / (mlPerUnit / 1000.0F);
                    DrinkService drinkService = Modules.get(DrinkService.class);
                    drinkService.updateDrink(drink.withCaloriesPerLiter(caloriesPerLiter));
                    String name = drink.getPredefinedDrink().name().toLowerCase(Locale.ROOT);
                    Bundle reportBundle = new Bundle();
                    reportBundle.putString("name", name);
                    ErrorReporter.logEvent(reportBundle, "drink_calories_changed");

                }
            });
        } else {
            com.google.gson.internal.ErrorLogger.log("Calories value is invalid. Should not happen!");
        }
    }

    /**
     * The volume part is the reference volume from getMlPerUnit, formatted with its unit in the
     * current locale. The kilocalorie string is used only when the energy unit is KILO_CALORIES,
     * and every other unit gets the kilojoule string.
     */
    public final String formatCaloriesPerVolume(Context context) {
        Unit unit = this.getSettingsService().getEnergyUnit();
        Unit volumeUnit = this.getSettingsService().getVolumeUnit();
        Locale locale = LocaleUtils.getLocale();
        String volumeWithUnit = volumeUnit.formatWithUnit(getMlPerUnit(volumeUnit), context, locale);
        int res = Unit.KILO_CALORIES.equals(unit) ? R.string.calories_per_volume : R.string.calories_per_volume_kj;
        return context.getString(res, volumeWithUnit);
    }

    /**
     * The lookup is wrapped in NullableDrinkCallback, so a listener gets Drink.EMPTY instead of
     * null when the id is unknown.
     */
    public final void loadDrink(long id, ResultListener<Drink> listener) {
        DrinkService drinkService = Modules.get(DrinkService.class);
        NullableDrinkCallback nullableDrinkCallback = new NullableDrinkCallback(listener);
        drinkService.getDrinkById(id, nullableDrinkCallback);
    }

}
