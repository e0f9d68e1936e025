/*
 * Last step of background pre-compression: on success the compressed file is copied asynchronously
 * over the owner's target file, and on failure the owner's temp and target files are deleted and
 * the message is reported as an exception.
 */
package app.photo2;

import java.io.File;

import app.util2.FileUtils;

import app.analytics.ErrorReporter;

import app.callback.ResultCallback;

public final class CompressErrorListener implements ResultCallback<File, String> {

    public final PhotoCompressorImpl.TempCopyCallback owner;

    public CompressErrorListener(PhotoCompressorImpl.TempCopyCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(String message) {
        owner.temp.delete();
        owner.target.delete();
        ErrorReporter.report(new Exception(message));
    }

    @Override
    public final void onSuccess(File result) {
        FileUtils.copyFileAsync(result, owner.target, new DeleteOnErrorListener(this));
    }

}
