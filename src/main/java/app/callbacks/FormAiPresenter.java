/*
 * Backs the AI-assisted entry form screen. Many overrides start an asynchronous load on the AI
 * feature service and hand the result to a small callback object, or forward to a module obtained
 * through Modules.get. The static buildAndShowEntry assembles the full adapter item list and
 * pushes it into the activity's adapter: a header state, then form entity rows, an optional
 * placeholder and an edit link. hasAiFeature decides AI availability from subscription and
 * remaining credits, and the CTA state and isEntryEditable reuse it. Two static helpers turn
 * durations and counts into bucket labels.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.welratro.EntryAssetsModule;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.dashboard.CreditsController;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.AiFormActionHandler;
import app.listeners.AiFormResultCallback;
import app.listeners.ConfirmResultHandler;
import app.listeners.DeepLinkCallback;
import app.listeners.FormAiResultCallback;
import app.listeners.PortionsChangedCallback;
import app.model2.Unit;
import app.photo.PhotoState;
import app.photo2.DraftStore;
import app.core2.FirstDayOfWeekSettings;
import app.core2.TimeSettings;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.MacronutrientType;
import app.sync.SyncItem;
import app.ui3.FormAdapter;
import app.ui4.ChoiceBinder;
import app.ui4.ConfirmDialogPresenter;
import app.ui4.TextScaleBarPresenter;
import app.ui4.GradientPresenter;
import app.ui4.HeaderBinder;
import app.ui4.CompositeKeyAdapter;
import app.ui4.ListBinder;
import app.ui4.MacroPresenter;
import app.ui4.PhotoEntryItem;
import app.ui4.PhotoUploadPresenter;
import app.ui4.PortionsSection;
import app.ui4.SectionTitleSection;
import app.ui4.SparklesCtaBinder;
import app.ui4.TextScalePresenter;
import app.util2.DrawableUtils;
import app.util2.LocaleUtils;
import app.util2.TextFormatUtils;
import app.base.BaseController;
import app.base.Presenter;
import billing.PremiumService;
import form.FormGroup;
import form.ValueFlagPair;
import app.entryform.DayEntryFormState;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.FormAiListener;

public class FormAiPresenter extends BaseController implements AppComponent {
    /**
     * Shared constant that the callbacks in this package read alongside this presenter.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The flag z switches between two layouts. When z is true, the header shows a choice option,
     * an ingredient list and a confirm state. Otherwise it shows a section title, a gradient
     * description and a text scale selection. Entities come from list, saved values from list2,
     * and goal pairs from list3. The finished items go to the activity held by the result
     * callback.
     */
    public static void buildAndShowEntry(FormAiPresenter presenter, Context context, DayEntryFormState entryViewState, boolean z, boolean z2, List list, List list2, List list3, FormAiResultCallback formAiResultCallback) {
        ArrayList arrayList = new ArrayList<>();
        LocalDateTime localDateTime = entryViewState.dateTime;
        PhotoState photoState = entryViewState.group;
        PhotoState photoState2 = entryViewState.firstPhoto;
        Float f = entryViewState.numberValue;
        TextScaleValueId textScaleValueId = entryViewState.scaleValueId;
        TextScaleWithValues textScaleWithValues = entryViewState.scale;
        String str = entryViewState.mealName;
        String str2 = entryViewState.description;
        float f2 = entryViewState.portions;
        Map<MacronutrientType, Float> map = entryViewState.macros;
        Collection<Ingredient> list4 = entryViewState.ingredients;
        // A day header exists only when the state has a date time, and it carries just the date
        // part.
        FormAdapter.DayHeader dayHeader = localDateTime == null ? null : new FormAdapter.DayHeader();
        if (dayHeader != null) {
            dayHeader.date = localDateTime.toLocalDate();
        } else {
            dayHeader = null;
        }
        Object obj = entryViewState.mealTime;
        FormAdapter.MealTimeHeader mealTimeHeader = obj == null ? null : new FormAdapter.MealTimeHeader(obj);
        // The confirm state is only active when z is set and the entry is neither saved in the
        // database nor editable. z2 is passed through into that state.
        ConfirmDialogPresenter.ConfirmState confirmState = z && !entryViewState.entry.isSavedInDb() && !entryViewState.isEditable()
                ? new ConfirmDialogPresenter.ConfirmState(true, z2) : ConfirmDialogPresenter.ConfirmState.EMPTY;
        PhotoEntryItem.PhotoEntryModel photoEntryModel = new PhotoEntryItem.PhotoEntryModel(photoState, null, null);
        // With z set, the CTA state is DEFAULT. Otherwise it depends on AI availability: state 2
        // if the entry is editable, state 1 if not. Without AI access it is state 3.
        SparklesCtaBinder.SparklesCtaState sparklesCtaState = z ? SparklesCtaBinder.SparklesCtaState.DEFAULT : presenter.hasAiFeature() ? entryViewState.isEditable() ? new SparklesCtaBinder.SparklesCtaState(2) : new SparklesCtaBinder.SparklesCtaState(1) : new SparklesCtaBinder.SparklesCtaState(3);
        PortionsSection.PortionsModel portionsModel = new PortionsSection.PortionsModel(f2);
        // The scale position is one-based: a value at index 0 yields 1. It stays null when either
        // the scale or the selected id is missing.
        ChoiceBinder.ChoiceOption choiceOption = z ? new ChoiceBinder.ChoiceOption(str, (textScaleWithValues != null && textScaleValueId != null) ? Integer.valueOf(textScaleWithValues.getIndexById(textScaleValueId) + 1) : null, portionsModel) : ChoiceBinder.ChoiceOption.DEFAULT;
        SectionTitleSection.SectionTitleModel sectionTitleModel = z ? SectionTitleSection.SectionTitleModel.EMPTY : new SectionTitleSection.SectionTitleModel(str, portionsModel);
        ArrayList<HeaderBinder.HeaderItem> arrayList2 = new ArrayList<>();
        Unit energyUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        // The kilocalorie label is used only when the energy unit is KILO_CALORIES; any other unit
        // gets the kilojoule label.
        String string = context.getString(Unit.KILO_CALORIES.equals(energyUnit) ? R.string.number_scale_calories : R.string.kilojoules);
        // The first header item is energy with an orange gradient icon. Its value text is null
        // when the state has no number value.
        arrayList2.add(new HeaderBinder.HeaderItem(string, DrawableUtils.createGradientBitmap(context, R.drawable.ic_60_calories, context.getColor(R.color.predefined_orange_gradient_bottom), context.getColor(R.color.predefined_orange_gradient_top)), f == null ? null : Modules.get(UnitsModule.class).getEnergyUnit().formatWithUnit(f.floatValue(), context, LocaleUtils.getLocale())));
        // One header item follows per MacronutrientType, in enum order, formatted in grams. A
        // macro absent from the map shows a null value text.
        for (MacronutrientType macronutrientType : MacronutrientType.values()) {
            Float f3 = map.get(macronutrientType);
            String string2 = context.getString(macronutrientType.nameResId);
            Drawable tintedDrawableByResId = DrawableUtils.getTintedDrawableByResId(macronutrientType.iconResId, macronutrientType.colorResId, context);
            String formatWithUnit = f3 == null ? null : Unit.GRAM.formatWithUnit(f3.floatValue(), context, LocaleUtils.getLocale());
            HeaderBinder.HeaderItem item = new HeaderBinder.HeaderItem(string2, tintedDrawableByResId, formatWithUnit);
            arrayList2.add(item);
        }
        GradientPresenter.GradientState gradientState = z ? GradientPresenter.GradientState.EMPTY : new GradientPresenter.GradientState(str2, true);
        // z3 flags portions that differ from 1 by 0.02 or more. For example, 1.01 gives false and
        // 1.5 gives true.
        boolean z3 = !(Math.abs(f2 - 1.0f) < 0.02f);
        ListBinder.ListData listData;
        // The ingredient list is filled only when z is set. Each ingredient maps name, formatted
        // weight and health score onto a composite key. A null ingredient collection yields an
        // empty list.
        if (z) {
            Object emptyListData = ListBinder.ListData.EMPTY;
            ArrayList<CompositeKeyAdapter.CompositeKey> ingredientItems = new ArrayList<>();
            if (list4 != null) {
                for (Ingredient ingredient : list4) {
                    String name = ingredient.getName();
                    String weightFormatted = ingredient.getWeightFormatted(context);
                    int healthScore = ingredient.getHealthScore();
                    CompositeKeyAdapter.CompositeKey ingredientItem = new CompositeKeyAdapter.CompositeKey();
                    ingredientItem.primary = name;
                    ingredientItem.secondary = weightFormatted;
                    ingredientItem.position = healthScore;
                    ingredientItems.add(ingredientItem);
                }
            }
            listData = new ListBinder.ListData(ingredientItems, z3);
        } else {
            listData = ListBinder.ListData.EMPTY;
        }
        TextScaleBarPresenter.TextScaleSelection textScaleSelection;
        // Without z, the selection carries the current scale and value id. With z, it stays EMPTY.
        if (z) {
            textScaleSelection = TextScaleBarPresenter.TextScaleSelection.EMPTY;
        } else {
            textScaleSelection = new TextScaleBarPresenter.TextScaleSelection(0);
            textScaleSelection.scaleWithValues = textScaleWithValues;
            textScaleSelection.selectedValueId = textScaleValueId;
        }
        // z4 records whether the selection differs from EMPTY and feeds both the macro state and
        // the outer state.
        boolean z4 = !TextScaleBarPresenter.TextScaleSelection.EMPTY.equals(textScaleSelection);
        arrayList.add(new TextScalePresenter.TextScaleState(dayHeader, mealTimeHeader, confirmState, photoEntryModel, sparklesCtaState, new MacroPresenter.MacroState(choiceOption, sectionTitleModel, arrayList2, gradientState, listData, false, z4), textScaleSelection, z4, false));
        ArrayList arrayList3 = new ArrayList<>();
        // AI-feature entities are skipped here because they are covered by the header. Each
        // remaining entity gets the goal pairs related to it, and the first saved value with the
        // same unique id. If no value matches, only active entities get a row with their empty
        // value, so inactive entities without a value are dropped.
        for (FormEntity formEntity : (List<FormEntity>) list) {
            if (!formEntity.isAIFeatureEntity()) {
                ArrayList arrayList4 = new ArrayList<>();
                if (list3 != null) {
                    for (Object pair : list3) {
                        if (formEntity.isRelatedToGoal(((ValueFlagPair) pair).value.getGoal())) {
                            arrayList4.add(pair);
                        }
                    }
                }
                FormValue formValue = null;
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        FormValue formValue2 = (FormValue) it.next();
                        if (formEntity.getUniqueId().equals(formValue2.getUniqueId())) {
                            formValue = formValue2;
                            break;
                        }
                    }
                }
                FormValue formValue3 = formValue;
                if (formValue3 != null) {
                    arrayList3.add(new FormAdapter.FormEntityItem(formEntity, formValue3, arrayList4));
                }
                if (formValue3 == null && formEntity.isActive()) {
                    arrayList3.add(new FormAdapter.FormEntityItem(formEntity, formEntity.getEmptyValue(), arrayList4));
                }
            }
        }
        arrayList.addAll(arrayList3);
        // the empty placeholder is shown only when no entity is active
        boolean hasActiveEntity = false;
        for (FormEntity formEntity : (List<FormEntity>) list) {
            if (formEntity.isActive()) {
                hasActiveEntity = true;
                break;
            }
        }
        if (!hasActiveEntity) {
            arrayList.add(new FormAdapter.EmptyItem());
        }
        // The edit link is always the last item.
        arrayList.add(new FormAdapter.EditLinkItem());
        // Elapsed time since install is cut to whole hours by integer division, so 23.9 hours
        // counts as 23 and still passes the under-24 check.
        boolean z5 = (System.currentTimeMillis() - ((Long) AppPreferences.read(AppPreferences.appInstallTime)).longValue()) / TimeUnit.HOURS.toMillis(1) < 24;
        PhotoUploadPresenter.PhotoSelection photoPair = new PhotoUploadPresenter.PhotoSelection(photoState2, photoState);
        FormAiActivity formAiActivity = formAiResultCallback.activity;
        boolean isSubscribed = Modules.get(PremiumService.class).isSubscribed();
        // The photo selection is stored on the activity's controller before the items are set.
        formAiActivity.aiController.photoSelection = photoPair;
        FormAdapter formAdapter = formAiActivity.adapter;
        // A change in subscription status triggers a full adapter refresh before the new items
        // replace the old ones.
        if (isSubscribed != formAdapter.isPremium) {
            formAdapter.isPremium = isSubscribed;
            formAdapter.notifyDataSetChanged();
        }
        formAiActivity.adapter.setItems(arrayList, z5);
        // Runs only after the adapter holds the new items.
        FormAiActivity.applyAnalysisToItems(formAiActivity);
    }

    /**
     * Milliseconds are bucketed into 3-second bands up to 24 seconds, then 24 to 60, then above.
     * Upper bounds are exclusive, so 3000 gives "3-6 secs" and 7500 gives "6-9 secs". Zero or
     * negative input gives "n/a".
     */
    public static String formatDurationRange(long j) {
        String str;
        if (j <= 0) {
            str = "n/a";
        } else {
            str = j < 3000 ? "0-3 secs" : j < 6000 ? "3-6 secs" : j < 9000 ? "6-9 secs" : j < 12000 ? "9-12 secs" : j < 15000 ? "12-15 secs" : j < 18000 ? "15-18 secs" : j < 21000 ? "18-21 secs" : j < 24000 ? "21-24 secs" : j < 60000 ? "24-60 secs" : "60-x secs";
        }
        return str;
    }

    /**
     * Finds the one-based band of width i2 that contains i. For i=7 and i2=5: (6/5)*5+1 = 6,
     * giving "6-10". For i=5 it gives "1-5". Either value at zero or below gives "n/a".
     */
    public static String formatNumberRange(int i, int i2) {
        String str;
        if (i <= 0 || i2 <= 0) {
            str = "n/a";
        } else {
            int i3 = (((i - 1) / i2) * i2) + 1;
            str = i3 + "-" + ((i3 + i2) - 1);
        }
        return str;
    }

    @Override
    public final void showTextScaleFieldValues(List<FormValue> list, PairConsumer<TextScaleWithValues, TextScaleValueId> callback) {
        // The health-score scale is loaded, and ScaleValueCallback picks the matching value from
        // the list or a default.
        getAiFeatureService().loadTextScale(AiDish.HEALTH_SCORE.id, new ScaleValueCallback(list, callback));
    }

    @Override
    public final void dismissDialog() {
        // Both the AI service caches and the saved drafts are cleared.
        getAiFeatureService().clearCaches();
        Modules.get(DraftStore.class).clearDrafts();
    }

    @Override
    public final String getAiPromptText(FormAiActivity formAiActivity, DayEntry dayEntry) {
        // Produces one line per ingredient, name with formatted weight, each followed by a newline
        // including the last. It returns an empty string when there are no ingredients.
        StringBuilder sb = new StringBuilder();
        List<Ingredient> ingredients = dayEntry.getIngredients();
        for (int i = 0; i < ingredients.size(); i++) {
            sb.append(ingredients.get(i).getNameWithWeightFormatted(formAiActivity));
            Pattern pattern = TextFormatUtils.tagPattern;
            sb.append('\n');
        }
        return sb.toString();
    }

    @Override
    public final void requestAiAnalysis(Context context, FormGroup formGroup, DayEntry dayEntry, List list, PhotoState photoState, boolean z, FormAiResultCallback formAiResultCallback) {
        // Entities of the group are loaded first, and EntryResultHandler carries every argument on
        // to the next step.
        getAiFeatureService().loadFormEntitiesOfGroup(formGroup, false, new EntryResultHandler(this, formGroup, dayEntry, list, photoState, z, context, formAiResultCallback));
    }

    @Override
    public final DayOfWeek getWeekDay() {
        return Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2();
    }

    @Override
    public final boolean hasMealTime(FormGroup formGroup) {
        // Meal time applies only when time settings are enabled and the group is MEALS.
        return Modules.get(TimeSettings.class).isEnabled() && FormGroup.MEALS.equals(formGroup);
    }

    @Override
    public final void clearFormFields() {
        Modules.get(DraftStore.class).clearDrafts();
    }

    @Override
    public final void loadEntryDetails(DayEntry dayEntry) {
        getAiFeatureService().updateDayEntry(dayEntry);
    }

    @Override
    public final void fetchSimilarEntries(DayEntry dayEntry, AiFormResultCallback formAiResultCallback) {
        // A photo state is built only when the entry has an asset, pairing the asset with its
        // file. It is then passed with the callback while the latest draft loads.
        Asset firstAsset = dayEntry.getFirstAsset();
        PhotoState photoState = firstAsset == null ? null : new PhotoState(firstAsset, Modules.get(EntryAssetsModule.class).getAssetFile(firstAsset));
        Modules.get(DraftStore.class).loadLatestDraft(new ScaleResultHandler(photoState, formAiResultCallback));
    }

    @Override
    public final void saveEntryWithAssets(DayEntry dayEntry, PhotoState photoState, boolean z, FormGroup formGroup, boolean z2, AiFormActionHandler formActionHandler) {
        List<SyncItem> emptyList;
        // At most one sync item is sent. A null or EMPTY photo saves the entry with no assets.
        if (photoState != null && !PhotoState.EMPTY.equals(photoState)) {
            emptyList = Collections.singletonList(new SyncItem(photoState.file, photoState.checksum, null, photoState.isTemporary));
        } else {
            emptyList = Collections.emptyList();
        }
        Modules.get(EntryAssetsModule.class).saveDayEntry(dayEntry, emptyList, new DayEntryCallback(this, dayEntry, z, formGroup, z2, formActionHandler));
    }

    @Override
    public final void showSuggestions(List list, DeepLinkCallback deepLinkCallback) {
        // The calories number scale is loaded for the given values. The result reaches the
        // deep-link callback through the wrapping handler.
        AiMealType mealType = AiMealType.CALORIES;
        CrashlyticsHelper handler = new CrashlyticsHelper(this, deepLinkCallback);
        getAiFeatureService().loadNumberScale(mealType.id, new NumberScaleValueCallback(list, handler));
    }

    @Override
    public final boolean hasAiFeature() {
        // The subscription check short-circuits, so credits are only queried for non-subscribers.
        return Modules.get(PremiumService.class).isSubscribed() || Modules.get(CreditsController.class).hasCreditsLeft();
    }

    @Override
    public final void changePortions(List list, float f, float f2, PortionsChangedCallback portionsChangedCallback) {
        // Each call gets a fresh set, which the recalculator receives together with both floats
        // and the callback.
        HashSet hashSet = new HashSet<>();
        getAiFeatureService().loadNumberScale(AiMealType.CALORIES.id, new ScaleValueRecalculator(this, list, hashSet, f, f2, portionsChangedCallback));
    }

    @Override
    public final void setLoading(boolean z) {
        // Maps true and false to the two distinct save-state notifications on the entry manager.
        if (z) {
            AppComponent.getEntryManager().onSaveEnabledClicked();
        } else {
            AppComponent.getEntryManager().onSaveDisabledClicked();
        }
    }

    @Override
    public final void showAiSuggestionDialog(FormGroup formGroup, ArrayList list, List list2, boolean z, FormAiActivity.AnalysisState analysisState, ConfirmResultHandler confirmResultHandler) {
        // Only the NONE state loads the group's entities so that ChangedListCheck can decide. Any
        // other state confirms at once with TRUE.
        if (FormAiActivity.AnalysisState.NONE.equals(analysisState)) {
            getAiFeatureService().loadFormEntitiesOfGroup(formGroup, false, new ChangedListCheck(list, confirmResultHandler, list2, z));
        } else {
            confirmResultHandler.onResult(Boolean.TRUE);
        }
    }

    @Override
    public final DayEntry mergeEntries(DayEntry dayEntry, DayEntry dayEntry2) {
        // The merged entry is a copy of the first entry with its tag quantity values removed. It
        // takes the second entry's date time, a creation time of now and favorite off. It is a
        // daily summary whenever time settings are disabled, and otherwise only if the second
        // entry is one.
        OffsetDateTime now = OffsetDateTime.now();
        TimeSettings timeSettings = Modules.get(TimeSettings.class);
        boolean isEnabled = timeSettings.isEnabled();
        Collection<FormValue> formValues = dayEntry.getFormValues();
        ArrayList arrayList = new ArrayList();
        if (formValues != null) {
            for (FormValue formValue : formValues) {
                if (!(formValue instanceof TagIdsWithQuantities)) {
                    arrayList.add(formValue);
                }
            }
        }
        return new DayEntry(dayEntry).withFormValues(arrayList).withDateTime(dayEntry2.getOffsetDateTime()).withCreatedAtDate(now).withDailySummary(!isEnabled || dayEntry2.isDailySummary()).withFavorite(false);
    }

    @Override
    public final boolean isEntryEditable(DayEntry dayEntry) {
        // All three must hold: not yet saved, AI available and a premium offer pending.
        return !dayEntry.isSavedInDb() && hasAiFeature() && Modules.get(CreditsController.class).isPremiumOfferPending();
    }

    @Override
    public final void loadTextFieldValues(List<FormValue> list, ResultListener<TextFieldValue> resultListener) {
        // This and saveTextFieldValues differ only in the text field id they load.
        getAiFeatureService().loadTextField(8, new TextFieldCallback2(list, resultListener));
    }

    @Override
    public final void showPhotoPreview(PhotoState photoState) {
        // The previewed photo is stored as a draft.
        Modules.get(DraftStore.class).saveDraft(photoState);
    }

    @Override
    public final void saveTextFieldValues(List<FormValue> list, ResultListener<TextFieldValue> resultListener) {
        getAiFeatureService().loadTextField(9, new TextFieldCallback2(list, resultListener));
    }

    @Override
    public final LocalTime getAdjustedTime(LocalDateTime localDateTime, Object obj) {
        return Modules.get(TimeSettings.class).resolveTime(localDateTime, obj);
    }

    @Override
    public final void showEmptyState() {
        AppComponent.getEntryManager().onScreenVisited();
    }

    @Override
    public final void openEntryEditor(String str, List list, List list2, float f, PhotoState photoState, String str2, FormAiListener formAiListener) {
        // Builds a callback chain in which the analysis request runs after the name step. When
        // list2 has items, text field values are loaded first and their callback triggers the name
        // step. Otherwise the name step runs at once with a null result.
        AiAnalysisRequest editorCallback = new AiAnalysisRequest(this, str2, formAiListener, f);
        NameCallback nameCallback = new NameCallback(this, str, photoState, editorCallback, list);
        if (!list2.isEmpty()) {
            loadTextFieldValues(list, new TextFieldCallback(this, list, list2, nameCallback));
            return;
        }
        nameCallback.onResult(null);
    }

    @Override
    public final void loadNumberScaleValues(List<FormValue> list, MacronutrientType macronutrientType, PairConsumer<NumberScaleValue, Integer> callback) {
        // Each macronutrient maps to its own meal type id, and the adapter bridges the loaded
        // value to the pair consumer.
        AiMealType mealType = macronutrientType.nutrient;
        CallbackAdapter adapter = new CallbackAdapter(callback);
        getAiFeatureService().loadNumberScale(mealType.id, new NumberScaleValueCallback(list, adapter));
    }

    @Override
    public final List<Presenter> getDependencies() {
        // The presenter depends on the premium and units modules.
        return Arrays.asList(Modules.get(PremiumService.class), Modules.get(UnitsModule.class));
    }

    @Override
    public final void refreshEntry() {
        // Forwards to the entry manager's back event.
        AppComponent.getEntryManager().onBackClicked();
    }

    @Override
    public final void showDatePicker() {
        // Forwards to the entry manager's cross event.
        AppComponent.getEntryManager().onCrossClicked();
    }

    @Override
    public final void hideKeyboard() {
        // Forwards to the entry manager's session-ended event.
        AppComponent.getEntryManager().onSessionEnded();
    }
}
