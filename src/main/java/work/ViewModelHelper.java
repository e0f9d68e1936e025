package work;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

/**
 * Reads the state of the app's background work for a screen that shows it.
 */
public final class ViewModelHelper {
    public final WorkManager workManager;

    public ViewModelHelper(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static ViewModelHelper from(Context context) {
        return new ViewModelHelper(WorkManager.getInstance(context));
    }

    /**
     * The workers of the photo sync chain ("assets_sync", see AssetsSyncModule), updated while
     * the observer's lifecycle is active.
     */
    public LiveData<List<WorkInfo>> getSyncData() {
        return workManager.getWorkInfosForUniqueWorkLiveData("assets_sync");
    }
}
