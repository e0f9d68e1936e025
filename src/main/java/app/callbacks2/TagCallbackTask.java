/*
 * Refresh callback whose action depends on kind. Kind 1 removes a tag from the group being edited
 * in the activity, and any other kind passes a request record to a period callback.
 */
package app.callbacks2;

import app.callback.Refreshable;
import app.journal.PeriodEntityCallback;
import app.stats2.RequestRecord;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagGroupActivity;

public final class TagCallbackTask implements Refreshable {
    public final Object first;
    public final Object second;
    public final int kind;

    public TagCallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void refresh() {
        switch (this.kind) {
            case 1:
                EditTagGroupActivity editTagGroupActivity = (EditTagGroupActivity) this.first;
                Tag tag = (Tag) this.second;
                // The group is rebuilt through withTagRemoved and set back via setEntity, so the
                // activity's entity must already be a TagGroupWithTags.
                editTagGroupActivity.setEntity(((TagGroupWithTags) editTagGroupActivity.entity).withTagRemoved(tag));
                return;
            default:
                // For any kind other than 1, first must be the callback and second its
                // RequestRecord.
                PeriodEntityCallback periodEntityCallback = (PeriodEntityCallback) this.first;
                RequestRecord requestRecord = (RequestRecord) this.second;
                periodEntityCallback.onResult(requestRecord);
                return;
        }
    }
}
