package app.core2;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tasks.TaskKey;
import views.ZipListener;

public class SupportFileManager extends TaskListenerRegistry implements ZipExporter {
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
    public final Context context;

    public SupportFileManager(Context context) {
        this.context = context;
    }

    public final File getSupportDir() {
        return new File(this.context.getFilesDir() + "/support");
    }

    @Override
    public boolean isReady() {
        TaskKey key = SupportZipModule.ZIP_TASK;
        return taskListeners.get(key) != null;
    }

    @Override
    public void writeZip(File file, ZipListener listener) {
        SupportZipBuilder zipBuilder = new SupportZipBuilder(this, file);
        HashMap listenersByTask = taskListeners;
        TaskKey key = SupportZipModule.ZIP_TASK;
        List list = (List) listenersByTask.get(key);
        if (list == null) {
            ArrayList newList = new ArrayList<>();
            if (listener != null) {
                newList.add(listener);
            }
            listenersByTask.put(key, newList);
            zipBuilder.start((app.callback.ResultCallback) new ZipResultCallback(this, zipBuilder));
            return;
        }
        if (listener != null) {
            list.add(listener);
        }
    }
}
