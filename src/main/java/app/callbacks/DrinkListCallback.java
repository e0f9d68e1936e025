/*
 * Handles the drink list loaded for one drink entry id. A non-empty list starts an update of that
 * entry, and ResultHandler kind 0 builds the bottom sheet model from it. An empty list is logged,
 * the sheet is reset to DrinkEntry2.DEFAULT and the card handler is refreshed at once.
 */
package app.callbacks;

import java.util.List;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.stats2.DrinkEntry2;
import app.ui.CardActionHandler;

public final class DrinkListCallback implements ResultListener
{
    public final BottomSheetPresenter presenter;
    public final CardActionHandler handler;
    public final long id;

    public DrinkListCallback(BottomSheetPresenter c, long a, CardActionHandler b)
    {
        presenter = c;
        id = a;
        handler = b;
    }

    @Override
    public final void onResult(Object obj)
    {
        obj = (List)obj;
        if(!((List) (obj)).isEmpty())
        {
            DrinkService drinkService = presenter.getSubscriptionService();
            // Kind 0 makes ResultHandler cast its target back to DrinkListCallback and use the
            // list as the drinks for DrinkEntry2.
            ResultHandler resultHandler = new ResultHandler(0, this, obj);
            drinkService.updateDrinkEntry(id, resultHandler);
        } else
        {
            com.google.gson.internal.ErrorLogger.log("Drinks are empty. Suspicious!");
            presenter.sheet = DrinkEntry2.DEFAULT;
            presenter.refreshAll(handler);
        }
    }
}
