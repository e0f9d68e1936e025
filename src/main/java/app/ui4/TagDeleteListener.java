/*
 * Receives the goals tied to a tag and opens a confirmation dialog for deleting the tag. The
 * description depends on whether the tag is active and, when there are goals, adds a line naming
 * the first one as deleted too. Delete runs a DateRangeTask with the goals and the delete
 * callback. Only an active tag also offers Archive, which runs a CompletionAction with the goals
 * and the archive listener.
 */
package app.ui4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

import app.callback.ResultListener;
import app.listeners.MultiActionListener2;
import app.listeners.TagGroupCallback;
import app.util2.DialogFactory;
import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.goals.Goal;

public final class TagDeleteListener implements ResultListener {
    public final EntityActionHandler owner;
    public final TagGroupCallback onDeleteAction;
    public final MultiActionListener2 onArchiveAction;
    public final Tag tag;

    public TagDeleteListener(EntityActionHandler entityActionHandler_, Tag tag_, TagGroupCallback tagGroupCallback_, MultiActionListener2 multiActionListener2_) {
        this.owner = entityActionHandler_;
        this.tag = tag_;
        this.onDeleteAction = tagGroupCallback_;
        this.onArchiveAction = multiActionListener2_;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        // The result must be a Set of Goal objects, since its first element is cast to Goal below.
        Set set = (Set) obj;
        Context activity = this.owner.activity;
        // The set is copied to a list only to reach an element by index. Which goal counts as
        // first depends on the set's own iteration order.
        ArrayList arrayList = new ArrayList(set);
        // Both actions are built up front but run only from the dialog's button callbacks.
        DateRangeTask pendingIntentFactory = new DateRangeTask(this, set, this.onDeleteAction);
        CompletionAction completionAction = new CompletionAction(this, set, this.onArchiveAction);
        // This isActive check and the one below must agree: active tags get the description that
        // goes with an Archive choice.
        int i_ = this.tag.isActive() ? R.string.dialog_delete_tag_description : R.string.dialog_delete_archived_tag_description;
        String string = activity.getString(i_);
        // For example, with two goals the text is the description, a blank line, then a sentence
        // naming only the first goal. With no goals the description stands alone.
        if (arrayList.size() > 0) {
            StringBuilder sb = com.google.gson.internal.ErrorLogger.newBuilder(string, "\n\n");
            sb.append(activity.getString(R.string.your_goal_name_will_be_deleted_as_well, ((Goal) arrayList.get(0)).getName(activity)));
            string = sb.toString();
        }
        dialogs.AppDialog.DialogBuilder dialogBuilderCreateBaseDialogBuilder = DialogFactory.createBaseDialogBuilder(activity);
        dialogBuilderCreateBaseDialogBuilder.setPrimaryButtonText(R.string.delete);
        // Delete is the primary button, coloured as negative. Cancel gets no callback here.
        dialogBuilderCreateBaseDialogBuilder.setPrimaryButtonColor(activity.getColor(R.color.negative));
        dialogBuilderCreateBaseDialogBuilder.setSecondaryButtonText(R.string.cancel);
        dialogBuilderCreateBaseDialogBuilder.primaryCallback = dialog -> pendingIntentFactory.onAction();
        if (this.tag.isActive()) {
            dialogBuilderCreateBaseDialogBuilder.setTertiaryButtonText(R.string.archive);
            dialogBuilderCreateBaseDialogBuilder.tertiaryCallback = dialog -> completionAction.onAction();
        }
        // The title formats the tag's name into the delete title string. The dialog is built and
        // shown right away on the result.
        DialogFactory.buildCustomDialog(dialogBuilderCreateBaseDialogBuilder, activity, activity.getString(R.string.dialog_delete_tag_title, this.tag.getName()), string, R.color.dialog_red, R.drawable.pic_dialog_trash, null).show();
    }
}
