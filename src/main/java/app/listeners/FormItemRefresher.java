/*
 * Runnable that highlights the form entry at a fixed position in the activity's form adapter and
 * redraws only that row.
 */
package app.listeners;

import net.dordaren.view.activities.FormActivity;
import app.ui3.FormAdapter;

public final class FormItemRefresher implements Runnable {
    public final FormActivity activity;
    public final int position;

    public FormItemRefresher(FormActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        FormAdapter adapter = activity.formAdapter;
        // The position is read when run, not when built, so it must still be within adapter.items
        // at that time.
        Object object = adapter.items.get(position);
        // Rows holding any other item type are left as they are, and the highlight keeps its
        // previous id.
        if (object instanceof FormAdapter.FormEntityItem) {
            adapter.highlightedUniqueId = ((FormAdapter.FormEntityItem) object).entity.getUniqueId();
            adapter.notifyItemChanged(position);
        }

    }
}
