package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.listeners.ResultCallback2;
import app.ui3.NotificationsAdapter;
import net.dordaren.R;
import net.dordaren.view.activities.NotificationOverviewActivity;

/**
 * Appends a loaded list to the shared items list, adds a header with the reminders troubleshooting
 * text last, and passes the whole list to the callback.
 */
public final class RemindersListCallback implements ResultListener {
    public final ArrayList items;
    public final NotificationOverviewActivity activity;
    public final ResultCallback2 callback;

    public RemindersListCallback(ArrayList arrayList, NotificationOverviewActivity notificationOverviewActivity, ResultCallback2 resultCallback2) {
        this.items = arrayList;
        this.activity = notificationOverviewActivity;
        this.callback = resultCallback2;
    }

    @Override
    public final void onResult(Object obj) {
        // The new items go after whatever items already holds. The same ArrayList object is handed
        // on, so its receiver shares it with this callback.
        this.items.addAll((List) obj);
        String fromRes = this.activity.getString(R.string.reminders_troubleshooting);
        NotificationsAdapter.HeaderItem headerItem = new NotificationsAdapter.HeaderItem();
        headerItem.text = fromRes;
        this.items.add(headerItem);
        this.callback.onResult(this.items);
    }
}
