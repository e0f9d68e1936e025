/*
 * Deferred action that compresses a photo and, on success, logs an analytics event with the
 * original and compressed sizes before passing the compressed file on. refresh gets the
 * PhotoCompressor from Modules, so its cache lookup or fresh compression decides where the result
 * comes from; errors go to the AssetFileCallback unchanged.
 */
package app.photo2;

import android.os.Bundle;

import java.io.File;

import app.analytics.ErrorReporter;

import app.welratro.AssetFileCallback;

import app.callback.Refreshable;
import app.callback.ResultCallback;

import app.di2.Modules;

public final class CompressionSizeLogger implements Refreshable {

    public final File file;

    public final String fileName;

    public final AssetFileCallback callback;

    public CompressionSizeLogger(PhotoTempDirsImpl owner, File file, String fileName, AssetFileCallback callback) {
        this.file = file;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void refresh() {
        File file = this.file;
        // Integer division by 1000, so 2,499 bytes logs as 2 and anything under 1000 bytes as 0;
        // the compressed size is computed the same way.
        long originalSize = file.length() / 1000;

        PhotoCompressor compressor = Modules.get(PhotoCompressor.class);
        ResultCallback<File, String> logCompressionCallback = new ResultCallback<File, String>() {

            @Override
            public final void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public final void onSuccess(File compressedFile) {
                long compressedSize = compressedFile.length() / 1000;

                Bundle data = new Bundle();
                data.putLong("original_size", originalSize);
                data.putLong("compressed_size", compressedSize);
                ErrorReporter.logEvent(data, "photo_compression_size");

                callback.onSuccess(compressedFile);
            }
        };

        compressor.loadCompressedPhoto(file, fileName, logCompressionCallback);
    }

}
