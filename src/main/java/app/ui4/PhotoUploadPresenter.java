package app.ui4;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Rational;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;

import app.analytics.ErrorReporter;
import app.core2.SyncSettingsView;
import app.di2.Modules;
import app.photo.PhotoPicker;
import app.photo.PhotoState;
import app.photo2.PhotoCompressor;
import app.util2.DialogFactory;
import app.util2.FileHasher;
import dialogs.AppDialog;

import net.dordaren.R;
import net.dordaren.data.exceptions.PermissionDeniedException;
import net.dordaren.data.exceptions.UnsupportedPhotoTypeException;
import net.dordaren.view.activities.FormAiActivity;

/**
 * The meal photo of the AI form. A photo comes from the food camera or the gallery, is hashed off
 * the UI thread and then becomes the current photo of the selection; the form is told through
 * onCameraResult.
 */
public final class PhotoUploadPresenter implements PhotoPicker.PhotoPickerListener {
    /** Photos from the food camera are cropped square, as the journal shows meal photos. */
    public static final Rational ASPECT_RATIO = new Rational(1, 1);

    public FormAiActivity activity;
    /** Told when the current photo changed; cleared when the form is destroyed. */
    public FormAiActivity listener;
    /** Gives the app more time before its lock applies while the camera or gallery is open. */
    public SyncSettingsView settings;
    public PhotoPicker photoPicker;
    /** Starts the food camera. */
    public ActivityResultLauncher<Intent> launcher;
    public CameraPermissionRequest permissionRequester;
    /** The photo the entry was opened with and the photo it has now. */
    public PhotoSelection photoSelection;
    /** The last error dialog, closed when the form goes away. */
    public AppDialog dialog;

    /**
     * The entry's original photo and its current one. Either may be null; EMPTY has neither.
     */
    public static final class PhotoSelection {
        public static final PhotoSelection EMPTY = new PhotoSelection(null, null);

        public final PhotoState original;
        public final PhotoState current;

        public PhotoSelection(PhotoState original, PhotoState current) {
            this.original = original;
            this.current = current;
        }
    }

    /** A new photo can be taken or picked only while no analysis runs. */
    public final boolean canTakePhoto() {
        return FormAiActivity.AnalysisState.NONE.equals(activity.analysisState);
    }

    /** The current photo, or null without one. */
    public final PhotoState getPhoto() {
        PhotoSelection selection = this.photoSelection;
        return selection != null ? selection.current : null;
    }

    /** Opens the food camera once the camera permission is granted. */
    public final void openCamera() {
        if (canTakePhoto()) {
            permissionRequester.request(new FoodCameraLauncher(this));
        }
    }

    /** A restored selection, for example the photo of a saved draft. */
    public final void onPhotoResult(PhotoSelection selection) {
        this.photoSelection = selection;
    }

    @Override
    public final void onFileSelected(File file) {
        // The gallery copy is kept, so it is not temporary.
        new FileHasher.Md5Task(new FileResultListener(this, file)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
    }

    @Override
    public final void onError(Exception e) {
        handleError(e);
    }

    /**
     * A hashed photo becomes the current one and is compressed into the cache under its checksum.
     * Without a checksum the photo stays as it was and the failure is reported.
     */
    public final void onPhotoReady(File file, String checksum, boolean temporary) {
        if (checksum == null) {
            ErrorReporter.report(new RuntimeException("Checksum is null. Should not happen!"));
            return;
        }
        PhotoSelection selection = this.photoSelection;
        PhotoState original = selection != null ? selection.original : null;
        this.photoSelection = new PhotoSelection(original, new PhotoState(file, checksum, temporary));
        Modules.get(PhotoCompressor.class).compressIntoCache(file, checksum);
        FormAiActivity listener = this.listener;
        if (listener != null) {
            listener.onCameraResult();
        }
    }

    /**
     * A null exception is a denied permission, which the permission flow already answered. An
     * unsupported file gets its own dialog; anything else a general error dialog and a report.
     */
    public final void handleError(Exception e) {
        if (e == null || e instanceof PermissionDeniedException) {
            return;
        }
        FormAiActivity activity = this.activity;
        if (e instanceof UnsupportedPhotoTypeException) {
            dialog = DialogFactory.buildUnsupportedFormatDialog(activity);
            dialog.show();
            ErrorReporter.logEvent("photo_unsupported_format_error");
            return;
        }
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
        builder.setPrimaryButtonText(R.string.close);
        dialog = DialogFactory.buildCustomDialog(builder, activity,
                activity.getString(R.string.unexpected_error_occurred), null,
                R.color.dialog_red, R.drawable.pic_dialog_cone, null);
        dialog.show();
        ErrorReporter.report(e);
    }
}
