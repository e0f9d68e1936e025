/*
 * One object implementing five callback interfaces, each method casting the shared target to the
 * type its use requires. An instance is therefore valid only for the interface whose target it was
 * built with. The back and action callbacks close a fast-goal or weight-goal screen.
 * onValueChanged validates the number picker's range and rebinds its label. load reads the latest
 * stored fast.
 */
package app.listeners;

import androidx.camera.core.ImageCaptureException;

import androidx.camera.core.ImageProxy;
import app.callback.ActionCallback;
import app.callback.Loader;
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

public final class FastGoalCallback implements AppDialog.DialogButtonCallback, HeaderView.BackClickListener, ActionCallback, WeightPickerPresenter.OnValueChangedListener, Loader {
    /**
     * Consulted only by onClick; the other methods ignore it.
     */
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
    public final void onValueChanged(float value) {
        boolean isValid;
        NumberPickerSheet2 numberPickerSheet2 = (NumberPickerSheet2) this.target;
        TextItemBinder textItemBinder = numberPickerSheet2.pickerAdapter;
        TextItemBinder.TextItemData textItemData = textItemBinder.data;
        WeightPickerPresenter.PickerData pickerData = numberPickerSheet2.wheelAdapter.data;
        // Both the text data and the picker data must already be bound; if either is missing it
        // logs and leaves the view model and label untouched.
        if (textItemData == null || pickerData == null) {
            ErrorLogger.log("Data is null. Should not happen!");
            return;
        }
        // The picker data is stored on the view model before validation, so out-of-range values
        // are kept as well.
        numberPickerSheet2.viewModel.pickerData = pickerData;
        float minValue = pickerData.minValue;
        // Valid only when 0 < min < max and min <= value <= max; example: min 40, max 150 accepts
        // value 150 but rejects 160, and min 0 is always invalid.
        if (minValue <= 0.0f || pickerData.maxValue <= 0.0f || minValue >= pickerData.maxValue || minValue > pickerData.value || pickerData.maxValue < pickerData.value) {
            isValid = false;
        } else {
            isValid = true;
        }
        // The label is rebound with the same primary and secondary text; only the validity flag
        // changes.
        textItemBinder.bindText(new TextItemBinder.TextItemData(textItemData.primary, textItemData.secondary, isValid));
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        // Kind 0 confirms a photo selection with TRUE; every other kind confirms its handler.
        switch (this.kind) {
            case 0:
                PhotoSelectionCallback photoSelectionCallback = (PhotoSelectionCallback) this.target;
                photoSelectionCallback.onResult(Boolean.TRUE);
                return;
            default:
                ((MultiActionHandler) this.target).onConfirm();
                return;
        }
    }

    @Override
    public final Object load() {
        FastEntity fastEntity = ((AppDatabaseAccess) this.target).database.fastDao().getLatest();
        // Returns null when no fast is stored, otherwise the latest row converted to its entity
        // form.
        return fastEntity != null ? fastEntity.toEntity() : null;
    }
}
