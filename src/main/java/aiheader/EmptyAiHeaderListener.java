/*
 * Fills every callback of TextScalePresenter.TextScaleView with one shared body, report(), so any
 * click, value change or editor request reaching this view does nothing but log one fixed message
 * through ErrorLogger.log. The class holds no state, and none of its methods returns a value or
 * touches its arguments.
 */
package aiheader;

import com.google.gson.internal.ErrorLogger;

import app.photo.PhotoState;
import app.store.MacronutrientType;
import app.ui4.TextScalePresenter;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

/**
 * The AI header's view on a form that has no AI mode: the header is never shown there, so every
 * call is reported as one that should not happen.
 */
public final class EmptyAiHeaderListener implements TextScalePresenter.TextScaleView {

    /**
     * Shared by all overrides. The message names no method, so a logged line alone does not tell
     * which callback fired.
     */
    private static void report() {
        ErrorLogger.log("Should not be invoked!");
    }

    @Override public void onEditNameClicked() { report(); }
    @Override public void onCloseClicked() { report(); }
    @Override public void onMealTimeClicked() { report(); }
    @Override public void onSwitchToManualClicked() { report(); }
    @Override public void onDescribeClicked() { report(); }
    @Override public void onTakePictureClicked() { report(); }
    @Override public void onMacronutrientClicked(MacronutrientType macronutrientType) { report(); }
    @Override public void onGalleryClicked() { report(); }
    @Override public void onPhotoClicked(PhotoState photoState) { report(); }
    @Override public void onHistoryClicked() { report(); }
    @Override public void onAiButtonClicked(int type) { report(); }
    @Override public void onIngredientsClicked() { report(); }
    @Override public void onDateClicked() { report(); }
    @Override public void onDescribeMealClicked() { report(); }
    @Override public void onPortionsClicked() { report(); }
    /**
     * Both arguments are ignored, like every argument here, so null values reach nothing and cause
     * no failure.
     */
    @Override public void onTextScaleValueChanged(TextScaleWithValues textScaleWithValues, TextScaleValueId textScaleValueId) { report(); }
    @Override public void onHealthScoreClicked() { report(); }
    @Override public void onAddPhotoClicked() { report(); }
    /**
     * No editor opens; the call only logs, so a caller waiting on the editor gets nothing back.
     */
    @Override public void showScaleEditor(TextScaleWithValues textScaleWithValues) { report(); }
    @Override public void onShowSuggestions() { report(); }
}
