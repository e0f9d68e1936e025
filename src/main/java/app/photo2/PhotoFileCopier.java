/*
 * Reads a photo's dimensions from a PhotoState and copies a photo file, each reporting to the
 * given callback.
 */
package app.photo2;

import java.io.File;

import app.welratro.AssetDownloadCallback;

import app.callback.ResultListener;

import app.photo.Dimensions;
import app.photo.PhotoState;

public interface PhotoFileCopier {

    void loadPhotoData(PhotoState photo, ResultListener<Dimensions> listener);

    void copyFile(File file, AssetDownloadCallback callback);

}
