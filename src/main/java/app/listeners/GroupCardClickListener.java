package app.listeners;

import android.view.View;

import net.dordaren.view.activities.StoreActivity;

/**
 * Click on a "create your own" card of the store. kind 2: the group card, which asks for the name
 * of a new tag group.
 */
public final class GroupCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GroupCardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((StoreActivity) target).mealsImagePicker.showCreateGroupDialog();
    }
}
