/*
 * Runs one of two follow-ups when a refresh is signalled: kind 0 assigns a tag to the tag group
 * being edited and adds it on the edit screen, and any other kind opens the details of a goal
 * badge's goal from the report screen. The target activity and data are cast per kind.
 */
package app.listeners;

import app.callback.Refreshable;
import app.goals2.GoalBadge;
import app.util2.GoalHelper;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.ReportActivity;
import app.listeners.TrackedBaseActivity;

public final class TagOrGoalCallback implements Refreshable {
    public final int kind;
    public final TrackedBaseActivity target;
    public final Object data;

    public TagOrGoalCallback(TrackedBaseActivity baseActivity, Object obj, int kind) {
        this.kind = kind;
        this.target = baseActivity;
        this.data = obj;
    }

    @Override
    public final void refresh() {
        switch (this.kind) {
            case 0:
                EditTagGroupActivity editTagGroupActivity = (EditTagGroupActivity) this.target;
                Tag tag = (Tag) this.data;
                int noPosition = EditTagGroupActivity.NO_POSITION;
                // The tag's group id is set from the edited group before it is added, so the tag
                // carries the group it belongs to.
                tag.setTagGroupId(((TagGroupWithTags) editTagGroupActivity.entity).getId());
                editTagGroupActivity.addTag(tag);
                break;
            default:
                ReportActivity reportActivity = (ReportActivity) this.target;
                GoalBadge goalBadge = (GoalBadge) this.data;
                int noValue = ReportActivity.NO_VALUE;
                reportActivity.getClass();
                GoalHelper.openGoalDetails(reportActivity, goalBadge.getGoal().getId(), false);
                break;
        }
    }
}
