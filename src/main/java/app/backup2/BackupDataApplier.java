/*
 * Applies the settings and achievement state of a parsed backup to local preferences once the data
 * import reported through it has finished, then starts the post-restore chain in PostRestoreTask,
 * whose last step reports success. onSuccess builds the list of preference fields valid for the
 * backup's version and indexes them by key. It then converts and writes each backup setting that
 * has a matching field. Next it clears achievement preferences and rewrites the seen and unlocked
 * values from the backup's achievement items. Import errors go straight to the loader's callback
 * wrapper.
 */
package app.backup2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.ErrorReporter;
import app.backup.ExportedBackupData;
import app.backup.PreferenceBackupField;
import app.callback.ResultCallback;
import app.core2.CardListView;
import app.core2.DrinkPickerContract;
import app.core2.ReminderSettingsView;
import app.core2.WeightService;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.di2.Modules;
import app.listeners.MultiListener;
import app.store.BooleanPreferenceAccessor;
import app.store.DateTimeValue;
import app.store.IntegerPreferenceAccessor;
import app.settings.keys.ColorModeScheduledDarkModeStartTimeSetting;
import app.settings.keys.ColorModeScheduledLightModeStartTimeSetting;
import app.settings.keys.ColorModeSetting;
import app.settings.keys.DailyReminderTextSetting;
import app.settings.keys.DailyReminderTimeSetting;
import app.settings.keys.DateFormatSetting;
import app.settings.keys.DisabledJournalKindsSetting;
import app.settings.keys.EnergyUnitSetting;
import app.settings.keys.FastingSetupTimestampSetting;
import app.settings.keys.FirstDayOfWeekSetting;
import app.settings.keys.IsAchievementNotificationEnabledSetting;
import app.settings.keys.IsAssetsTransferOnCellularDataEnabledSetting;
import app.settings.keys.IsDailyReminderEnabledSetting;
import app.settings.keys.IsGoalNotificationEnabledSetting;
import app.settings.keys.IsHapticFeedbackEnabledSetting;
import app.settings.keys.IsPhotoFormEnabledSetting;
import app.settings.keys.IsPhotoSaveToGalleryEnabledSetting;
import app.settings.keys.IsPinLockEnabledSetting;
import app.settings.keys.IsTargetWeightEnabledSetting;
import app.settings.keys.IsWaterReminderEnabledSetting;
import app.settings.keys.IsWaterTrackingEnabledSetting;
import app.settings.keys.IsWeightReminderEnabledSetting;
import app.settings.keys.JournalViewModeSetting;
import app.settings.keys.LengthUnitSetting;
import app.settings.keys.MassUnitSetting;
import app.settings.keys.OnboardingStateSetting;
import app.settings.keys.PhotoFormElementColorSetting;
import app.settings.keys.PhotoFormElementFormGroupSetting;
import app.settings.keys.PhotoFormElementNameSetting;
import app.settings.keys.PhotoFormElementOrderSetting;
import app.settings.keys.PhotoFormElementStateSetting;
import app.settings.keys.PinSetting;
import app.settings.keys.TargetWeightSetting;
import app.settings.keys.SelectedThemeSetting;
import app.settings.keys.TimeFormatSetting;
import app.settings.keys.UnitSystemSetting;
import app.settings.keys.VolumeUnitSetting;
import app.settings.keys.WaterDailyTargetSetting;
import app.settings.keys.WaterReminderEndWithDayTimeSetting;
import app.settings.keys.WaterReminderIntervalSetting;
import app.settings.keys.WaterReminderStartTimeSetting;
import app.settings.keys.WaterReminderStopsWhenAccomplishedSetting;
import app.settings.keys.WeightReminderTimeSetting;
import app.settings.keys.WeightReminderWeekdaySetting;
import model.achievement.Achievement;

public final class BackupDataApplier implements ResultCallback {
    /**
     * Supplies the repository, which is handed to the version-1 drink listener, and the callback
     * wrapper, which receives errors here and the final success from PostRestoreTask.
     */
    public final BackupDataCallback loader;
    /**
     * The backup being restored; its metadata version, settings map, achievement items and fasting
     * schedule are read here and by PostRestoreTask.
     */
    public final ExportedBackupData backupData;

    /**
     * Forwards an import failure to the loader's wrapper; the cast assumes the failure object is
     * an Exception, so anything else throws ClassCastException here.
     */
    @Override
    public final void onError(Object error) {
        Exception err = (Exception) error;
        BackupCallbackWrapper callback = loader.callback;
        callback.onError(err);
    }

    /**
     * Runs after the import succeeds. The Void result carries nothing and all input comes from
     * backupData. Success is not reported here but by the last step of PostRestoreTask.
     */
    @Override
    public final void onSuccess(Object value) {
        Void result = (Void) value;
        ExportedBackupData exportedBackupData = backupData;
        int backupVersion = backupData.metadata.m_backupVersion;
        BackupRepository repository = loader.repository;
        Map<String, Object> settingsMap = exportedBackupData.customValues;
        // Maps each field's key to its field so backup entries can be looked up by name; if two
        // fields report the same key, the one added later replaces the earlier.
        Map<String, PreferenceBackupField> fieldsMap = new HashMap<>();
        List<PreferenceBackupField> backupFields = new ArrayList<>();
        backupFields.add(new PinSetting());
        backupFields.add(new IsPinLockEnabledSetting());
        backupFields.add(new IsWaterReminderEnabledSetting());
        backupFields.add(new WaterReminderStartTimeSetting());
        backupFields.add(new WaterReminderEndWithDayTimeSetting());
        backupFields.add(new WaterReminderIntervalSetting());
        backupFields.add(new WaterReminderStopsWhenAccomplishedSetting());
        backupFields.add(new FirstDayOfWeekSetting());
        backupFields.add(new SelectedThemeSetting());
        backupFields.add(new ColorModeSetting());
        backupFields.add(new ColorModeScheduledDarkModeStartTimeSetting());
        backupFields.add(new ColorModeScheduledLightModeStartTimeSetting());
        backupFields.add(new TimeFormatSetting());
        backupFields.add(new DateFormatSetting());
        backupFields.add(new EnergyUnitSetting());
        backupFields.add(new IsWeightReminderEnabledSetting());
        backupFields.add(new WeightReminderWeekdaySetting());
        backupFields.add(new WeightReminderTimeSetting());
        backupFields.add(new IsDailyReminderEnabledSetting());
        backupFields.add(new DailyReminderTimeSetting());
        backupFields.add(new DailyReminderTextSetting());
        backupFields.add(new IsGoalNotificationEnabledSetting());
        backupFields.add(new IsAchievementNotificationEnabledSetting());
        backupFields.add(new IsPhotoFormEnabledSetting());
        backupFields.add(new PhotoFormElementNameSetting());
        backupFields.add(new PhotoFormElementColorSetting());
        backupFields.add(new PhotoFormElementStateSetting());
        backupFields.add(new PhotoFormElementOrderSetting());
        backupFields.add(new PhotoFormElementFormGroupSetting());
        backupFields.add(new IsPhotoSaveToGalleryEnabledSetting());
        backupFields.add(new IsAssetsTransferOnCellularDataEnabledSetting());
        // The version gates decide which keys a backup of that version may restore. For example, a
        // version-2 backup registers the unit-system field but not the volume, mass, length and
        // haptic fields, so any of those keys found in it would be logged below and skipped.
        if (backupVersion == 1) {
            backupFields.add(new IsWaterTrackingEnabledSetting());
            backupFields.add(new WaterDailyTargetSetting());
            backupFields.add(new IsTargetWeightEnabledSetting());
            backupFields.add(new TargetWeightSetting());
        }
        if (backupVersion < 3) {
            backupFields.add(new UnitSystemSetting());
        }
        if (backupVersion >= 3) {
            backupFields.add(new VolumeUnitSetting());
            backupFields.add(new MassUnitSetting());
            backupFields.add(new LengthUnitSetting());
            backupFields.add(new IsHapticFeedbackEnabledSetting());
        }
        // From version 5, each DateTimeValue contributes both a boolean and an integer accessor.
        if (backupVersion >= 5) {
            for (DateTimeValue dateTimeValue : DateTimeValue.values()) {
                Objects.requireNonNull(dateTimeValue);
                backupFields.add(new BooleanPreferenceAccessor(dateTimeValue));
                backupFields.add(new IntegerPreferenceAccessor(dateTimeValue));
            }
        }
        backupFields.add(new DisabledJournalKindsSetting());
        if (backupVersion >= 6) {
            backupFields.add(new FastingSetupTimestampSetting());
        }
        backupFields.add(new JournalViewModeSetting());
        backupFields.add(new OnboardingStateSetting());
        for (PreferenceBackupField field : backupFields) {
            fieldsMap.put(field.getKey(), field);
        }
        // Entries hold the raw JSON values taken from the backup's settings object, and the map's
        // iteration order sets the order of the writes.
        Iterator it2 = settingsMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            PreferenceBackupField field = fieldsMap.get((String) entry.getKey());
            // Each matched entry is converted and written inside its own try, so one bad value is
            // reported and the remaining entries still restore.
            if (field != null) {
                PrefKey prefKey = field.getPreferenceType();
                try {
                    Object minePreferenceValue;
                    // org.json yields an Integer for whole numbers that fit in an int, and a field
                    // expecting a Long rejects it with ClassCastException. The retry widens it, so
                    // a stored 5 becomes Long 5. Any other cast failure is rethrown to the outer
                    // catch.
                    try {
                        minePreferenceValue = field.fromBackupValue(entry.getValue());
                    } catch (ClassCastException e) {
                        Object value1 = entry.getValue();
                        if (value1 instanceof Integer) {
                            minePreferenceValue = field.fromBackupValue(Long.valueOf(((Integer) value1).intValue()));
                        } else {
                            throw e;
                        }
                    }
                    // Values equal to the key's default are removed rather than written, so only
                    // non-default values stay stored. A null result is removed only when the
                    // default is also null; otherwise null is passed to write.
                    if (minePreferenceValue == null) {
                        if (prefKey.defaultValue == null) {
                            AppPreferences.remove(prefKey);
                        } else {
                            AppPreferences.write(prefKey, minePreferenceValue);
                        }
                    } else if (minePreferenceValue.equals(prefKey.defaultValue)) {
                        AppPreferences.remove(prefKey);
                    } else {
                        AppPreferences.write(prefKey, minePreferenceValue);
                    }
                } catch (Exception e2) {
                    ErrorReporter.report(e2);
                }
            } else {
                // Keys with no registered field, such as a key whose field is gated to other
                // backup versions, are logged with this message and not applied.
                ErrorReporter.log((String) entry.getKey());
                ErrorReporter.log("Pref key from backup was not found in the list of all backup prefs. Should not happen!");
            }
        }
        // Achievement values are matched against the list returned by getPinnedCards; backup items
        // whose name matches none of them are ignored.
        List<Achievement> achievements = Modules.get(CardListView.class).getPinnedCards();
        JSONArray extraItems = backupData.jsonItems;
        // The achievement store is cleared before the loop, which writes only values that differ
        // from a key's default. It is cleared even when extraItems is null, as for version-1
        // backups, whose parse never sets jsonItems.
        AppPreferences.clearPrefs("achievements");
        if (extraItems != null) {
            for (int i = 0; i < extraItems.length(); i++) {
                try {
                    Object itemExtra = extraItems.get(i);
                    if (itemExtra != null) {
                        // A non-object item fails this cast; the ClassCastException lands in the
                        // inner catch, which reports it and moves on to the next item.
                        JSONObject itemExtraJs = (JSONObject) itemExtra;
                        try {
                            for (Achievement achievement : achievements) {
                                // Every achievement with this name receives the item's values. A
                                // missing seen or unlocked_at key throws from its getter, and a
                                // seen value already written for that item stays.
                                if (achievement.name.equals(itemExtraJs.getString("name"))) {
                                    boolean newSeen = itemExtraJs.getBoolean("seen");
                                    PrefKey prefKey2 = achievement.seen;
                                    // The casts assume the seen default is a Boolean and the
                                    // unlocked-at default a Long; a value equal to the default is
                                    // not written, leaving the cleared key as it is.
                                    if (((Boolean) prefKey2.defaultValue).booleanValue() != newSeen) {
                                        AppPreferences.write(prefKey2, newSeen);
                                    }
                                    long newUnlockedAt = itemExtraJs.getLong("unlocked_at");
                                    PrefKey prefKey3 = achievement.unlockedAt;
                                    if (((Long) prefKey3.defaultValue).longValue() != newUnlockedAt) {
                                        AppPreferences.write(prefKey3, newUnlockedAt);
                                    }
                                }
                            }
                            continue;
                        } catch (Exception e3) {
                            ErrorReporter.report(e3);
                            e3.printStackTrace();
                        }
                    }
                } catch (JSONException err2) {
                    // Reached when reading the item at index i fails; the loop then continues with
                    // the next index.
                    ErrorReporter.report(err2);
                }
            }
        }
        // backupVersion decides which steps of the post-restore chain run at once and which are
        // handed to another module.
        PostRestoreTask postRestoreTask = new PostRestoreTask(this, backupVersion);
        // Version-1 backups hand the repository and the chain to the drink picker's listener
        // instead of starting the chain here. Other versions reload the weight history, clear the
        // reminder and start the chain at once.
        if (backupVersion == 1) {
            Modules.get(DrinkPickerContract.class).setListener(new MultiListener(repository, postRestoreTask));
        } else {
            Modules.get(WeightService.class).loadWeightHistory();
            Modules.get(ReminderSettingsView.class).clearReminder();
            postRestoreTask.refresh();
        }
    }

    public BackupDataApplier(BackupDataCallback loader, ExportedBackupData backupData) {
        this.loader = loader;
        this.backupData = backupData;
    }
}
