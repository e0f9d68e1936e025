/*
 * Turns a loaded set of goals into a confirmation dialog for archiving this tag. The dialog's text
 * depends on how many of those goals are still active. The primary button's callback wraps a
 * TagArchiveActions built from this handler, the same goal set and the callbacks, and that action
 * archives the goals through EntityActionHandler.archiveGoals.
 */
package app.ui4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.listeners.TagGroupActionListener;
import app.util2.DialogFactory;

import dialogs.AppDialog;

public final class ArchiveTagConfirmHandler implements ResultListener {
    public final EntityActionHandler archiveActions;
    public final TagGroupActionListener callbacks;
    public final Tag tag;

    public ArchiveTagConfirmHandler(EntityActionHandler entityActionHandler, Tag tag, TagGroupActionListener tagGroupActionListener) {
        this.archiveActions = entityActionHandler;
        this.tag = tag;
        this.callbacks = tagGroupActionListener;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Set whose elements are Goal, because they are cast one by one
        // below. A null result fails at the ArrayList copy.
        Set set = (Set) result;
        Context context = this.archiveActions.activity;
        ArrayList goals = new ArrayList(set);
        TagArchiveActions tagArchiveActions = new TagArchiveActions(this, set, this.callbacks);
        String title = context.getString(R.string.dialog_archive_tag_title, this.tag.getName());
        String description1 = context.getString(R.string.dialog_archive_tag_description_1);
        String description2 = context.getString(R.string.dialog_archive_tag_description_2);
        // Only active goals change the message; inactive ones are counted neither way.
        ArrayList activeGoals = new ArrayList();
        Iterator it = goals.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Goal goal = (Goal) it.next();
            if (goal.isActive()) {
                activeGoals.add(goal);
            }
        }
        // No active goal gives just the two descriptions joined by a blank line. One active goal
        // appends a sentence with that goal's name, and two or more append the plural sentence
        // instead, so 3 goals with 1 active names that one goal.
        String message = !activeGoals.isEmpty()
                ? description1 + "\n\n" + description2 + "\n\n" + (activeGoals.size() == 1
                ? context.getString(R.string.your_goal_name_will_be_archived_as_well, ((Goal) activeGoals.get(0)).getName(context))
                : context.getString(R.string.your_goals_will_be_archived_as_well))
                : com.google.gson.internal.TextJoiner.join(description1, "\n\n", description2);
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.setPrimaryButtonText(R.string.archive);
        builder.setSecondaryButtonText(R.string.cancel);
        builder.primaryCallback = new com.google.gson.internal.TagGroupPhotoAndColorCallbacks(6, tagArchiveActions);
        // Cancel has no callback set here, so it only closes the dialog.
        DialogFactory.buildCustomDialog(builder, context, title, message, R.color.dialog_yellow, R.drawable.pic_dialog_archive, null).show();
    }
}
