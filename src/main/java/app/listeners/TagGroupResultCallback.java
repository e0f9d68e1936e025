/*
 * Completes a lookup for a new tag in a tag group. In both the success and the error case, it puts
 * a draft Tag into the intent and starts the edit activity for result with request code 100.
 */
package app.listeners;

import net.dordaren.data.entities.TagGroupWithTags;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import org.parceler.Parcels;
import net.dordaren.data.entities.Tag;
import net.dordaren.view.activities.EditTagGroupActivity;

public final class TagGroupResultCallback implements ResultCallback {
    public final EditTagGroupActivity activity;
    /**
     * The order used when the lookup fails or returns an empty list.
     */
    public final int fallbackOrder;
    public final Intent intent;
    public final String name;

    public TagGroupResultCallback(EditTagGroupActivity editTagGroupActivity, int i, Intent intent, String str) {
        this.activity = editTagGroupActivity;
        this.fallbackOrder = i;
        this.intent = intent;
        this.name = str;
    }

    @Override
    public final void onError(Object obj) {
        // The failure value must be an Exception.
        Exception exception = (Exception) obj;
        EditTagGroupActivity editTagGroupActivity = this.activity;
        // The draft tag uses the group's id, the typed name, the fallback order and the group's
        // next group order.
        this.intent.putExtra("DIRTY_TAG", Parcels.wrap(new Tag(((TagGroupWithTags) editTagGroupActivity.entity).getId(), this.name, this.fallbackOrder, ((TagGroupWithTags) editTagGroupActivity.entity).getNextGroupOrder())));
        this.activity.startActivityForResult(this.intent, 100);
        // The error is reported only after the activity has been started, so a failed lookup still
        // lets the user continue.
        ErrorReporter.report(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // The first list element becomes the order. A result of [7, 3] gives 7, and an empty list
        // gives fallbackOrder.
        int intValue = list.isEmpty() ? this.fallbackOrder : ((Integer) list.get(0)).intValue();
        EditTagGroupActivity editTagGroupActivity = this.activity;
        this.intent.putExtra("DIRTY_TAG", Parcels.wrap(new Tag(((TagGroupWithTags) editTagGroupActivity.entity).getId(), this.name, intValue, ((TagGroupWithTags) editTagGroupActivity.entity).getNextGroupOrder())));
        this.intent.putExtra("SEARCH_TERM", this.name);
        // The whole list is also passed on as the search icon ids, along with the name as the
        // search term.
        this.intent.putExtra("SEARCH_ICON_IDS", (Serializable) list);
        this.activity.startActivityForResult(this.intent, 100);
    }
}
