/*
 * Compresses photos ahead of time into a cache, or returns a compressed copy on request.
 */
package app.photo2;

import java.io.File;

import app.callback.ResultCallback;

public interface PhotoCompressor {

    void compressIntoCache(File file, String name);

    void loadCompressedPhoto(File file, String name, ResultCallback<File, String> callback);

}
