package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import app.ui4.DragListPresenter;
import net.dordaren.view.activities.EditDrinksActivity;

public final class DrinkListCallback implements ResultListener {
    public final EditDrinksActivity activity;

    public DrinkListCallback(EditDrinksActivity editDrinksActivity) {
        this.activity = editDrinksActivity;
    }

    @Override
    public final void onResult(Object obj) {
        // The result is used as the drink list, and that same list goes to both the presenter
        // state and the drag controller.
        List list = (List) obj;
        DragListPresenter dragListPresenter = this.activity.dragListController;
        DragListPresenter.DragListState dragListState = new DragListPresenter.DragListState();
        dragListState.items = list;
        dragListPresenter.setState(dragListState);
        dragListPresenter.dragController.setItemList(list);
    }
}
