package photos;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.photo.Dimensions;
import app.photo.PhotoState;
import app.photo2.PhotoFileCopier;
import app.util2.BackgroundTasks;
import app.util2.ImageSizeLoader;
import app.welratro.AssetDownloadCallback;

/**
 * Reads photo files off the main thread: the size a journal photo is laid out with, and the
 * metadata text stored with a new photo asset.
 */
public class PhotoFileCopierImpl implements PhotoFileCopier {

    public final Context context;

    public PhotoFileCopierImpl(Context context) {
        this.context = context;
    }

    /** Hands on the photo's pixel size; a photo that can't be read gives Dimensions.ZERO. */
    @Override
    public final void loadPhotoData(PhotoState photo, ResultListener<Dimensions> listener) {
        BackgroundTasks.executeAsyncOn(new ImageSizeLoader(photo), listener, AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the original file's size into the asset's metadata text ({"width":..,"height":..}).
     * A file that is no image is an error, handed on as its message.
     */
    @Override
    public final void copyFile(File file, AssetDownloadCallback callback) {
        new BackgroundTasks.ResultTask<String>(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Not a readable image: " + file.getName());
            }
            try {
                return new JSONObject().put("width", options.outWidth).put("height", options.outHeight).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }, new ResultCallback<String, Exception>() {
            @Override
            public void onSuccess(String metadata) {
                callback.onSuccess(metadata);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(String.valueOf(e.getMessage()));
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
