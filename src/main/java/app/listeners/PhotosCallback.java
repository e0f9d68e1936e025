/*
 * Observes a list of WorkInfo for the debug photos screen. It writes each backup worker's state
 * into its own text row, then shows progress on two items while any work is running. The only
 * constructor sets type 0 with a DebugPhotosActivity target.
 */
package app.listeners;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import net.dordaren.tasks.backup.DownloadAssetsFromCloudWorker;
import net.dordaren.tasks.backup.SyncAssetsWorker;
import net.dordaren.tasks.backup.UploadAssetsToCloudWorker;
import net.dordaren.view.activities.DebugPhotosActivity;
import ui.binding.SettingsScreenBinding2;

/**
 * Observer of the debug photos screen (type 0): shows the state of the three backup workers. The
 * camera presence role (type 1) is in PhotosCallbackOtherKinds.
 */
public final class PhotosCallback implements Observer {

    /**
     * Chooses the branch in onChanged. Any value other than 0 matches no case, and the call does
     * nothing.
     */
    public final int type;
    public final Object target;

    public PhotosCallback(DebugPhotosActivity activity) {
        type = 0;
        target = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = type;
        Object owner = target;
        // type 0 observes the backup workers, type 1 the camera state
        switch (kind) {
            case 0:
                {
                    DebugPhotosActivity activity = (DebugPhotosActivity) owner;
                    List list = (List) value;
                    int defaultValue = DebugPhotosActivity.DEFAULT_VALUE;
                    // Workers are matched by a tag equal to their class name and checked in the
                    // order sync, upload, download. Each WorkInfo updates at most one row, and
                    // work with none of these tags is skipped. If several items share a tag, the
                    // last one in the list sets that row.
                    for (WorkInfo info : (List<WorkInfo>) list) {
                        Set<String> tags = info.getTags();
                        WorkInfo.State state = info.getState();
                        if (tags.contains(SyncAssetsWorker.class.getName())) {
                            ((SettingsScreenBinding2) activity.binding).textValue3.setText("SyncAssetsWorker - " + state.name());
                            continue;
                        }
                        if (tags.contains(UploadAssetsToCloudWorker.class.getName())) {
                            ((SettingsScreenBinding2) activity.binding).textValue4.setText("UploadAssetsToCloudWorker - " + state.name());
                            continue;
                        }
                        if (tags.contains(DownloadAssetsFromCloudWorker.class.getName())) {
                            ((SettingsScreenBinding2) activity.binding).textValue5.setText("DownloadAssetsFromCloudWorker - " + state.name());
                        }
                    }
                    // This second pass stops at the first RUNNING item. An empty list, or one with
                    // no RUNNING item, leaves anyRunning false, and both progress items take the
                    // same flag.
                    Iterator iterator = list.iterator();
                    boolean anyRunning;
                    while (true) {
                        if (!iterator.hasNext()) {
                            anyRunning = false;
                            break;
                        }
                        WorkInfo info = (WorkInfo) iterator.next();
                        int defaultValue1 = DebugPhotosActivity.DEFAULT_VALUE;
                        if (WorkInfo.State.RUNNING.equals(info.getState())) {
                            anyRunning = true;
                            break;
                        }
                    }
                    ((SettingsScreenBinding2) activity.binding).sixthItem.setProgressVisible(anyRunning);
                    ((SettingsScreenBinding2) activity.binding).fifthItem.setProgressVisible(anyRunning);
                    return;
                }
        }
    }
}
