/*
 * Turns any check change into a click on the row's root view, so the row's own click handling runs
 * when its toggle changes.
 */
package app.listeners;

import android.widget.CompoundButton;

import net.dordaren.view.activities.FastGoalActivity;
import ui.binding.ListItemBinding;

public final class ToggleRowListener implements CompoundButton.OnCheckedChangeListener {
    public final ListItemBinding owner;

    public ToggleRowListener(ListItemBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = FastGoalActivity.DEFAULT_VALUE;
        this.owner.root.performClick();
    }
}
