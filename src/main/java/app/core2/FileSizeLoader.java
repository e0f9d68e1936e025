/*
 * Lists each top-level item in the app's files directory with the number of items
 * FileUtils.collectFiles gathers for it, as name-and-count pairs. The value is a count, not a byte
 * size.
 */
package app.core2;

import java.io.File;
import java.util.ArrayList;

import app.callback.Loader;
import app.di2.Pair2;
import app.util2.FileUtils;

public final class FileSizeLoader implements Loader {
    public final SupportFileManager owner;

    public FileSizeLoader(SupportFileManager supportFileManager) {
        this.owner = supportFileManager;
    }

    @Override
    public final Object load() {
        ArrayList arrayList = new ArrayList();
        File[] listFiles2 = this.owner.context.getFilesDir().listFiles();
        // listFiles returns null when the directory cannot be listed, which gives an empty result.
        if (listFiles2 != null) {
            for (File file : listFiles2) {
                // A fresh list for each item keeps each count to that item alone.
                ArrayList arrayList2 = new ArrayList();
                FileUtils.collectFiles(file, arrayList2);
                arrayList.add(new Pair2(file.getName(), Integer.valueOf(arrayList2.size())));
            }
        }
        return arrayList;
    }
}
