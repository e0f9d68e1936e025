package screens;

import app.callback.Refreshable;
import net.dordaren.view.activities.FormActivity;

/**
 * Told when the entry photos finish syncing: the form redraws its photo, which may have been
 * waiting for its download.
 */
public final class AssetsListener implements Refreshable {
    public final FormActivity activity;

    public AssetsListener(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        if (activity.photoController != null) {
            activity.photoController.updateView(null);
        }
    }
}
