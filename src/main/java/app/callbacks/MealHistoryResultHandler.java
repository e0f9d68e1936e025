/*
 * Turns day entries into meal-history rows, filtered by the favourite flag and a meal-name search.
 * onResult receives the form entities as a List of FormEntity. For each entry it finds the
 * meal-name text and checks it against the query, ignoring accents and case. It then collects
 * calories text, macronutrient grams, a health score and the first photo into an
 * EntryDetailsModel. The rows keep the order of dayEntries and reach the callback in one call.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.MealHistoryResultCallback;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.MacronutrientType;
import app.store.WritingPrompt;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.util2.LocaleUtils;
import app.ui4.EntryDetailsSection;
import app.ui4.GramsBinder;
import app.welratro.EntryAssetsModule;
import app.photo.PhotoState;
import app.sync.DatedSyncRequest;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.activities.MealHistoryActivity;

public final class MealHistoryResultHandler implements ResultListener {
    public final MealHistoryActivity activity;
    public final MealHistoryResultCallback callback;
    public final List<DayEntry> dayEntries;
    /**
     * When true, only entries whose isFavorite() is true become rows.
     */
    public final boolean favoriteActive;
    /**
     * May be null. A null query, or one that is empty after normalising, turns the name filter
     * off.
     */
    public final String mealNameQuery;

    public MealHistoryResultHandler(MealHistoryHelper mealHistoryHelper, List<DayEntry> list, boolean z, String str, MealHistoryActivity mealHistoryActivity, MealHistoryResultCallback mealHistoryResultCallback) {
        this.dayEntries = list;
        this.favoriteActive = z;
        this.mealNameQuery = str;
        this.activity = mealHistoryActivity;
        this.callback = mealHistoryResultCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        FormValue formValue;
        FormValue formValue2;
        // The entity list is walked twice for each entry: once to find the meal name and once to
        // read every value.
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        for (DayEntry dayEntry : this.dayEntries) {
            // With favoriteActive false, every entry passes this check.
            if (!this.favoriteActive || dayEntry.isFavorite()) {
                Iterator it = list.iterator();
                String str2 = null;
                // The scan does not stop at a match. If several TextFields are predefined as
                // MEAL_NAME, the last one holding a TextFieldValue sets str2.
                while (true) {
                    if (it.hasNext()) {
                        FormEntity formEntity = (FormEntity) it.next();
                        if ((formEntity instanceof TextField) && WritingPrompt.MEAL_NAME.equals(formEntity.getPredefinedFormEntity())) {
                            Collection<FormValue> formValues = dayEntry.getFormValues();
                            if (formValues != null) {
                                Iterator<FormValue> it2 = formValues.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        formValue2 = null;
                                        break;
                                    }
                                    formValue2 = it2.next();
                                    // Values are tied to entities by uniqueId, and the first value
                                    // with that id is used.
                                    if (formValue2.getUniqueId().equals(formEntity.getUniqueId())) {
                                        break;
                                    }
                                }
                                formValue = formValue2;
                            } else {
                                formValue = null;
                            }
                            if (formValue instanceof TextFieldValue) {
                                str2 = ((TextFieldValue) formValue).getValue();
                            }
                        }
                    } else {
                        break;
                    }
                }
                // Diacritics are stripped so the search ignores accents
                String lowerCase = this.mealNameQuery == null ? "" : Normalizer.normalize(this.mealNameQuery, Normalizer.Form.NFD).replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
                // An empty query keeps every entry, including unnamed ones. Otherwise an entry
                // without a meal name is dropped, and a named one needs a substring match, so
                // "caf" matches "Café au lait".
                if (lowerCase.isEmpty() || (str2 != null && Normalizer.normalize(str2, Normalizer.Form.NFD).replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT).contains(lowerCase))) {
                    // Enum keys sort in declaration order, so the grams map is ordered by
                    // MacronutrientType rather than by insertion.
                    TreeMap treeMap = new TreeMap();
                    // str3 and num stay null unless a matching non-empty value is found. If
                    // several entities match, the last one wins.
                    String str3 = null;
                    Integer num = null;
                    for (FormEntity formEntity2 : (List<FormEntity>) list) {
                        Collection<FormValue> formValues2 = dayEntry.getFormValues();
                        if (formValues2 != null) {
                            Iterator<FormValue> it3 = formValues2.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    formValue = null;
                                    break;
                                }
                                formValue = it3.next();
                                if (formValue.getUniqueId().equals(formEntity2.getUniqueId())) {
                                    break;
                                }
                            }
                        } else {
                            formValue = null;
                        }
                        // Missing or empty values are skipped entirely, so they never clear the
                        // calories text, grams or score set earlier.
                        if (formValue != null && !formValue.isEmpty()) {
                            if (formEntity2 instanceof NumberScale) {
                                AiMealType predefinedNumberScale = ((NumberScale) formEntity2).getPredefined();
                                // A NumberScale's value is cast to NumberScaleValue and throws if
                                // it is another type.
                                float value = ((NumberScaleValue) formValue).getValue();
                                // A scale predefined as AiMealType.CALORIES becomes text formatted with
                                // the energy unit. Every other scale goes through the
                                // macronutrient lookup.
                                if (AiMealType.CALORIES.equals(predefinedNumberScale)) {
                                    str3 = Modules.get(UnitsModule.class).getEnergyUnit().formatWithUnit(value, this.activity, LocaleUtils.getLocale());
                                } else {
                                    // Linear search for the MacronutrientType whose nutrient field
                                    // is this predefined scale, compared by reference. A scale
                                    // with no matching type adds nothing.
                                    MacronutrientType[] values = MacronutrientType.values();
                                    int length = values.length;
                                    int i = 0;
                                    MacronutrientType macronutrientType;
                                    while (true) {
                                        if (i >= length) {
                                            macronutrientType = null;
                                            break;
                                        }
                                        macronutrientType = values[i];
                                        if (macronutrientType.nutrient == predefinedNumberScale) {
                                            break;
                                        }
                                        i++;
                                    }
                                    if (macronutrientType != null) {
                                        // put replaces any earlier entry, so two scales mapped to
                                        // the same type keep the later value.
                                        treeMap.put(macronutrientType, new GramsBinder.GramsData(macronutrientType, value));
                                    }
                                }
                            } else if (formEntity2 instanceof TextScaleWithValues) {
                                TextScaleWithValues textScaleWithValues = (TextScaleWithValues) formEntity2;
                                if (AiDish.HEALTH_SCORE.equals(textScaleWithValues.getPredefinedTextScale())) {
                                    // The value id is resolved to its index on the scale and
                                    // shifted by one. For example, index 2 is stored as a health
                                    // score of 3.
                                    num = Integer.valueOf(textScaleWithValues.getIndexById((TextScaleValueId) formValue) + 1);
                                }
                            }
                        }
                    }
                    Asset firstAsset = dayEntry.getFirstAsset();
                    // A photo exists only when the entry has an asset. It pairs a PhotoState (the
                    // asset plus its file from EntryAssetsModule) with the entry's local
                    // date-time.
                    DatedSyncRequest pair = firstAsset == null ? null : new DatedSyncRequest(new PhotoState(firstAsset, Modules.get(EntryAssetsModule.class).getAssetFile(firstAsset)), dayEntry.getLocalDateTime());
                    arrayList.add(new EntryDetailsSection.EntryDetailsModel(dayEntry.getId(), str2, pair, str3, num, dayEntry.isFavorite(), treeMap));
                }
            }
        }
        // The callback is called even when every entry was filtered out, and then receives an
        // empty list.
        this.callback.onResult(arrayList);
    }
}
