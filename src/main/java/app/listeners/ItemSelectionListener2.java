package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import dialogs.AppDialog;
import app.query.Fetcher;
import app.core2.DataRequests;
import app.core2.AppComponent;
import net.dordaren.view.activities.DebugActivity;

/**
 * Serves two roles: the target is a DebugEntriesPerWeekListener when used as a list callback, or
 * a DataRequestsImpl when used as a fetcher.
 */
public final class ItemSelectionListener2 implements AppDialog.ListCallback, Fetcher {

    public final Object target;
    public final List items;

    public ItemSelectionListener2(Object target, List items) {
        this.target = target;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        DebugEntriesPerWeekListener listener = (DebugEntriesPerWeekListener) target;
        int defaultCode = DebugActivity.DEFAULT_CODE;
        // The position must lie within items, and the item there must be an Integer.
        listener.onResult((Integer) items.get(position));
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests requests = (AppComponent) target;
        int pageSize = AppComponent.DEFAULT_INDEX;
        requests.getDefaultRequests().getDrinkEntries(items, resultListener);
    }
}
