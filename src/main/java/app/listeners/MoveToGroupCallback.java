/*
 * Finishes moving a tag to another group once the tag's goals have been loaded as a set. An active
 * tag needs no changes and refreshes at once. For an inactive tag, every goal is archived with
 * today's date and saved, and the refresh callback is handed to the save.
 */
package app.listeners;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.callback.ResultListener;
import app.core2.DataRequests;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.MoveToAnotherGroupActivity;
import net.dordaren.view.activities.TagSelectedResultAction;

public final class MoveToGroupCallback implements ResultListener {
    public final MoveToAnotherGroupActivity activity;
    public final Tag tag;
    public final TagSelectedResultAction callback;

    public MoveToGroupCallback(MoveToAnotherGroupActivity moveToAnotherGroupActivity, Tag tag, TagSelectedResultAction tagSelectedResultAction) {
        this.activity = moveToAnotherGroupActivity;
        this.tag = tag;
        this.callback = tagSelectedResultAction;
    }

    @Override
    public final void onResult(Object object) {
        // The result must be a Set or null; a null set leaves nothing to archive.
        Collection goals = (Set) object;
        boolean isActive = this.tag.isActive();
        TagSelectedResultAction tagSelectedResultAction = this.callback;
        if (!isActive) {
            // An inactive tag archives its goals before the move completes.
            LocalDate today = LocalDate.now();
            DataRequests dataRequests = this.activity.viewModel;
            ArrayList archivedGoals = new ArrayList<>();
            if (goals != null) {
                for (Goal goal : (Collection<Goal>) goals) {
                    Goal archivedGoal = goal.withStateArchived(today);
                    // A goal whose archived copy comes back null is left out of the save.
                    if (archivedGoal != null) {
                        archivedGoals.add(archivedGoal);
                    }
                }
            }
            // The save is requested even for an empty list, and the callback goes with it rather
            // than being refreshed here.
            dataRequests.saveEntities(archivedGoals, tagSelectedResultAction);
            return;
        }
        tagSelectedResultAction.refresh();
    }
}
