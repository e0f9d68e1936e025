/*
 * Presenter of the drink-editing screen, built on DrinkService. It looks up a drink by id to
 * change its visibility and logs the change, and it saves a new order through importDrinks. It
 * also loads list rows through DrinkListBuilder and builds the search field state.
 */
package app.callbacks;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;
import app.listeners.DrinkListCallback;
import app.ui4.TextInputAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.dordaren.R;
import net.dordaren.data.entities.Drink;
import net.dordaren.view.activities.EditDrinksActivity;

public class EditDrinksPresenter extends BaseController implements EditDrinksView {
    @Override
    public final void setDrinkVisible(final boolean visible, final long drinkId) {
        // The update runs after the asynchronous lookup; if the drink is missing, nothing changes
        // and a log line is written.
        Modules.get(DrinkService.class).getDrinkById(drinkId, new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                Drink drink = (Drink) obj;
                if (drink != null) {
                    // The event name follows the new visibility; the name in the bundle is
                    // lowercased with Locale.ROOT, so it does not vary with the device language.
                    String str = visible ? "drink_turned_on" : "drink_turned_off";
                    Modules.get(DrinkService.class).updateDrink(drink.withIsVisible(visible));
                    Bundle bundle = new Bundle();
                    bundle.putString("name", drink.getPredefinedDrink().name().toLowerCase(Locale.ROOT));
                    ErrorReporter.logEvent(bundle, str);
                    return;
                }
                com.google.gson.internal.ErrorLogger.log("Drink does not exist. Should not happen!");
            }
        });
    }

    @Override
    public final void reorderDrinks(HashMap hashMap) {
        // The map is passed unchanged to importDrinks, and a reorder event is logged on each call.
        Modules.get(DrinkService.class).importDrinks(hashMap);
        ErrorReporter.logEvent("drink_reordered");
    }

    @Override
    public final void loadDrinks(EditDrinksActivity editDrinksActivity, String str, DrinkListCallback drinkListCallback) {
        // The string names the request; DrinkListBuilder filters the result by str and hands the
        // rows to drinkListCallback.
        Modules.get(DrinkService.class).searchDrinks("edit drinks module - get list", new DrinkListBuilder(this, str, editDrinksActivity, drinkListCallback));
    }

    @Override
    public final TextInputAdapter.TextInputState getSearchSuggestions(EditDrinksActivity editDrinksActivity, String str) {
        // The last flag is true only when the query is non-empty.
        return new TextInputAdapter.TextInputState(str, editDrinksActivity.getString(R.string.search_noun), !TextUtils.isEmpty(str));
    }

    @Override
    public final List<Presenter> getDependencies() {
        // DrinkService is the only dependency declared.
        return Collections.singletonList((DrinkService) Modules.get(DrinkService.class));
    }
}
