/*
 * Serves as one listener class for three unrelated results: caseId chooses the branch, and context
 * and payload carry that branch's inputs. Case 0, created by EntryResultHandler, builds a
 * DayEntryFormState from an entry and the AI feature fields of a form, then passes it to a
 * DrinkCleanCallback. Case 1 sets a fast's end time once that time passes several checks, and
 * reports the fast otherwise. Any other caseId takes a set and registers it with the weekly report
 * scheduler.
 */
package app.callbacks;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.welratro.EntryAssetsModule;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.core2.FastingPresenter2;
import app.core2.WeeklyReportScheduler;
import app.di2.Modules;
import app.entryform.DayEntryFormState;
import form.FormGroup;
import app.photo.PhotoState;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.EntityItem;
import app.store.MacronutrientType;
import app.store.WritingPrompt;
import app.util2.SharedLock;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.assets.Asset;
import ui.binding.FastingTimeStatsBinding;

public final class EntryFormCallback implements ResultListener {

    /**
     * Takes 0, 1 or any other value. See onResult for what context and payload must hold in each
     * case, since the casts there fail on a mismatched type.
     */
    public final int caseId;
    public final Object context;
    public final Object payload;

    public EntryFormCallback(int caseId, Object context, Object payload) {
        this.caseId = caseId;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object input) {
        // caseId selects which of the shared callbacks this instance serves
        switch (this.caseId) {
            case 0:
                List drinks = (List) input;
                // In case 0, context is the EntryResultHandler that started the load and payload
                // is the list of forms it received; input is the result of
                // GoalsService.loadGoalForms.
                EntryResultHandler handler = (EntryResultHandler) this.context;
                FormAiPresenter owner = handler.owner;
                FormGroup form = handler.form;
                DayEntry entry = handler.entry;
                List entities = (List) this.payload;
                Collection items = handler.items;
                PhotoState group = handler.group;
                // The callback gets the loaded input list now and the finished form state at the
                // end of this case.
                DrinkCleanCallback callback = new DrinkCleanCallback(this, drinks);
                int defaultValue = FormAiPresenter.DEFAULT_VALUE;
                Asset firstAsset = entry.getFirstAsset();
                DayEntryFormState baseState = new DayEntryFormState();
                PhotoState firstPhoto;
                // A PhotoState is built only for the entry's first asset, paired with that asset's
                // file from EntryAssetsModule; when the entry has no asset it stays null.
                if (firstAsset == null) {
                    firstPhoto = null;
                } else {
                    firstPhoto = new PhotoState(firstAsset, Modules.get(EntryAssetsModule.class).getAssetFile(firstAsset));
                }
                List<Ingredient> ingredients = entry.getIngredients();
                float portions = entry.getPortions();
                boolean hasMealTime = owner.hasMealTime(form);
                String mealName = baseState.mealName;
                TextScaleWithValues scale = baseState.scale;
                TextScaleValueId scaleValueId = baseState.scaleValueId;
                Float numberValue = baseState.numberValue;
                Map<MacronutrientType, Float> macros = baseState.macros;
                String description = baseState.description;
                DayEntryFormState formState;
                // With a meal-time form, the state takes a meal time and the default date-time;
                // otherwise it takes the default meal time and the entry's own date-time. A daily
                // summary entry uses SharedLock.LOCK as its meal time instead of
                // entry.getMealTime().
                if (hasMealTime) {
                    Object mealTime = entry.isDailySummary() ? SharedLock.LOCK : entry.getMealTime();
                    formState = new DayEntryFormState(entry, mealTime, baseState.dateTime, firstPhoto, group, mealName, scale, scaleValueId, numberValue, macros, ingredients, description, portions);
                } else {
                    LocalDateTime localDateTime = entry.getLocalDateTime();
                    formState = new DayEntryFormState(entry, baseState.mealTime, localDateTime, firstPhoto, group, mealName, scale, scaleValueId, numberValue, macros, ingredients, description, portions);
                }
                // Only AI feature entities are read. The state is rebuilt for each match, so when
                // two entities set the same field, the later one in the list wins.
                for (FormEntity formEntity : (List<FormEntity>) entities) {
                    if (formEntity.isAIFeatureEntity()) {
                        AiDish healthScore = AiDish.HEALTH_SCORE;
                        // A health score entity is itself the text scale, so it replaces the scale
                        // before its stored value is looked up.
                        if (healthScore.equals(formEntity.getPredefinedFormEntity())) {
                            TextScaleWithValues values = (TextScaleWithValues) formEntity;
                            formState = new DayEntryFormState(formState.entry, formState.mealTime, formState.dateTime, formState.firstPhoto, formState.group, formState.mealName, values, formState.scaleValueId, formState.numberValue, formState.macros, formState.ingredients, formState.description, formState.portions);
                        }
                        // Find the stored value belonging to this entity
                        Object matched;
                        // The labelled blocks pick the first item whose unique id equals the
                        // entity's. With values for ids A and B and an entity of id B, matched is
                        // the second value; a null collection or no match leaves it null.
                        l2: {
                            l3: {
                                if (items != null) {
                                    Iterator iterator = items.iterator();
                                    FormValue candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break l3;
                                        }
                                        matched = iterator.next();
                                        candidate = (FormValue) matched;
                                    } while (!formEntity.getUniqueId().equals(candidate.getUniqueId()));
                                    break l2;
                                }
                            }
                            matched = null;
                        }
                        FormValue formValue = (FormValue) matched;
                        // An entity without a stored value keeps the defaults. So does a value
                        // whose type does not fit its predefined entity, such as a TextFieldValue
                        // for CALORIES.
                        if (formValue != null) {
                            EntityItem predefinedFormEntity = formEntity.getPredefinedFormEntity();
                            if (predefinedFormEntity != null) {
                                if (predefinedFormEntity.equals(healthScore) && formValue instanceof TextScaleValueId) {
                                    TextScaleValueId scaleId = (TextScaleValueId) formValue;
                                    formState = new DayEntryFormState(formState.entry, formState.mealTime, formState.dateTime, formState.firstPhoto, formState.group, formState.mealName, formState.scale, scaleId, formState.numberValue, formState.macros, formState.ingredients, formState.description, formState.portions);
                                } else if (predefinedFormEntity.equals(AiMealType.CALORIES) && formValue instanceof NumberScaleValue) {
                                    Float value = ((NumberScaleValue) formValue).getValue();
                                    formState = new DayEntryFormState(formState.entry, formState.mealTime, formState.dateTime, formState.firstPhoto, formState.group, formState.mealName, formState.scale, formState.scaleValueId, value, formState.macros, formState.ingredients, formState.description, formState.portions);
                                } else if (predefinedFormEntity.equals(AiMealType.CARBS) && formValue instanceof NumberScaleValue) {
                                    // Carbs, protein and fat go into the macros map through
                                    // withMacro, with FAT stored under MacronutrientType.FATS.
                                    formState = formState.withMacro(MacronutrientType.CARBS, ((NumberScaleValue) formValue).getValue());
                                } else if (predefinedFormEntity.equals(AiMealType.PROTEIN) && formValue instanceof NumberScaleValue) {
                                    formState = formState.withMacro(MacronutrientType.PROTEIN, ((NumberScaleValue) formValue).getValue());
                                } else if (predefinedFormEntity.equals(AiMealType.FAT) && formValue instanceof NumberScaleValue) {
                                    formState = formState.withMacro(MacronutrientType.FATS, ((NumberScaleValue) formValue).getValue());
                                } else if (predefinedFormEntity.equals(WritingPrompt.MEAL_NAME) && formValue instanceof TextFieldValue) {
                                    String value = ((TextFieldValue) formValue).getValue();
                                    formState = new DayEntryFormState(formState.entry, formState.mealTime, formState.dateTime, formState.firstPhoto, formState.group, value, formState.scale, formState.scaleValueId, formState.numberValue, formState.macros, formState.ingredients, formState.description, formState.portions);
                                } else if (predefinedFormEntity.equals(WritingPrompt.MEAL_DESCRIPTION) && formValue instanceof TextFieldValue) {
                                    String value = ((TextFieldValue) formValue).getValue();
                                    formState = new DayEntryFormState(formState.entry, formState.mealTime, formState.dateTime, formState.firstPhoto, formState.group, formState.mealName, formState.scale, formState.scaleValueId, formState.numberValue, formState.macros, formState.ingredients, value, formState.portions);
                                }
                            }
                        }
                    }
                }
                // Reached even when no entity matched, so the callback then gets a state built
                // from the entry alone.
                callback.onResult(formState);
                break;
            case 1:
                Fast fast = (Fast) input;
                // In case 1, context is the fasting presenter and payload is the proposed end
                // date-time; input is the fast found for it, or null.
                FastingPresenter presenter = (FastingPresenter2) this.context;
                LocalDateTime time = (LocalDateTime) this.payload;
                if (fast != null) {
                    int defaultIndex = FastingPresenter2.DEFAULT_INDEX;
                    // Saves only a stored fast (non-zero id) whose new end is not in the future,
                    // lies after the start and falls on a whole minute. A start of 08:15:42 with
                    // an end of 20:00:00 is saved as 08:15:00 to 20:00:00, while an end of
                    // 20:00:30 is reported instead.
                    if (0L != fast.getId() && !time.isAfter(LocalDateTime.now()) && time.isAfter(fast.getStartDateTime()) && time.getSecond() == 0 && time.getNano() == 0) {
                        presenter.getFastingRepository().saveEntity(fast.withStartDateTime(fast.getStartDateTime().withSecond(0).withNano(0)).withEndDateTime(time), Refreshable.defaultOptions);
                    } else {
                        // Failures are logged and reported as an exception object without being
                        // thrown, so the caller carries on.
                        ErrorReporter.log("Fast - " + fast);
                        ErrorReporter.log("End date-time - " + time);
                        ErrorReporter.report(new RuntimeException("Fast cannot change its start date. Should not happen!"));
                    }
                } else {
                    // A missing fast goes to ErrorLogger.log, with no separate report call.
                    com.google.gson.internal.ErrorLogger.log("Fast cannot be found by id. Should not happen!");
                }
                break;
            default:
                // Any other caseId expects a Set as input; the binding built from this instance
                // and that set is registered as the scheduler's week listener.
                Set set = (Set) input;
                Modules.get(WeeklyReportScheduler.class).setWeekListener(new FastingTimeStatsBinding(this, set));
                break;
        }
    }
}
