/*
 * Declares how asset files are written, read and cleared, with callbacks for reads and writes.
 */
package app.welratro;

import java.io.File;

public interface AssetFileHandler {

    void writeFile(File file, String key, boolean shouldOverwrite, AssetFileCallback callback);
    void readFile(File file, AssetDownloadCallback callback);
    void clearFiles();
}
