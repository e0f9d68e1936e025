/*
 * Result listener with two jobs chosen by type. Type 0 shows a toast with the number of generated
 * fasts. Every other type shows a list of notifications, or an empty placeholder when there are
 * none. Updating the list swaps the adapter's items and lets DiffUtil dispatch the differences to
 * the adapter.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.NotificationOverviewActivity;
import app.callback.ResultListener;
import app.ui3.GoalsDiffCallback;
import app.ui3.NotificationsAdapter;
import ui.binding.EmptyListBinding2;

public final class ResultCallback2 implements ResultListener {
    public final int type;
    public final Object target;

    public ResultCallback2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object object) {
        switch (type) {
            case 0:
                Integer count = (Integer) object;
                // Reaches the debug activity through a chain: the target's parent, that parent's
                // target cast to WaterGoalResultCallback, and then its target; every cast along
                // the way must hold.
                Toast.makeText((DebugActivity) ((WaterGoalResultCallback) ((DebugCountCallback) target).parent.target).target, "Fasts generated! - " + count, Toast.LENGTH_SHORT)
                        .show();
                return;
            default:
                final List notifications = (List) object;
                final NotificationOverviewActivity activity = (NotificationOverviewActivity) target;
                // An empty list hides the list and shows the placeholder and its button, while any
                // non-empty list does the reverse.
                if (notifications.isEmpty()) {
                    ((EmptyListBinding2) activity.binding).recyclerView.setVisibility(View.GONE);
                    ((EmptyListBinding2) activity.binding).placeholder.setVisibility(View.VISIBLE);
                    ((EmptyListBinding2) activity.binding).button.setVisibility(View.VISIBLE);
                } else {
                    ((EmptyListBinding2) activity.binding).recyclerView.setVisibility(View.VISIBLE);
                    ((EmptyListBinding2) activity.binding).placeholder.setVisibility(View.GONE);
                    ((EmptyListBinding2) activity.binding).button.setVisibility(View.GONE);
                    NotificationsAdapter adapter = activity.adapter;
                    adapter.getClass();
                    // Copies the current items before replacing them, because the diff still needs
                    // the old list after adapter.items points at the new one.
                    final ArrayList notificationItems = new ArrayList<>(adapter.items);
                    adapter.items = notifications;
                    GoalsDiffCallback diffCallback = new GoalsDiffCallback();
                    diffCallback.newItems = notifications;
                    diffCallback.oldItems = notificationItems;
                    // Diffing the old list against the new one and dispatching to the adapter
                    // sends item-level change events rather than redrawing the whole list.
                    DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter);
                }
        }
    }
}
