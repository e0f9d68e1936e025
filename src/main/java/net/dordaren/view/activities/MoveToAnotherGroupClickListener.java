/*
 * On click, loads the current tag group together with its tags by id. The result goes to
 * TagGroupFetchedCallback along with the same id. If no group is selected, the click only logs an
 * error.
 */
package net.dordaren.view.activities;

import android.view.View;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.data.entities.TagGroupWithTags;

public final class MoveToAnotherGroupClickListener
        implements View.OnClickListener {
    public final MoveToAnotherGroupActivity activity;

    public MoveToAnotherGroupClickListener(MoveToAnotherGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.currentGroup == null) {
            ErrorLogger.log("Selected tag groups is null. Should not happen!");
        } else {
            // The id is captured now, so the callback uses the id from the time of the click even
            // if currentGroup changes later.
            long groupId = activity.currentGroup.getId();
            activity.viewModel.loadEntity(TagGroupWithTags.class, groupId,
                    new TagGroupFetchedCallback(this, groupId));
        }
    }
}
