package app.listeners;

import androidx.camera.core.ImageCaptureException;

import androidx.camera.core.ImageProxy;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.camera.capture.CaptureError;
import app.camera.capture.ImageCaptureCallback;
import app.camera.capture.PendingCapture;
import app.camera.reader.ImageSource;
import app.core2.AppDatabaseAccess;
import app.data.store.FastEntity;
import dialogs.AppDialog;
import app.navigation.NumberPickerSheet2;
import app.callbacks.MultiActionHandler;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import com.google.gson.internal.ErrorLogger;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Which interface method runs decides how target is cast; kind only matters to onDialogAction.
 */
public final class FastGoalCallback implements AppDialog.DialogButtonCallback, HeaderView.BackClickListener, ActionCallback, ImageSource.ImageAvailableListener, WeightPickerPresenter.OnValueChangedListener, Loader {
    public final int kind;
    public final Object target;

    public FastGoalCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onBackClick() {
        ((FastGoalActivity) this.target).finish();
    }

    @Override
    public void onAction() {
        ((WeightGoalDetailsActivity) this.target).onBackPressed();
    }

    @Override
    public final void onImageAvailable(ImageSource imageSource) {
        ImageCaptureCallback imageCaptureCallback = (ImageCaptureCallback) this.target;
        // A null image and an IllegalStateException are both reported as a capture failure against
        // the pending capture's id.
        try {
            ImageProxy image = imageSource.acquireLatest();
            if (image != null) {
                imageCaptureCallback.onImageCaptured(image);
                return;
            }
            PendingCapture captureConfig = imageCaptureCallback.config;
            // With no pending capture config, the failure is dropped silently.
            if (captureConfig != null) {
                int captureId = captureConfig.id;
                ImageCaptureException imageCaptureException = new ImageCaptureException("Failed to acquire latest image", null);
                imageCaptureCallback.onCaptureFailed(new CaptureError(captureId, imageCaptureException));
                return;
            }
        } catch (IllegalStateException e) {
            PendingCapture captureConfig2 = imageCaptureCallback.config;
            if (captureConfig2 != null) {
                int captureId2 = captureConfig2.id;
                ImageCaptureException imageCaptureException2 = new ImageCaptureException("Failed to acquire latest image", e);
                imageCaptureCallback.onCaptureFailed(new CaptureError(captureId2, imageCaptureException2));
            }
        }
    }

    @Override
    public final void onValueChanged(float value) {
        boolean isValid;
        NumberPickerSheet2 numberPickerSheet2 = (NumberPickerSheet2) this.target;
        TextItemBinder textItemBinder = numberPickerSheet2.pickerAdapter;
        TextItemBinder.TextItemData textItemData = textItemBinder.data;
        WeightPickerPresenter.PickerData pickerData = numberPickerSheet2.wheelAdapter.data;
        if (textItemData == null || pickerData == null) {
            ErrorLogger.log("Data is null. Should not happen!");
            return;
        }
        // The picker data is stored as the selection even when it fails the check below.
        numberPickerSheet2.viewModel.pickerData = pickerData;
        float minValue = pickerData.minValue;
        // The value is valid only when 0 < min < max and min <= value <= max. For example, min 30,
        // max 200, value 80 is valid, while value 250 or min 0 is invalid.
        if (minValue <= 0.0f || pickerData.maxValue <= 0.0f || minValue >= pickerData.maxValue || minValue > pickerData.value || pickerData.maxValue < pickerData.value) {
            isValid = false;
        } else {
            isValid = true;
        }
        // Only the validity flag changes; the primary and secondary text are carried over.
        textItemBinder.bindText(new TextItemBinder.TextItemData(textItemData.primary, textItemData.secondary, isValid));
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        // Kind 0 confirms a photo selection with TRUE; every other kind triggers a refresh.
        switch (this.kind) {
            case 0:
                PhotoSelectionCallback photoSelectionCallback = (PhotoSelectionCallback) this.target;
                photoSelectionCallback.onResult(Boolean.TRUE);
                return;
            default:
                ((MultiActionHandler) this.target).refresh();
                return;
        }
    }

    @Override
    public final Object load() {
        FastEntity fastEntity = ((AppDatabaseAccess) this.target).database.fastDao().getLatest();
        // Returns null when no fast is stored.
        return fastEntity != null ? fastEntity.toEntity() : null;
    }
}
