/*
 * Contract for importing a file from a Uri, clearing data, showing progress and keeping a selected
 * index and value.
 */
package app.core2;

import android.net.Uri;

import anonymization.ObserverRegistry;

public interface DataExportService extends ObserverRegistry, LifecycleListener {
    void setEnabledFor(String key, boolean enabled);

    int getSelectedIndex();

    void importFile(Uri uri);

    Object getCurrentValue();

    void clearData();

    void showProgress();
}
