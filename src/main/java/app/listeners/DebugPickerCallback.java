package app.listeners;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.AppComponent;
import app.core2.DataRequests;
import dialogs.AppDialog;
import app.query.Fetcher;
import net.dordaren.view.activities.DebugActivity;

/**
 * Has two uses. As a list callback, target is a GoalIdResultListener and data a List of ids. As
 * a fetcher, target is a DefaultDataRequestsProvider and data a LocalDate.
 */
public final class DebugPickerCallback implements AppDialog.ListCallback, Fetcher {
    public final Object target;
    public final Object data;

    public DebugPickerCallback(Object obj, Object obj2) {
        this.target = obj;
        this.data = obj2;
    }

    @Override // dialogs.AppDialog.ListCallback
    public void onItemSelected(int i) {
        GoalIdResultListener goalIdResultListener = (GoalIdResultListener) this.target;
        List list = (List) this.data;
        int i2 = DebugActivity.DEFAULT_CODE;
        // The picked row index selects the list item, so it must lie within the list's bounds.
        goalIdResultListener.onResult((Integer) list.get(i));
    }

    @Override // app.query.Fetcher
    public void fetch(ResultListener resultListener) {
        DataRequests dataRequestsProvider = (AppComponent) this.target;
        LocalDate localDate = (LocalDate) this.data;
        int i = AppComponent.DEFAULT_INDEX;
        dataRequestsProvider.getDefaultRequests().getWeightEntryByDate(localDate, resultListener);
    }
}
