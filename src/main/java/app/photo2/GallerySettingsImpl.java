/*
 * Keeps the save-to-gallery switch in preferences and copies photo files into the shared
 * Pictures/Dordaren collection. Below API 29 the feature also depends on WRITE_EXTERNAL_STORAGE:
 * isSaveToPhoneEnabled reports false without it and refresh turns the stored switch off.
 * saveToGallery builds a timestamped name, opens an output stream through MediaStore on API 29 and
 * later or a plain file otherwise, and writes asynchronously with FileUtils.WriteFileTask;
 * SaveResultListener passes the target Uri to a callback that requests a media scan and reports
 * true, while any failure is reported and yields false.
 */
package app.photo2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;

import app.util2.FileUtils;

import app.analytics.ErrorReporter;

import app.di2.AppPreferences;

import app.callback.ResultCallback;
import app.callback.ResultListener;

public class GallerySettingsImpl implements GallerySettings {

    /**
     * Second resolution, so two saves in the same second get the same name; Locale.US keeps the
     * digits ASCII, e.g. dordaren_photo_<yyyy_MM_dd_HH_mm_ss>.webp.
     */
    public final static DateTimeFormatter DATE_FORMATTER = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss", Locale.US))
            .toFormatter();

    public final Context context;

    public GallerySettingsImpl(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSaveToPhoneEnabled() {
        if (!AppPreferences.read(AppPreferences.isPhotoSaveToGalleryEnabled)) {
            return false;
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED; from API 29 needsStoragePermission is false
            // and the check is skipped.
            return !needsStoragePermission() || ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
    }

    @Override
    public final void setSaveToPhoneEnabled(boolean enabled) {
        // Stored without any permission check; isSaveToPhoneEnabled and refresh apply the
        // permission rule when reading.
        AppPreferences.write(AppPreferences.isPhotoSaveToGalleryEnabled, enabled);

        Bundle data = new Bundle();
        data.putString("state", enabled ? "enabled" : "disabled");
        ErrorReporter.logEvent(data, "save_to_phone_switch_changed");
    }

    @Override
    public final boolean needsStoragePermission() {
        // API 29 is where MediaStore inserts with RELATIVE_PATH reach shared storage without this
        // permission, so it is only needed below that level.
        return Build.VERSION.SDK_INT < 29;
    }

    @Override
    public final void saveToGallery(File file, ResultListener<Boolean> listener) {
        ResultCallback<Uri, Exception> callback = new ResultCallback<Uri, Exception>() {

            @Override
            public final void onError(Exception error) {
                ErrorReporter.report(error);
                listener.onResult(false);
            }

            @Override
            public final void onSuccess(Uri result) {
                // Asks the media scanner to index the saved item so gallery apps can list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                listener.onResult(true);
            }
        };

        try {
            // Get image extension
            String imageType = FileUtils.getImageMimeType(file.getAbsolutePath());
            String imageExtension;
            try {
                // For image/png this gives png; a type with no slash makes indexOf return -1 and
                // keeps the whole string, while a null type throws and takes the fallback below.
                imageExtension = imageType.substring(imageType.indexOf("/") + 1);
            } catch (Exception ex) {
                // If this crashes we can fall back to this specific format
                ErrorReporter.report(ex);
                imageExtension = "webp";
                imageType = "image/" + imageExtension;
            }

            // Generate unique file name
            String fileName = "dordaren_photo_" + LocalDateTime.now().format(DATE_FORMATTER) + "." + imageExtension;
            OutputStream fileOutputStream;
            Uri saveUri;

            ContentResolver contentResolver = context.getContentResolver();

            // Same API 29 threshold as needsStoragePermission, so the permission only matters for
            // the direct file branch.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues newImageDetails = new ContentValues();
                newImageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                newImageDetails.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        imageType
                );
                // Saved under Pictures/Dordaren on API 29 and later.
                newImageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Dordaren");
                // insert creates the MediaStore row before any bytes are written; a null Uri
                // becomes an IOException so the shared catch reports it and the listener gets
                // false.
                saveUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImageDetails);
                if (saveUri == null) {
                    throw new IOException("MediaStore insert returned null");
                }

                fileOutputStream = contentResolver.openOutputStream(saveUri);
            } else {
                File dirPictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), "Dordaren");
                // If the directory cannot be made, opening the stream below throws
                // FileNotFoundException, an IOException that goes to the catch.
                if (!dirPictures.exists()) {
                    dirPictures.mkdir();
                }
                File newFile = new File(dirPictures, fileName);
                // FileOutputStream truncates an existing file, so a second save in the same second
                // replaces the first one on this branch.
                fileOutputStream = new FileOutputStream(newFile);
                saveUri = Uri.fromFile(newFile);
            }

            // The task writes the source file into the opened stream off the main thread; the Uri
            // is kept so success can report where the copy went.
            SaveResultListener taskCallback = new SaveResultListener(callback, saveUri);
            FileUtils.WriteFileTask copyFileTask = new FileUtils.WriteFileTask();
            copyFileTask.outputStream = fileOutputStream;
            copyFileTask.callback = taskCallback;
            copyFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
        } catch (IOException error) {
            callback.onError(error);
        }
    }

    @Override
    public final void refresh() {
        // Only below API 29 with the switch on; a missing permission turns the stored switch off
        // so later reads see it disabled.
        if (AppPreferences.read(AppPreferences.isPhotoSaveToGalleryEnabled) && needsStoragePermission()) {
            int i = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (i != 0) {
                AppPreferences.write(AppPreferences.isPhotoSaveToGalleryEnabled, Boolean.FALSE);
            }
        }
    }

}
