/*
 * Contract for exporting data to a zip file: isReady tells whether an export can run, writeZip
 * writes the given file and reports through a ContactSupportCallback, and KEY names the
 * generateZipFile parameter.
 */
package app.core2;

import java.io.File;

import app.di2.Modules;
import app.listeners.ContactSupportCallback;
import app.notification.ParamsKey;

public interface ZipExporter extends ItemActionHandler {
    ParamsKey KEY = new ParamsKey("generateZipFile");

    static DataRequests getDataService() {
        return Modules.get(DataRequests.class);
    }

    boolean isReady();

    void writeZip(File zipFile, ContactSupportCallback callback);
}
