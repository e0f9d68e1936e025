/*
 * Takes a Long size result, formats it with FileUtils, and shows it in the debug photos screen's
 * seventh item titled Show all photos, with the size in parentheses.
 */
package app.listeners;

import app.callback.ResultListener;
import app.util2.FileUtils;
import net.dordaren.view.activities.DebugPhotosActivity;
import ui.binding.SettingsScreenBinding2;

public final class PhotoCountListener implements ResultListener {

    public final DebugPhotosActivity activity;

    public PhotoCountListener(DebugPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // A null result throws NullPointerException when unboxed below.
        Long size = (Long) result;
        int defaultValue = DebugPhotosActivity.DEFAULT_VALUE;
        ((SettingsScreenBinding2) activity.binding).seventhItem.setTitle("Show all photos (" + FileUtils.formatFileSize(size.longValue()) + ")");
    }
}
