/*
 * Adapts one target object to three callback interfaces: a dialog button, an activity result and a
 * dismissible card. The dialog path either answers a photo selection with false or forwards to an
 * action callback. The card path stores and saves the goal's start date range. The result path
 * reads a picked photo's display name through the content resolver, builds a cleaned file name in
 * the picker's cache directory and starts an asynchronous copy whose callback is a format
 * validator. Each failure on the photo path is reported to the picker, not thrown.
 */
package camera.control;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.internal.ErrorLogger;

import app.callback.ActionCallback;
import app.callback.ResultListener;
import androidx.activity.result.ActivityResultCallback;
import dialogs.AppDialog;
import app.listeners.PhotoSelectionCallback;
import app.model2.DismissibleCard;
import app.photo.PhotoFormatValidator;
import app.photo.PhotoPicker;
import app.ui4.DateRangePresenter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.ViewGroupHolder;
import app.util2.FileUtils;

import net.dordaren.view.activities.DebugActivity;

import java.io.File;

public final class ClearOptionsCallback implements AppDialog.DialogButtonCallback, ActivityResultCallback, DismissibleCard.Callback {
    /**
     * Read only by onClick: 1 selects a photo selection target, and any other value an
     * ActionCallback target.
     */
    public final int kind;
    public final Object target;

    public ClearOptionsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                PhotoSelectionCallback photoSelectionCallback = (PhotoSelectionCallback) target;
                int requestCode = DebugActivity.DEFAULT_CODE;
                // Answers the pending photo selection with false.
                photoSelectionCallback.onResult(Boolean.FALSE);
                return;
            }
            default:
                ((ActionCallback) target).onAction();
                return;
        }
    }

    @Override
    public final void run() {
        // Card callback, which acts only when the loader holds real edit state.
        GoalEditorSection loader = ((ViewGroupHolder) this.target).loader;
        Object data = loader.data;

        // Both null and the EMPTY marker count as undefined; then nothing is saved and the case is
        // only logged.
        if (data != null && !GoalEditorSection.GoalEditState.EMPTY.equals(data)) {
            GoalEditorSection.GoalEditState editState = loader.data;
            FormDependencies dependencies = loader.goalFields;
            DateRangePresenter.DateRange2 dateRange = editState.startDate;
            DateRangePresenter goalRepository = dependencies.goalRepository;
            // The range is set before the picker opens so it already shows it.
            goalRepository.setRange(dateRange);
            goalRepository.save();
        } else {
            ErrorLogger.log("Data is not defined. Should not happen!");
        }
    }

    /** The picked photo's Uri, or null when nothing was picked. */
    @Override
    public final void onActivityResult(Object result) {
        PhotoPicker photoPicker = (PhotoPicker) this.target;
        Uri uri = (Uri) result;
        File cacheDir = photoPicker.cacheDir;
        Context context = photoPicker.fragment;
        // A null uri is reported with a null error, kept apart from the cursor failures below.
        if (uri != null) {
            // Queries all columns of the row for this uri, but only the display name is read.
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    String string = query.getString(query.getColumnIndex("_display_name"));
                    // Closed before the copy starts, so the cursor is not held across the
                    // asynchronous work.
                    query.close();
                    if (string != null) {
                        cacheDir.mkdirs();
                        // Examples: a:b?.jpg becomes ab.jpg, and a 60-character name keeps its
                        // first 50 characters. An empty name, or one made only of stripped
                        // characters such as ???, keeps the default file.
                        boolean empty = TextUtils.isEmpty(string);
                        String fileName = "file";
                        if (!empty) {
                            // Strip characters that are not allowed in file names and cap the length.
                            String cleaned = string.replaceAll("[\\\\/:*?\"<>|]", "");
                            if (cleaned.length() > 50) {
                                fileName = cleaned.substring(0, 50);
                            } else if (!cleaned.isEmpty()) {
                                fileName = cleaned;
                            }
                        }
                        File file = new File(cacheDir, fileName);
                        PhotoFormatValidator validator = new PhotoFormatValidator(photoPicker, file);
                        FileUtils.CopyUriTask copyTask = new FileUtils.CopyUriTask();
                        copyTask.context = context;
                        copyTask.destination = file;
                        copyTask.callback = validator;
                        // Runs on the shared thread pool so the copy stays off the calling thread,
                        // with the validator set as its callback.
                        copyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[]{uri});
                        return;
                    }
                    photoPicker.reportError(new Exception("Photo select cursor name is null!"));
                    return;
                }
                // An empty cursor is still closed before the error is reported.
                query.close();
                photoPicker.reportError(new Exception("Photo select cursor item not found!"));
                return;
            }
            photoPicker.reportError(new Exception("Photo select cursor is null!"));
            return;
        }
        photoPicker.reportError(null);
    }
}
