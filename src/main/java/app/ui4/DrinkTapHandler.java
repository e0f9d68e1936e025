/*
 * Handles a tap on a drink circle. It stores the bound item's id as the selected drink in the
 * DrinksSheet view model, then sends result 1 with false. The sheet is reached by casts: the
 * dispatcher's target must be the DrinkCirclesPresenter, whose imageLoader wraps a PaywallHolder
 * whose imageLoader source is the sheet.
 */
package app.ui4;

import app.common.ActivityWrapper;
import app.listeners.GoalSettingsCallbacks;
import app.navigation.DrinksSheet;

public final class DrinkTapHandler {
    public final GoalSettingsCallbacks dispatcher;
    public final DrinkCirclesPresenter.DrinkCircleAdapter.DrinkCircleViewHolder holder;

    public DrinkTapHandler(DrinkCirclesPresenter.DrinkCircleAdapter.DrinkCircleViewHolder holder, GoalSettingsCallbacks dispatcher) {
        this.holder = holder;
        this.dispatcher = dispatcher;
    }

    public final void onTap() {
        ItemListPresenter.Item item = this.holder.item;
        // A holder that has not been bound yet has no item, so the tap is ignored.
        if (item == null) return;
        long id = item.id;
        DrinkCirclesPresenter circlesPresenter = (DrinkCirclesPresenter) this.dispatcher.target;
        ActivityWrapper wrapper = circlesPresenter.imageLoader;
        DrinksSheet sheet = (DrinksSheet) ((PaywallHolder) wrapper.target).imageLoader.source;
        sheet.viewModel.selectedDrinkId = id;
        sheet.sendResult(1, false);
    }
}
