/*
 * Runs one of two deferred actions chosen by type: finishing a broadcast receiver's pending
 * result, or saving the camera activity's last captured photo as a copy with a time-stamped name.
 */
package app.tasks2;

import android.content.BroadcastReceiver;

import com.google.gson.internal.ErrorLogger;

import app.analytics.ErrorReporter;

import app.listeners.PhotoCopyCallback;

import java.io.File;
import java.util.Date;

import net.dordaren.view.activities.FoodCameraActivity;

import app.util2.FileUtils;

/**
 * One Runnable selected by type. target must match the cast in its case or a ClassCastException is
 * thrown; any other type does nothing. The library kinds are in DispatchTaskLibraryKinds.
 */
public final class DispatchTask implements Runnable {

    public final int type;
    public final Object target;

    public DispatchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Tells the system that the asynchronous broadcast work has ended.
            case 0:
                ((BroadcastReceiver.PendingResult) target).finish(); return;
            case 1:
                var activity = (FoodCameraActivity) target;
                // Each failure branch only reports and then returns, so no copy starts when the
                // capture file is null, missing or unreadable.
                if (activity.lastCapturedFile != null) {
                    if (activity.lastCapturedFile.exists() && activity.lastCapturedFile.canRead()) {
                        try {
                            // The new name is the activity's shared formatter applied to the
                            // current time plus a .jpg suffix, placed in photoDir.
                            var stringDateFromUnix = FoodCameraActivity.fileNameFormat.format(new Date());
                            var destFile = new File(activity.photoDir, stringDateFromUnix + ".jpg");
                            // The copy runs asynchronously and PhotoCopyCallback receives the
                            // activity and destFile, so the catch below only sees errors raised
                            // while starting the copy.
                            FileUtils.copyFileAsync(activity.lastCapturedFile, destFile, new PhotoCopyCallback(activity, destFile));
                        } catch (Throwable throwable) {
                            ErrorReporter.report(new Exception("Photo capture file cannot be renamed!"));
                        }
                    } else {
                        ErrorReporter.report(new Exception("Photo capture file is not existing or readable!"));
                    }
                } else {
                    ErrorLogger.log("Capture file is null. Should not happen!");
                }
                return;
        }
    }
}
