/*
 * Applies a loaded drinks list model to the drinks log screen's list binder. The list is hidden
 * when the model equals the shared EMPTY value; otherwise it is shown with the model's items.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.ListBinder2;
import net.dordaren.view.activities.DrinksLogActivity;

public final class DrinksLogResultListener implements ResultListener {

    public final DrinksLogActivity activity;

    public DrinksLogResultListener(DrinksLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ListBinder2.ListModel data = (ListBinder2.ListModel) result;
        ListBinder2 binder = this.activity.drinkList;
        // The data is stored before the visibility decision, so even the EMPTY model replaces any
        // earlier data.
        binder.setData(data);
        if (ListBinder2.ListModel.EMPTY.equals(data)) {
            binder.hide();
        } else {
            binder.show();
            binder.listView.setItemList(data.items);
        }
    }
}
