/*
 * Defines the presenter contract for the day-entry form with its AI analysis, suggestion, photo
 * and value-list steps. Implementations supply the abstract methods, and most operations return
 * their results through the listener and callback arguments rather than as return values. The few
 * default and static members resolve shared services from Modules at call time, so saveDraft and
 * any other code that uses getAiFeatureService follows whatever DataRequests binding Modules
 * returns.
 */
package app.callbacks;

import android.content.Context;

import app.base.Presenter;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.core2.CardActions;
import app.core2.DataRequests;
import app.di2.Modules;
import form.FormGroup;
import app.listeners.AiFormActionHandler;
import app.listeners.AiFormResultCallback;
import app.listeners.ConfirmResultHandler;
import app.listeners.DeepLinkCallback;
import app.listeners.FormAiResultCallback;
import app.listeners.PortionsChangedCallback;
import app.photo.PhotoState;
import app.store.MacronutrientType;

import app.ui2.ResultCallback;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.FormAiListener;

public interface AppComponent extends Presenter {

    /**
     * Declares no members; a type implementing it gains nothing but the marker itself.
     */
    interface ViewMarker {}

    void showTextScaleFieldValues(List<FormValue> callback, PairConsumer<TextScaleWithValues, TextScaleValueId> consumer);

    void dismissDialog();

    String getAiPromptText(FormAiActivity aiActivity, DayEntry entry);

    void requestAiAnalysis(Context context, FormGroup group, DayEntry mealTime, List entities, PhotoState meal, boolean amount, FormAiResultCallback result);

    DayOfWeek getWeekDay();

    boolean hasMealTime(FormGroup group);

    void clearFormFields();

    void loadEntryDetails(DayEntry entry);

    void fetchSimilarEntries(DayEntry entry, AiFormResultCallback result);

    void saveEntryWithAssets(DayEntry entry, PhotoState state, boolean amount, FormGroup group, boolean time, AiFormActionHandler action);

    void showSuggestions(List suggestions, DeepLinkCallback callback);

    boolean hasAiFeature();

    void changePortions(List nutrients, float calories, float carbs, PortionsChangedCallback callback);

    /**
     * Looks the service up in Modules on every call instead of holding it, and saveDraft goes
     * through this method, so an implementation that overrides it also changes where drafts are
     * saved.
     */
    default DataRequests getAiFeatureService() {
        return Modules.get(DataRequests.class);
    }

    void setLoading(boolean loading);

    /**
     * Keeps the unsaved entry as a draft entry, so that the form can be reopened with it.
     */
    default void saveDraft(DayEntry entry) {
        // Saves the entry returned by withDraft(true), not the argument as passed, so the stored
        // record carries the draft flag.
        getAiFeatureService().saveDayEntry(entry.withDraft(true));
    }

    /**
     * The classic form's exit check. That form has no analysis state or value lists to compare
     * here: it weighs its own input and photo in the callback, so the presenter hands on only the
     * caller's request to ask in any case.
     */
    default void confirmExit(FormGroup group, boolean forceConfirm, ResultCallback<Boolean> callback) {
        // The callback runs synchronously, before this method returns: passing true yields true
        // and passing false yields false.
        callback.onResult(forceConfirm);
    }

    void showAiSuggestionDialog(FormGroup group, ArrayList items, List meal, boolean time, FormAiActivity.AnalysisState state, ConfirmResultHandler handler);

    DayEntry mergeEntries(DayEntry entry, DayEntry time);

    boolean isEntryEditable(DayEntry entry);

    void loadTextFieldValues(List<FormValue> ac, ResultListener<TextFieldValue> amounts);

    void showPhotoPreview(PhotoState state);

    void saveTextFieldValues(List<FormValue> amounts, ResultListener<TextFieldValue> result);

    LocalTime getAdjustedTime(LocalDateTime time, Object meal);

    void showEmptyState();

    void openEntryEditor(String entry, List items, List list, float time, PhotoState state, String timestamp, FormAiListener form);

    /**
     * Static, so callers reach the CardActions service without any AppComponent instance; it is
     * resolved from Modules on each call.
     */
    static CardActions getEntryManager() {
        return Modules.get(CardActions.class);
    }

    void loadNumberScaleValues(List<FormValue> ingredients, MacronutrientType value, PairConsumer<NumberScaleValue, Integer> callback);

    void refreshEntry();

    void showDatePicker();

    void hideKeyboard();
}
