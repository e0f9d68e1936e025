/*
 * Passes a String result, used as a path, together with the stored file to the owner's
 * onPhotoReady with false. A result of any other type fails the cast.
 */
package app.ui4;

import java.io.File;

import app.callback.ResultListener;

public final class FileResultListener implements ResultListener {
    public final PhotoUploadPresenter owner;
    public final File file;

    public FileResultListener(PhotoUploadPresenter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onResult(Object source) {
        String path = (String) source;
        owner.onPhotoReady(file, path, false);
    }
}
