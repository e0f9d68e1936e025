package app.listeners;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.camera.CameraListener;
import app.camera.CameraPresenceProvider;
import app.callbacks2.CameraIdentifier;
import app.camera.core.CameraLog;
import app.camera.core.CameraPresenceInfo;
import app.observer.ResultHandler;
import app.work.WorkItemInfo;
import net.dordaren.tasks.backup.DownloadAssetsFromCloudWorker;
import net.dordaren.tasks.backup.SyncAssetsWorker;
import net.dordaren.tasks.backup.UploadAssetsToCloudWorker;
import net.dordaren.view.activities.DebugPhotosActivity;
import ui.binding.SettingsScreenBinding2;

/**
 * Observer shared by two owners, where the constructor used fixes the type: 0 for the debug photos
 * screen, 1 for the camera presence provider.
 */
public final class PhotosCallback implements ResultHandler {

    public final int type;
    public final Object target;

    public PhotosCallback(CameraPresenceProvider provider, String name) {
        type = 1;
        target = provider;
    }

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
                    BindingActivity activity = (DebugPhotosActivity) owner;
                    List list = (List) value;
                    int defaultValue = DebugPhotosActivity.DEFAULT_VALUE;
                    // Each worker's state goes to its own row, matched by the worker class name
                    // among the tags. Items matching none of the three are skipped.
                    for (WorkItemInfo info : (List<WorkItemInfo>) list) {
                        HashSet tags = info.tags;
                        WorkItemInfo.State state = info.state;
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
                    // Second pass: both rows show progress while any item in the list is RUNNING,
                    // and an empty list hides it.
                    Iterator iterator = list.iterator();
                    boolean anyRunning;
                    while (true) {
                        if (!iterator.hasNext()) {
                            anyRunning = false;
                            break;
                        }
                        WorkItemInfo info = (WorkItemInfo) iterator.next();
                        int defaultValue1 = DebugPhotosActivity.DEFAULT_VALUE;
                        if (WorkItemInfo.State.RUNNING.equals(info.state)) {
                            anyRunning = true;
                            break;
                        }
                    }
                    ((SettingsScreenBinding2) activity.binding).sixthItem.setProgressVisible(anyRunning);
                    ((SettingsScreenBinding2) activity.binding).fifthItem.setProgressVisible(anyRunning);
                    return;
                }
            default:
                {
                    CameraPresenceProvider provider = (CameraPresenceProvider) owner;
                    CameraPresenceInfo info = (CameraPresenceInfo) value;
                    // Changes arriving while the provider is not opened are only logged.
                    if (!provider.opened.get()) {
                        CameraLog.isLoggable(3, "CameraPresencePrvdr");
                    } else if ((info != null ? info.getCamera() : null) != null || (info != null ? info.getState() : null) == CameraPresenceInfo.State.CLOSED) {
                        Objects.toString(info.getState());
                        CameraLog.isLoggable(5, "CameraPresencePrvdr");
                        CameraListener<List<CameraIdentifier>> listener = provider.listener;
                        // The listener may be unset, so it is checked first.
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                    return;
                }
        }
    }
}
