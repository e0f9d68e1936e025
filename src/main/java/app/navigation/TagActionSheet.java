/*
 * Builds the action list for one tag from TagState. Edit always comes first, then archive for an
 * active tag or restore for an inactive one, then move and delete only when the state allows them.
 * The header shows the tag's name.
 */
package app.navigation;

import android.content.Context;

import app.listeners.FlowCallbacks;
import app.listeners.MultiActionCallbacks;
import app.listeners.GoalSettingsCallbacks2;
import app.listeners.MultiListener;
import app.listeners.NavigationListener;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.Tag;

import app.ui.state.TagState;

public class TagActionSheet extends ActionListSheet<TagState, TagActionSheet.TagActionListener> {
    /**
     * Receives the action chosen for a tag; each method is passed the tag it applies to.
     */
    public interface TagActionListener {
        void onTagSelected(Tag selectedGroup);
        void onTagRenamed(Tag group);
        void onTagArchived(Tag group);
        void onTagDeleted(Tag group);
        void onTagMerged(Tag group);
    }

    @Override
    public final Class<TagState> getViewModelClass() {
        return TagState.class;
    }

    @Override
    public final Class<TagActionListener> getActionListenerClass() {
        return TagActionListener.class;
    }

    @Override
    public final List<ActionItem> getActionItems(Context context) {
        // The result has between two items (edit plus archive or restore) and four, always in the
        // order added below.
        List<ActionItem> items = new ArrayList<>();

        // "Edit" option
        items.add(new ActionItem(SheetItem.PredefinedItems.edit, new NavigationListener(4, this)));

        // "Archive" or "Restore" option
        if (viewModel.tag.isActive()) items.add(new ActionItem(SheetItem.PredefinedItems.archive, new FlowCallbacks(6, this)));
        else items.add(new ActionItem(SheetItem.PredefinedItems.restore, new MultiActionCallbacks(this)));

        // "Move to Another Group" option
        if (viewModel.canMoveToGroup) items.add(new ActionItem(SheetItem.PredefinedItems.moveToAnotherGroup, new MultiListener(5, this)));

        // "Delete" option
        if (viewModel.canDelete) items.add(new ActionItem(SheetItem.PredefinedItems.delete, new GoalSettingsCallbacks2(this)));

        return items;
    }

    @Override
    public final String getHeaderTitle(Context context) {
        // viewModel and its tag must be set before the header is built, since both are
        // dereferenced.
        return viewModel.tag.getName();
    }
}
