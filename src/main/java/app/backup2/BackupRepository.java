/*
 * Turns backup JSON into an ExportedBackupData, and turns ImportedBackupData back into backup
 * JSON. Each runs on an AsyncTask whose background step stores a failure in an error field. Its
 * post-execute step, on the main thread, then reports either the result or that error to a
 * ResultCallback. parseBackup runs the parse on the thread-pool executor and routes its result to
 * a BackupDataCallback, which starts the import and the settings restore. The parser accepts
 * Android backups up to version 9 and reads each optional section only at or above its minimum
 * version; the serializer writes each section only when it holds data.
 */
package app.backup2;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.exceptions.BackupFromNewerAppException;

import app.analytics.ErrorReporter;
import app.backup.BackupFileWriter;
import app.backup.BackupMetadata;
import app.backup.ExportedBackupData;
import app.backup.ImportedBackupData;
import app.callback.ResultCallback;
import app.core2.DataRequests;
import app.di2.Modules;
import app.store.EatWithItem;
import app.store.LimitSugarItem;
import app.util2.JsonUtils;
import fasting.FastingSchedule;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupRepository implements AuthListener {

    /**
     * Parsing runs on the shared thread pool, so it can overlap other AsyncTasks; the callback
     * chain starts from onPostExecute.
     */
    @Override
    public final void parseBackup(String json, BackupCallbackWrapper callback) {
        new BackupParseTask(json, new BackupDataCallback(this, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Export is delegated to DataRequests, with a BackupExportCallback that receives the two flags
     * and the wrapper.
     */
    @Override
    public final void exportBackup(boolean firstOption, boolean secondOption, BackupCallbackWrapper callback) {
        Modules.get(DataRequests.class).exportBackup(new BackupExportCallback(this, firstOption, secondOption, callback));
    }

    /**
     * Parses backup JSON off the main thread. When error is set, it takes precedence over the
     * returned data in onPostExecute.
     */
    public static class BackupParseTask extends AsyncTask<Void, Void, ExportedBackupData> {
        public Exception error;
        public final String inputData;
        public final ResultCallback<ExportedBackupData, Exception> callback;

        public BackupParseTask(String inputData, ResultCallback<ExportedBackupData, Exception> callback) {
            this.inputData = inputData;
            this.callback = callback;
        }

        @Override
        public final ExportedBackupData doInBackground(Void[] params) {
            JSONObject settingsJson;
            ExportedBackupData exportedBackupData = new ExportedBackupData();
            String json = inputData;
            // Null input is recorded as an error without attempting to parse.
            if (json == null) {
                error = new Exception("Wrong input data!");
            } else {
                try {
                    JSONObject backupJson = new JSONObject(json);
                    BackupMetadata backupMetadata = BackupMetadata.fromJson(backupJson.getJSONObject("metadata"));
                    // Only metadata with platform android is accepted. The platform check runs
                    // before the version check, so a foreign backup reports this error whatever
                    // its version.
                    if (!"android".equals(backupMetadata.m_platform)) {
                        RuntimeException runtimeException = new RuntimeException("Cannot import iOS backup yet!");
                        ErrorReporter.report(runtimeException);
                        error = runtimeException;
                    } else if (backupMetadata.m_backupVersion > 9) {
                        error = new BackupFromNewerAppException();
                    } else {
                        exportedBackupData.metadata = backupMetadata;
                        // Each optional array follows the same pattern. A missing key leaves an
                        // immutable empty list. An element that is not an object aborts the whole
                        // parse through getJSONObject. An element whose fromJson returns null is
                        // dropped.
                        JSONArray weightEntriesArray = backupJson.optJSONArray("weight_entries");
                        List<WeightEntry> weightEntries = Collections.emptyList();
                        if (weightEntriesArray != null) {
                            weightEntries = new ArrayList<>();
                            for (int i = 0; i < weightEntriesArray.length(); i++) {
                                WeightEntry weightEntryFromJson = WeightEntry.fromJson(weightEntriesArray.getJSONObject(i));
                                if (weightEntryFromJson != null) {
                                    weightEntries.add(weightEntryFromJson);
                                }
                            }
                        }
                        exportedBackupData.weightEntries = weightEntries;
                        exportedBackupData.entries = JsonUtils.parseJsonArray(backupJson.optJSONArray("water_entries"), new EatWithItem());
                        JSONArray numberScalesObject = backupJson.optJSONArray("number_scales");
                        List<NumberScale> numberScales = Collections.emptyList();
                        if (numberScalesObject != null) {
                            numberScales = new ArrayList<>();
                            for (int i2 = 0; i2 < numberScalesObject.length(); i2++) {
                                NumberScale numberScale = NumberScale.fromJson(numberScalesObject.getJSONObject(i2));
                                if (numberScale != null) {
                                    numberScales.add(numberScale);
                                }
                            }
                        }
                        exportedBackupData.numberScales = numberScales;
                        JSONArray textScalesArray = backupJson.optJSONArray("text_scales");
                        List<TextScaleWithValues> textScales = Collections.emptyList();
                        if (textScalesArray != null) {
                            textScales = new ArrayList<>();
                            for (int i3 = 0; i3 < textScalesArray.length(); i3++) {
                                TextScaleWithValues textScaleWithValues = TextScaleWithValues.fromJson(textScalesArray.getJSONObject(i3));
                                if (textScaleWithValues != null) {
                                    textScales.add(textScaleWithValues);
                                }
                            }
                        }
                        exportedBackupData.textScales = textScales;
                        JSONArray textFieldsArray = backupJson.optJSONArray("text_fields");
                        List<TextField> textFields = Collections.emptyList();
                        if (textFieldsArray != null) {
                            textFields = new ArrayList<>();
                            for (int i4 = 0; i4 < textFieldsArray.length(); i4++) {
                                TextField textField = TextField.fromJson(textFieldsArray.getJSONObject(i4));
                                if (textField != null) {
                                    textFields.add(textField);
                                }
                            }
                        }
                        exportedBackupData.textFields = textFields;
                        JSONArray tagGroupsArray = backupJson.optJSONArray("tag_groups");
                        List<TagGroupWithTags> tagGroups = Collections.emptyList();
                        if (tagGroupsArray != null) {
                            tagGroups = new ArrayList<>();
                            for (int i5 = 0; i5 < tagGroupsArray.length(); i5++) {
                                TagGroupWithTags tagGroupWithTags = TagGroupWithTags.fromJson(tagGroupsArray.getJSONObject(i5));
                                if (tagGroupWithTags != null) {
                                    tagGroups.add(tagGroupWithTags);
                                }
                            }
                        }
                        exportedBackupData.tagGroups = tagGroups;
                        // Built after the text scales and tag groups are parsed and before the day
                        // entries, which are resolved against these lookups. valueScaleIds maps a
                        // text-scale value id to its scale id, and tagGroupIds maps a tag id to
                        // its group id; a repeated id keeps the last mapping.
                        HashMap<Long, Long> valueScaleIds = new HashMap<>();
                        for (TextScaleWithValues textScaleWithValues2 : exportedBackupData.textScales) {
                            for (TextScaleValue textScaleValue : textScaleWithValues2.getOrderedValues()) {
                                valueScaleIds.put(textScaleValue.getId(), textScaleValue.getTextScaleId());
                            }
                        }
                        HashMap<Long, Long> tagGroupIds = new HashMap<>();
                        for (TagGroupWithTags tagGroupWithTags2 : exportedBackupData.tagGroups) {
                            for (Tag tag : tagGroupWithTags2.getOrderedTags()) {
                                tagGroupIds.put(tag.getId(), tagGroupWithTags2.getTagGroup().getId());
                            }
                        }
                        // The settings object is required: getJSONObject throws JSONException when
                        // it is missing, which fails the whole parse. Values are stored as opt
                        // returns them, so a JSON null becomes JSONObject.NULL rather than Java
                        // null.
                        HashMap<String, Object> settingsMap = new HashMap<>();
                        Iterator<String> it = (settingsJson = backupJson.getJSONObject("settings")).keys();
                        while (it.hasNext()) {
                            String next = it.next();
                            settingsMap.put(next, settingsJson.opt(next));
                        }
                        exportedBackupData.customValues = settingsMap;
                        // From version 2, the achievement array is kept as raw JSON for
                        // BackupDataApplier and the goals are parsed; below version 2 neither
                        // field is set here.
                        if (backupMetadata.m_backupVersion >= 2) {
                            exportedBackupData.jsonItems = backupJson.optJSONArray("achievements");
                            JSONArray goalsArray = backupJson.optJSONArray("goals");
                            List<Goal> goals = Collections.emptyList();
                            if (goalsArray != null) {
                                goals = new ArrayList<>();
                                for (int i6 = 0; i6 < goalsArray.length(); i6++) {
                                    Goal goal = Goal.fromJson(goalsArray.getJSONObject(i6));
                                    if (goal != null) {
                                        goals.add(goal);
                                    }
                                }
                            }
                            exportedBackupData.goals = goals;
                        }
                        // assets stays empty below version 3, so day entries from older backups
                        // are parsed with no assets to reference. The list keeps every parsed
                        // asset, while the map keeps the last one per id.
                        HashMap<Long, Asset> assets = new HashMap<>();
                        if (backupMetadata.m_backupVersion >= 3) {
                            JSONArray assetsArray = backupJson.optJSONArray("assets");
                            List<Asset> assetsList = Collections.emptyList();
                            if (assetsArray != null) {
                                assetsList = new ArrayList<>();
                                for (int i7 = 0; i7 < assetsArray.length(); i7++) {
                                    Asset asset = Asset.fromJson(assetsArray.getJSONObject(i7));
                                    if (asset != null) {
                                        assetsList.add(asset);
                                    }
                                }
                            }
                            for (Asset asset2 : assetsList) {
                                assets.put(asset2.getId(), asset2);
                            }
                            exportedBackupData.assets = assetsList;
                        }
                        if (backupMetadata.m_backupVersion >= 4) {
                            // The successful_weeks array is stored in reminders from version 4.
                            exportedBackupData.reminders = JsonUtils.parseJsonArray(backupJson.optJSONArray("successful_weeks"), new LimitSugarItem());
                        }
                        // Fasts and the fasting schedule are read from version 6. The schedule
                        // object is reparsed from its string form and stays unset when the key is
                        // missing.
                        if (backupMetadata.m_backupVersion >= 6) {
                            JSONArray fastsArray = backupJson.optJSONArray("fasts");
                            List<Fast> fastsList = Collections.emptyList();
                            if (fastsArray != null) {
                                fastsList = new ArrayList<>();
                                for (int i8 = 0; i8 < fastsArray.length(); i8++) {
                                    Fast fast = Fast.fromJson(fastsArray.getJSONObject(i8));
                                    if (fast != null) {
                                        fastsList.add(fast);
                                    }
                                }
                            }
                            exportedBackupData.fasts = fastsList;
                            JSONObject fastingSettingsObject = backupJson.optJSONObject("fasting_settings");
                            if (fastingSettingsObject != null) {
                                exportedBackupData.settings = FastingSchedule.fromJson(fastingSettingsObject.toString());
                            }
                        }
                        // Drinks are read from version 7, and drink entries depend on them because
                        // each entry is built with the id-to-drink map. For example, a version-6
                        // backup containing drinks has both arrays skipped.
                        if (backupMetadata.m_backupVersion >= 7) {
                            JSONArray drinksArray = backupJson.optJSONArray("drinks");
                            List<Drink> drinksList = Collections.emptyList();
                            if (drinksArray != null) {
                                drinksList = new ArrayList<>();
                                for (int i9 = 0; i9 < drinksArray.length(); i9++) {
                                    Drink drink = Drink.fromJson(drinksArray.getJSONObject(i9));
                                    if (drink != null) {
                                        drinksList.add(drink);
                                    }
                                }
                            }
                            HashMap<Long, Drink> drinks = new HashMap<>();
                            for (Drink drink2 : drinksList) {
                                drinks.put(drink2.getId(), drink2);
                            }
                            exportedBackupData.drinks = drinksList;
                            JSONArray drinkEntriesArray = backupJson.optJSONArray("drink_entries");
                            List<DrinkEntry> drinkEntriesList = Collections.emptyList();
                            if (drinkEntriesArray != null) {
                                drinkEntriesList = new ArrayList<>();
                                for (int i10 = 0; i10 < drinkEntriesArray.length(); i10++) {
                                    DrinkEntry drinkEntry = DrinkEntry.fromJson(drinkEntriesArray.getJSONObject(i10), drinks);
                                    if (drinkEntry != null) {
                                        drinkEntriesList.add(drinkEntry);
                                    }
                                }
                            }
                            exportedBackupData.drinkEntries = drinkEntriesList;
                        }
                        // entries is required: getJSONArray throws when it is missing or not an
                        // array, so a backup without it fails as a whole.
                        JSONArray dayEntriesArray = backupJson.getJSONArray("entries");
                        List<DayEntry> dayEntriesList = Collections.emptyList();
                        if (dayEntriesArray != null) {
                            dayEntriesList = new ArrayList<>();
                            for (int i11 = 0; i11 < dayEntriesArray.length(); i11++) {
                                DayEntry fromJson = DayEntry.fromJson(valueScaleIds, tagGroupIds, assets, dayEntriesArray.getJSONObject(i11));
                                if (fromJson != null) {
                                    dayEntriesList.add(fromJson);
                                }
                            }
                        }
                        exportedBackupData.dayEntries = dayEntriesList;
                    }
                } catch (Exception err) {
                    // Any exception, including a JSON type mismatch in any section, lands here; it
                    // is reported and stored in error. The partly filled data is still returned
                    // but is not delivered by onPostExecute.
                    error = err;
                    ErrorReporter.report(err);
                }
            }
            return exportedBackupData;
        }

        /**
         * Runs on the main thread. A stored error wins over the data, and a result with no
         * settings entries is reported as an empty-backup Exception. Only a non-empty result
         * reaches onSuccess.
         */
        @Override
        public final void onPostExecute(ExportedBackupData exportedBackupData) {
            Exception err = error;
            ResultCallback<ExportedBackupData, Exception> resultCallback = callback;
            if (err != null) {
                resultCallback.onError(err);
            } else if (exportedBackupData == null || exportedBackupData.customValues.isEmpty()) {
                resultCallback.onError(new Exception("Backup data is empty!"));
            } else {
                resultCallback.onSuccess(exportedBackupData);
            }
        }
    }

    /**
     * Serializes collected app data and metadata into backup JSON off the main thread, producing a
     * BackupFileWriter that holds the text and the metadata.
     */
    public static class BackupSerializeTask extends AsyncTask<Void, Void, BackupFileWriter> {
        public Exception error;
        public final ImportedBackupData data;
        public final BackupMetadata metadata;
        public final ResultCallback<BackupFileWriter, Exception> callback;

        public BackupSerializeTask(ImportedBackupData data, BackupMetadata metadata, ResultCallback<BackupFileWriter, Exception> callback) {
            this.data = data;
            this.metadata = metadata;
            this.callback = callback;
        }

        @Override
        public final BackupFileWriter doInBackground(Void[] params) {
            // Both inputs are required; without either, the task records an error and
            // onPostExecute reports it.
            if (data == null || metadata == null) {
                error = new Exception("Wrong input data!");
                return null;
            }
            try {
                JSONObject backupJsonObject = new JSONObject();
                // metadata and entries are always written; the parser reads entries with
                // getJSONArray, so the key must exist even when the list is empty.
                backupJsonObject.put("metadata", metadata.toJson());
                backupJsonObject.put("entries", JsonUtils.toJsonArray(data.dayEntries));
                // Every other section is written only when non-empty, so an empty section leaves
                // its key absent; the parser treats a missing optional array as an empty list.
                if (!data.weightEntries.isEmpty()) {
                    backupJsonObject.put("weight_entries", JsonUtils.toJsonArray(data.weightEntries));
                }
                if (!data.textFields.isEmpty()) {
                    backupJsonObject.put("text_fields", JsonUtils.toJsonArray(data.textFields));
                }
                if (!data.tagGroups.isEmpty()) {
                    backupJsonObject.put("tag_groups", JsonUtils.toJsonArray(data.tagGroups));
                }
                if (!data.numberScales.isEmpty()) {
                    backupJsonObject.put("number_scales", JsonUtils.toJsonArray(data.numberScales));
                }
                if (!data.textScales.isEmpty()) {
                    backupJsonObject.put("text_scales", JsonUtils.toJsonArray(data.textScales));
                }
                // A backup can be imported only when this holds at least one entry, because the
                // parser requires the settings object and treats an empty settings map as an empty
                // backup.
                if (!data.customValues.isEmpty()) {
                    JSONObject settingsJsonObject = new JSONObject();
                    for (Map.Entry<String, Object> entry : data.customValues.entrySet()) {
                        settingsJsonObject.put(entry.getKey(), entry.getValue());
                    }
                    backupJsonObject.put("settings", settingsJsonObject);
                }
                // extraItems is written under achievements and reminders under successful_weeks;
                // the parser reads these keys back into jsonItems and reminders.
                if (!data.extraItems.isEmpty()) {
                    backupJsonObject.put("achievements", JsonUtils.toJsonArray(data.extraItems));
                }
                if (!data.goals.isEmpty()) {
                    backupJsonObject.put("goals", JsonUtils.toJsonArray(data.goals));
                }
                if (!data.assets.isEmpty()) {
                    backupJsonObject.put("assets", JsonUtils.toJsonArray(data.assets));
                }
                if (!data.reminders.isEmpty()) {
                    backupJsonObject.put("successful_weeks", JsonUtils.toJsonArray(data.reminders));
                }
                if (!data.fasts.isEmpty()) {
                    backupJsonObject.put("fasts", JsonUtils.toJsonArray(data.fasts));
                }
                // The schedule's toJson output is stored under fasting_settings, which the parser
                // reads only from version 6.
                if (data.settings != null) {
                    backupJsonObject.put("fasting_settings", data.settings.toJson());
                }
                // Drink entries are written only together with drinks, matching the parser, which
                // resolves each entry against the parsed drinks.
                if (!data.drinks.isEmpty()) {
                    backupJsonObject.put("drinks", JsonUtils.toJsonArray(data.drinks));
                    if (!data.drinkEntries.isEmpty()) {
                        backupJsonObject.put("drink_entries", JsonUtils.toJsonArray(data.drinkEntries));
                    }
                }
                BackupFileWriter backupFileWriter = new BackupFileWriter();
                backupFileWriter.content = backupJsonObject.toString();
                backupFileWriter.metadata = metadata;
                return backupFileWriter;
            } catch (Exception e) {
                // Any serialization failure is reported and stored, and returning null makes
                // onPostExecute pass error on.
                error = e;
                ErrorReporter.report(e);
                return null;
            }
        }

        /**
         * A non-null writer means success; null means one of the two failure paths above has set
         * error.
         */
        @Override
        public final void onPostExecute(BackupFileWriter backupFileWriter) {
            ResultCallback<BackupFileWriter, Exception> resultCallback = callback;
            if (backupFileWriter != null) {
                resultCallback.onSuccess(backupFileWriter);
            } else {
                resultCallback.onError(error);
            }
        }
    }
}
