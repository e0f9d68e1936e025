package app.core2;

import app.callback.ResultCallback;

/**
 * The assets are copied into the backup folder: the folder joins the files to zip and the export
 * goes on; a failed copy fails the export.
 */
public final class ExportCompletionCallback implements ResultCallback {
    public final FileExportCallback2 owner;

    public ExportCompletionCallback(FileExportCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.files.add(owner.sourceFile);
        owner.listener.onSuccess(null);
    }

    @Override
    public void onError(Object error) {
        owner.listener.onError(error);
    }
}
