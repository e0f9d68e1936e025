/*
 * Acts on the edit tag group screen, an asset flow or the goal options sheet, depending on which
 * interface is called and on kind. Changes to tags go through copies: the tag gets a new state,
 * the group gets the updated tag, and the activity receives the new group through setEntity.
 */
package app.listeners;

import app.analytics.ErrorReporter;
import app.welratro.AssetAddCallback;
import app.callback.Refreshable;
import app.navigation.ActionListSheet;
import app.navigation.GoalOptionsSheet;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.EditTagGroupActivity;

/**
 * Kind 0 archives a tag within a tag group. Any other kind hands item, as an Asset, to an
 * AssetAddCallback. perform ignores kind and always forwards the goal for editing.
 */
public final class TagGroupActionListener implements Refreshable, ActionListSheet.ItemActionCallback {
    public final int kind;
    public final Object target;
    public final Object item;

    public TagGroupActionListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void refresh() {
        int kind = this.kind;
        Object item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0:
                EditTagGroupActivity activity = (EditTagGroupActivity) target;
                Tag tag = (Tag) item;
                int noPosition = EditTagGroupActivity.NO_POSITION;
                ErrorReporter.logEvent("entity_detail_tag_group_tag_archived");
                // The event is logged before the change. withState(2) gives a copy, which replaces
                // the old tag in the group through withTagUpdated.
                Tag archivedTag = tag.withState(2);
                activity.setEntity(((TagGroupWithTags) activity.entity).withTagUpdated(archivedTag));
                break;
            // In this branch target must be an AssetAddCallback and item an Asset.
            default:
                ((AssetAddCallback) target).onSuccess((Asset) item);
        }
    }

    @Override
    public void perform() {
        // The sheet's action listener must implement GoalOptionsSheet.Callbacks, and item is the
        // goal to edit.
        ActionListSheet sheet = (GoalOptionsSheet) target;
        Goal goal = (Goal) item;
        ((GoalOptionsSheet.Callbacks) sheet.actionListener).onGoalEdit(goal);
    }
}
