/*
 * Compresses photos to WebP at most 750 pixels on each side at quality 60, using the Compressor
 * library on AsyncTask's thread pool. compressIntoCache copies the source to a randomly named temp
 * file, compresses that copy, then copies the result to a file named by the given key in the
 * pre-compress directory; TempCopyCallback, CompressErrorListener and DeleteOnErrorListener carry
 * this chain and delete both files on failure. loadCompressedPhoto later looks up the same key: a
 * cached file is copied over the caller's file, otherwise the caller's file is compressed on the
 * spot.
 */
package app.photo2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

import id.zelory.compressor.Compressor;

import app.callback.ResultCallback;

import app.di2.Modules;
import app.di2.RandomStringGenerator;

import app.analytics.ErrorReporter;

import app.util2.FileUtils;

public class PhotoCompressorImpl implements PhotoCompressor {

    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.WEBP;

    public final Context context;

    public PhotoCompressorImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void compressIntoCache(File source, String name) {
        // Generate random name for the file
        String fileKey = new RandomStringGenerator(15).generate();

        // Temp and target files
        File temp = new File(Modules.get(PhotoTempDirs.class).preCompressTempDir(), fileKey);
        // Named by the caller's key, which is how loadCompressedPhoto finds the cached result
        // later.
        File target = new File(Modules.get(PhotoTempDirs.class).preCompressTempDir(), name);

        ResultCallback<Void, Exception> fileCopyListener = new TempCopyCallback(temp, target);

        // The chain continues in TempCopyCallback once the copy finishes or fails.
        FileUtils.copyFileAsync(source, temp, fileCopyListener);
    }

    @Override
    public final void loadCompressedPhoto(File target, String fileKey, ResultCallback<File, String> listener) {
        // If pre-compressed photo is available we use it
        File preCompressedFile = new File(Modules.get(PhotoTempDirs.class).preCompressTempDir(), fileKey);
        // The cached file is copied over target, so the caller's own file ends up holding the
        // compressed bytes and is the file the listener receives.
        if (preCompressedFile.exists() && preCompressedFile.canRead()) {
            FileUtils.copyFileAsync(preCompressedFile, target, new CopyResultListener(listener, target));
        } else {
            // Otherwise we compress photo again
            if (target.exists() && target.canRead()) {
                // Fallback compresses the caller's file directly; the listener receives the file
                // returned by Compressor.
                new CompressImageTask(context, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, target);
            } else {
                // Reported before this method returns, unlike the other two paths, which answer
                // after background work.
                listener.onError("Cannot read file!");
            }
        }
    }

    // Compresses the temp copy once it is written; on failure both files are removed
    public class TempCopyCallback implements ResultCallback<Void, Exception> {

        public final File temp;

        public final File target;

        public TempCopyCallback(File temp, File target) {
            this.temp = temp;
            this.target = target;
        }

        @Override
        public final void onError(Exception error) {
            temp.delete();
            target.delete();
            ErrorReporter.report(error);
        }

        @Override
        public final void onSuccess(Void result) {
            CompressErrorListener compressCallback = new CompressErrorListener(this);
            // The temp copy, not the original source, is compressed; CompressErrorListener then
            // copies the output onto target.
            new CompressImageTask(context, compressCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, temp);
        }

    }

    @SuppressLint("StaticFieldLeak")
    public static class CompressImageTask extends AsyncTask<File, Integer, File> {

        public final Context context;

        public final ResultCallback<File, String> listener;

        public CompressImageTask(Context context, ResultCallback<File, String> listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public final File doInBackground(File... files) {
            // Exactly one input file is expected; zero or several give null, which onPostExecute
            // turns into an error.
            if (files.length == 1) {
                try {
                    return new Compressor(context)
                            .setMaxHeight(750)
                            .setMaxWidth(750)
                            .setQuality(60)
                            .setCompressFormat(COMPRESS_FORMAT)
                            .compressToFile(files[0]);
                } catch (Throwable th) {
                    ErrorReporter.log(th.getMessage());
                    return null;
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(File file) {
            if (file != null) {
                listener.onSuccess(file);
            } else {
                listener.onError("Error while compressing photo.");
            }
        }

    }

}
