/*
 * Receives the water drink. When it is found, all WaterEntry entities are loaded and passed to a
 * DrinkEntriesSaver along with the drink and this callback. When it is null, the error is logged
 * and the action's refreshable is refreshed through its controller, so the screen still updates.
 */
package app.core2;

import app.di2.Modules;

import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.WaterEntry;

import app.callback.Refreshable;
import app.callback.ResultListener;

public final class WaterDrinkCallback implements ResultListener
{
    public final WaterDrinkModule.DrinkCallback action;

    public WaterDrinkCallback(WaterDrinkModule.DrinkCallback action)
    {
        this.action = action;
    }

    @Override
    public final void onResult(Object result)
    {
        Drink waterDrink = (Drink) result;
        if(waterDrink != null)
        {
            // It returns here so that the fallback refresh below runs only in the not-found case.
            Modules.get(DataRequests.class).loadEntities(WaterEntry.class, new DrinkEntriesSaver(this, waterDrink));
            return;
        }

        com.google.gson.internal.ErrorLogger.log("Water drink is not found. Should not happen!");
        WaterDrinkModule.DrinkCallback callback = this.action;
        // The controller takes an array, so the single refreshable is wrapped in a one-element
        // array.
        callback.controller.refreshAll(new Refreshable[]{ callback.refreshable });
    }
}
