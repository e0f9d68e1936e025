/*
 * Stands between the drink lookup and a listener. A non-null drink is forwarded unchanged. Null is
 * logged and replaced by Drink.EMPTY, so the listener needs no null check of its own.
 */
package app.callbacks;

import app.callback.ResultListener;

import net.dordaren.data.entities.Drink;

public final class NullableDrinkCallback implements ResultListener {

    public final ResultListener listener;


    public NullableDrinkCallback(ResultListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onResult(Object object) {
        Drink drink = (Drink) object;
        if (drink != null) {
            this.listener.onResult(drink);
        } else {
            com.google.gson.internal.ErrorLogger.log("Drink id does not exists. Should not happen!");
            this.listener.onResult(Drink.EMPTY);
        }
    }
}
