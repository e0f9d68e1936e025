/*
 * Builds a support zip into a given file and keeps the callbacks waiting for it in the inherited
 * listeners map under ZipExporter.KEY. The first writeZip creates that list and starts
 * SupportDataExporter. Calls made while the list exists only add their callback, so concurrent
 * requests share one build. isReady is true while the list exists, and support files sit in a
 * support folder inside the app's files directory.
 */
package app.core2;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.listeners.ContactSupportCallback;
import app.notification.ParamsKey;

public class SupportFileManager extends ListenerRegistry implements ZipExporter {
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
        ParamsKey key = ZipExporter.KEY;
        return listeners.get(key) != null;
    }

    @Override
    public void writeZip(File file, ContactSupportCallback listener) {
        SupportDataExporter zipBuilder = new SupportDataExporter(this, file);
        HashMap listenersByTask = listeners;
        ParamsKey key = ZipExporter.KEY;
        List list = (List) listenersByTask.get(key);
        if (list == null) {
            ArrayList newList = new ArrayList<>();
            // A null callback still starts the build, with an empty waiting list.
            if (listener != null) {
                newList.add(listener);
            }
            listenersByTask.put(key, newList);
            // A failed build is tried once more before the waiting callbacks hear of the failure.
            zipBuilder.exportSupportZip((app.callback.ResultCallback) new ChainedLoader(this, zipBuilder));
            return;
        }
        if (listener != null) {
            list.add(listener);
        }
    }
}
