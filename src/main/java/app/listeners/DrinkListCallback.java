/*
 * Receives a loaded drink list and pushes it into the edit screen's drag-list controller.
 */
package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import controllers.DrinkListController;
import net.dordaren.view.activities.EditDrinksActivity;

public final class DrinkListCallback implements ResultListener {
    public final EditDrinksActivity activity;

    public DrinkListCallback(EditDrinksActivity editDrinksActivity) {
        this.activity = editDrinksActivity;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        DrinkListController dragListPresenter = this.activity.dragListController;
        // The same list instance goes into a fresh state object and into the adapter, so the
        // controller state and the displayed rows start from one list.
        DrinkListController.DragListState dragListState = new DrinkListController.DragListState();
        dragListState.items = list;
        dragListPresenter.setState(dragListState);
        dragListPresenter.adapter.setItemList(list);
    }
}
