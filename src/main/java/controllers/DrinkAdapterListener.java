package controllers;

import app.ui3.ListCallbacks;

/**
 * Hands what the drink rows report on to the list's row listener, which is read at each event.
 */
public final class DrinkAdapterListener implements ListCallbacks.Listener {
    public final DrinkListController controller;

    public DrinkAdapterListener(DrinkListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemCheckedChanged(boolean isChecked, long itemId) {
        controller.listener.onDrinkVisibilityChanged(isChecked, itemId);
    }

    @Override
    public void onItemClicked(long itemId) {
        controller.listener.onDrinkClicked(itemId);
    }

    @Override
    public void onAddClicked() {
        // The drinks list has no row with an add button.
        com.google.gson.internal.ErrorLogger.log("Drinks list has no add row. Should not happen!");
    }
}
