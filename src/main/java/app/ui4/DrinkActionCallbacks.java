package app.ui4;

import app.callback.Refreshable;

/**
 * Callbacks of the drink entry sheet's actions.
 */
public final class DrinkActionCallbacks {

    private DrinkActionCallbacks() {
    }

    /**
     * Told through refresh() once the sheet's drink entry is deleted, so the sheet can close and
     * the day's drinks be drawn again. DrinkService.deleteDrink takes it as its Refreshable.
     */
    public interface DeleteCallback extends Refreshable {
    }
}
