/*
 * Names the temporary photo directories and handles asset file reads and writes.
 */
package app.photo2;

import java.io.File;

import app.welratro.AssetFileHandler;

public interface PhotoTempDirs extends AssetFileHandler {

    File selectTempDir();

    File captureTempDir();

    File preCompressTempDir();

}
