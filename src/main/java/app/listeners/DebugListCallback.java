/*
 * Holds two untyped objects and reads them differently for each interface. As a list-item
 * callback, listener is a WaterGoalResultCallback and items a List of Integers. As a Fetcher,
 * listener is an AppComponent and items a Set passed to the goals-by-tags query.
 */
package app.listeners;

import java.util.List;
import java.util.Set;

import app.callback.ResultListener;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.query.Fetcher;
import net.dordaren.view.activities.DebugActivity;

public final class DebugListCallback implements dialogs.AppDialog.ListCallback, Fetcher {
    public final Object listener;
    public final Object items;

    public DebugListCallback(Object obj, Object obj2) {
        this.listener = obj;
        this.items = obj2;
    }

    @Override
    public void onItemSelected(int i) {
        WaterGoalResultCallback waterGoalResultCallback = (WaterGoalResultCallback) this.listener;
        List list = (List) this.items;
        int i2 = DebugActivity.DEFAULT_CODE;
        // The clicked position indexes straight into the list, so i must be within its bounds and
        // the element must be an Integer.
        waterGoalResultCallback.onResult((Integer) list.get(i));
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests dataRequests = (AppComponent) this.listener;
        Set set = (Set) this.items;
        int i = AppComponent.DEFAULT_INDEX;
        dataRequests.getDefaultRequests().getGoalsByTags(set, resultListener);
    }
}
