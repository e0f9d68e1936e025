/*
 * Receives the outcome of copying a captured food photo; on success the camera screen hands the
 * file back to its caller and closes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.text.SimpleDateFormat;

import net.dordaren.view.activities.FoodCameraActivity;
import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

public final class PhotoCopyCallback implements ResultCallback {
    public final FoodCameraActivity activity;
    public final File photoFile;

    public PhotoCopyCallback(FoodCameraActivity foodCameraActivity, File file) {
        this.activity = foodCameraActivity;
        this.photoFile = file;
    }

    @Override
    public final void onError(Object entry) {
        // A fixed-message exception carrying the original cause is reported, and the activity stays open.
        Exception exception = (Exception) entry;
        Exception exception2 = new Exception("Photo capture file was not copied!", exception);
        SimpleDateFormat simpleDateFormat = FoodCameraActivity.fileNameFormat;
        this.activity.getClass();
        ErrorReporter.report(exception2);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success event is logged before the screen closes.
        ErrorReporter.logEvent("photo_capture_success");
        SimpleDateFormat simpleDateFormat = FoodCameraActivity.fileNameFormat;
        Activity activity = this.activity;
        activity.getClass();
        Intent intent = new Intent();
        // The File travels as a Serializable extra under the key PHOTO_FILE.
        intent.putExtra("PHOTO_FILE", this.photoFile);
        // setResult has to come before finish for the caller to receive code 113 with the intent.
        activity.setResult(113, intent);
        activity.finish();
    }
}
