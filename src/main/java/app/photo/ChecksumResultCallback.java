/*
 * Receives a checksum string for a file and forwards it to PhotoFieldController.onChecksumReady
 * with temporary set to true, whereas PhotoResultCallback kind 0 passes false.
 */
package app.photo;

import app.callback.ResultListener;

import java.io.File;

public final class ChecksumResultCallback implements ResultListener {
    public final PhotoFieldController controller;
    public final File              file;

    public ChecksumResultCallback(PhotoFieldController controller, File file) {
        this.controller = controller;
        this.file       = file;
    }

    @Override
    public final void onResult(Object o) {
        controller.onChecksumReady(file, (String) o, true);
    }
}
