package app.listeners;

import android.content.Intent;

import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagGroupActivity;

import org.parceler.Parcels;

/**
 * Receives the icon search for the name of a tag being added in EditTagGroupActivity. The new tag
 * gets the first icon found, or the group's default icon when nothing is found or the search
 * fails, and is opened in the tag editor as the dirty tag, as the screen does without a search.
 */
public final class FourTextBinding implements ResultCallback<List<Integer>, Exception> {
    public final EditTagGroupActivity activity;
    public final int defaultIconId;
    public final Intent intent;
    public final String tagName;

    public FourTextBinding(EditTagGroupActivity activity, int defaultIconId, Intent intent, String tagName) {
        this.activity = activity;
        this.defaultIconId = defaultIconId;
        this.intent = intent;
        this.tagName = tagName;
    }

    @Override
    public final void onSuccess(List<Integer> iconIds) {
        openTagEditor(iconIds != null && !iconIds.isEmpty() ? iconIds.get(0) : defaultIconId);
    }

    @Override
    public final void onError(Exception error) {
        ErrorReporter.report(error);
        openTagEditor(defaultIconId);
    }

    /** Creates the tag in the group's next order slot and opens the editor with request code 100. */
    private void openTagEditor(int iconId) {
        TagGroupWithTags group = (TagGroupWithTags) activity.entity;
        Tag tag = new Tag(group.getId(), tagName, iconId, group.getNextGroupOrder());
        intent.putExtra("DIRTY_TAG", Parcels.wrap(tag));
        activity.startActivityForResult(intent, 100);
    }
}
