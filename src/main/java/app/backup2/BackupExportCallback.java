/*
 * Builds the full backup payload once the repository's query result arrives. It takes the
 * ImportedBackupData and attaches the selected cards. It then gathers a fixed list of settings,
 * plus a boolean and an integer accessor for each DateTimeValue, into a key-to-value map, and
 * stamps metadata. When anonymize is set, eight entity collections are replaced by new lists of
 * anonymized copies. Serialization then runs as a BackupSerializeTask on the AsyncTask thread pool
 * with the wrapped callback. An empty settings map instead fails with EmptyBackupException.
 */
package app.backup2;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.exceptions.EmptyBackupException;

import app.analytics.ErrorReporter;
import app.backup.BackupMetadata;
import app.backup.ImportedBackupData;
import app.backup.PreferenceBackupField;
import app.callback.ResultListener;
import app.core2.CardListView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.settings.keys.AutoBackupEnableSetting;
import app.settings.keys.CalendarEntryDotSizeSetting;
import app.settings.keys.FirstDayOfWeekSetting;
import app.settings.keys.ColorModeScheduledDarkModeStartTimeSetting;
import app.settings.keys.ColorModeScheduledLightModeStartTimeSetting;
import app.settings.keys.ColorModeSetting;
import app.settings.keys.DisabledJournalKindsSetting;
import app.settings.keys.EnergyUnitSetting;
import app.settings.keys.FastingIntegrationShowIntegrationSetting;
import app.settings.keys.FastingSetupTimestampSetting;
import app.settings.keys.IsCalendarEnabledSetting;
import app.settings.keys.IsCalendarWeeklyAverageVisibleSetting;
import app.settings.keys.IsCalendarWeeksNumbersVisibleSetting;
import app.settings.keys.IsPhotoSaveToGalleryEnabledSetting;
import app.settings.keys.IsWaterReminderEnabledSetting;
import app.settings.keys.IsWeightReminderEnabledSetting;
import app.settings.keys.MassUnitSetting;
import app.settings.keys.PasswordProtectedExportRequestSetting;
import app.settings.keys.PhotoFormElementColorSetting;
import app.settings.keys.PhotoFormElementNameSetting;
import app.settings.keys.PhotoFormElementOrderSetting;
import app.settings.keys.PhotoFormElementStateSetting;
import app.settings.keys.PinSetting;
import app.settings.keys.SelectedCalendarFirstCardSetting;
import app.settings.keys.SelectedCalendarMotivationCardSetting;
import app.settings.keys.SelectedCalendarQualityCardSetting;
import app.settings.keys.SelectedCalendarSecondCardSetting;
import app.settings.keys.SelectedDayTimeSetting;
import app.settings.keys.SelectedDrinkSetting;
import app.settings.keys.SelectedLaunchTabSetting;
import app.settings.keys.SelectedThemeSetting;
import app.settings.keys.VolumeUnitSetting;
import app.settings.keys.WaterDailyTargetSetting;
import app.settings.keys.WaterReminderEndWithDayTimeSetting;
import app.settings.keys.WaterReminderIntervalSetting;
import app.settings.keys.WaterReminderStartTimeSetting;
import app.settings.keys.WaterReminderStopsWhenAccomplishedSetting;
import app.settings.keys.WeightReminderTimeSetting;
import app.settings.keys.WeightReminderWeekdaySetting;

import app.store.BooleanPreferenceAccessor;
import app.store.DateTimeValue;
import app.store.IntegerPreferenceAccessor;

public final class BackupExportCallback implements ResultListener {

  /**
   * Copied into the metadata's auto-backup flag, so the written file records whether it came from
   * the automatic path.
   */
  public final boolean isAutoBackup;

  /**
   * When true, entity collections are swapped for anonymized copies before serialization. The
   * metadata counts are computed before that swap.
   */
  public final boolean anonymize;

  /**
   * Handed to the serialize task on the normal path, or failed directly with EmptyBackupException
   * when no setting could be read.
   */
  public final BackupCallbackWrapper callback;

  public BackupExportCallback(BackupRepository repository, boolean isAutoBackup, boolean anonymize,
      BackupCallbackWrapper callback) {

    this.isAutoBackup = isAutoBackup;
    this.anonymize = anonymize;
    this.callback = callback;
  }

  /**
   * The result is cast to ImportedBackupData without a check, so any other type throws
   * ClassCastException before anything is written.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override public void onResult(Object queryResult) {
    ImportedBackupData backupData = (ImportedBackupData) queryResult;

    // Selected cards are stored in extraItems, replacing whatever the query result held there.
    backupData.extraItems = Modules.get(CardListView.class).getSelectedCards();

    // Preferences
    HashMap<String, Object> preferences = new HashMap<>();
    // Wrapped in an ArrayList because Arrays.asList returns a fixed-size list, and the lines below
    // append to it.
    List<PreferenceBackupField> preferenceFields = new ArrayList<>(Arrays.asList(
        new PinSetting(),
        new SelectedThemeSetting(),
        new IsWaterReminderEnabledSetting(),
        new WaterReminderStartTimeSetting(),
        new WaterReminderEndWithDayTimeSetting(),
        new WaterReminderIntervalSetting(),
        new WaterReminderStopsWhenAccomplishedSetting(),
        new WaterDailyTargetSetting(),
        new SelectedDrinkSetting(),
        new SelectedLaunchTabSetting(),
        new ColorModeSetting(),
        new ColorModeScheduledLightModeStartTimeSetting(),
        new ColorModeScheduledDarkModeStartTimeSetting(),
        new SelectedDayTimeSetting(),
        new EnergyUnitSetting(),
        new VolumeUnitSetting(),
        new MassUnitSetting(),
        new IsWeightReminderEnabledSetting(),
        new WeightReminderWeekdaySetting(),
        new WeightReminderTimeSetting(),
        new IsCalendarEnabledSetting(),
        new FirstDayOfWeekSetting(),
        new CalendarEntryDotSizeSetting(),
        new IsCalendarWeeksNumbersVisibleSetting(),
        new IsCalendarWeeklyAverageVisibleSetting(),
        new SelectedCalendarQualityCardSetting(),
        new SelectedCalendarFirstCardSetting(),
        new SelectedCalendarSecondCardSetting(),
        new SelectedCalendarMotivationCardSetting(),
        new PhotoFormElementNameSetting(),
        new PhotoFormElementColorSetting(),
        new PhotoFormElementStateSetting(),
        new PhotoFormElementOrderSetting(),
        new IsPhotoSaveToGalleryEnabledSetting()
    ));
    // Each DateTimeValue adds two fields, a boolean accessor and an integer accessor, so n values
    // add 2n entries. For example, three values add six fields after the fixed ones.
    for (DateTimeValue dateTimeValue : DateTimeValue.values()) {
      BooleanPreferenceAccessor booleanDateTimeBackupField =
          new BooleanPreferenceAccessor(dateTimeValue);
      IntegerPreferenceAccessor integerPreferenceAccessor =
          new IntegerPreferenceAccessor(dateTimeValue);
      preferenceFields.add(booleanDateTimeBackupField);
      preferenceFields.add(integerPreferenceAccessor);
    }
    preferenceFields.add(new DisabledJournalKindsSetting());
    preferenceFields.add(new FastingSetupTimestampSetting());
    preferenceFields.add(new FastingIntegrationShowIntegrationSetting());
    preferenceFields.add(new PasswordProtectedExportRequestSetting());

    preferenceFields.add(new AutoBackupEnableSetting());

    // Each field is read and converted on its own. A failing read or conversion is reported and
    // only that key is left out, so one broken setting does not abort the whole backup.
    for (PreferenceBackupField backupField : preferenceFields) {
      try {
        Object backupValue =
            AppPreferences.read(backupField.getPreferenceType());
        // HashMap.put replaces an earlier value. If two fields share a key, only the later one in
        // list order survives.
        preferences.put(backupField.getKey(), backupField.toBackupValue(backupValue));
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    }

    backupData.customValues = preferences;

    // The field list is never empty, so the map is empty only when every field failed. This check
    // turns a total settings-read failure into EmptyBackupException instead of a backup without
    // settings.
    if (!backupData.customValues.isEmpty()) {
      BackupMetadata metadata = new BackupMetadata();
      // Build number, app version, platform and backup format version are fixed constants written
      // into every file.
      metadata.m_appBuild = 97;
      metadata.m_appVersion = "1.21.0";
      metadata.m_platform = "android";
      metadata.m_backupVersion = 9;
      // Creation time in milliseconds since the epoch, taken at export time.
      metadata.m_createdAt = System.currentTimeMillis();
      metadata.m_isAutoBackup = isAutoBackup;
      // Counts day, drink and weight entries from the lists as queried, before the anonymization
      // below. For example, 10 day, 25 drink and 3 weight entries give 38, even if some later
      // anonymize to null. All three lists must be non-null here, or size() throws.
      metadata.m_numberOfEntries = backupData.dayEntries.size() +
          backupData.drinkEntries.size() +
          backupData.weightEntries.size();
      // Asset size and count are copied from the query result. assets must be non-null.
      metadata.m_assetsSize = backupData.assetsSize;
      metadata.m_assetsCount = backupData.assets.size();

      // Only the eight collections below are rewritten. weightEntries, assets and extraItems pass
      // through as they are.
      if (anonymize) {
        // Replace every collection with anonymized copies, skipping items that yield null
        Collection dayEntries = backupData.dayEntries;
        ArrayList<DayEntry> anonymizedDayEntries = new ArrayList<>();
        // A null collection becomes an empty list instead of staying null, so every rewritten
        // field is non-null afterwards.
        if (dayEntries != null) {
          for (DayEntry entry : (Collection<DayEntry>) dayEntries) {
            DayEntry anonymized = entry.anonymize();
            if (anonymized != null) {
              anonymizedDayEntries.add(anonymized);
            }
          }
        }
        backupData.dayEntries = anonymizedDayEntries;

        Collection tagGroups = backupData.tagGroups;
        ArrayList<TagGroupWithTags> anonymizedTagGroups = new ArrayList<>();
        if (tagGroups != null) {
          for (TagGroupWithTags tags : (Collection<TagGroupWithTags>) tagGroups) {
            TagGroupWithTags anonymized = tags.anonymize();
            if (anonymized != null) {
              anonymizedTagGroups.add(anonymized);
            }
          }
        }
        backupData.tagGroups = anonymizedTagGroups;

        Collection textScales = backupData.textScales;
        ArrayList<TextScaleWithValues> anonymizedTextScales = new ArrayList<>();
        if (textScales != null) {
          for (TextScaleWithValues values : (Collection<TextScaleWithValues>) textScales) {
            TextScaleWithValues anonymized = values.anonymize();
            if (anonymized != null) {
              anonymizedTextScales.add(anonymized);
            }
          }
        }
        backupData.textScales = anonymizedTextScales;

        Collection textFields = backupData.textFields;
        ArrayList<TextField> anonymizedTextFields = new ArrayList<>();
        if (textFields != null) {
          for (TextField field : (Collection<TextField>) textFields) {
            TextField anonymized = field.anonymize();
            if (anonymized != null) {
              anonymizedTextFields.add(anonymized);
            }
          }
        }
        backupData.textFields = anonymizedTextFields;

        Collection numberScales = backupData.numberScales;
        ArrayList<NumberScale> anonymizedNumberScales = new ArrayList<>();
        if (numberScales != null) {
          for (NumberScale scale : (Collection<NumberScale>) numberScales) {
            NumberScale anonymized = scale.anonymize();
            if (anonymized != null) {
              anonymizedNumberScales.add(anonymized);
            }
          }
        }
        backupData.numberScales = anonymizedNumberScales;

        Collection goals = backupData.goals;
        ArrayList<Goal> anonymizedGoals = new ArrayList<>();
        if (goals != null) {
          for (Goal goal : (Collection<Goal>) goals) {
            Goal anonymized = goal.anonymize();
            if (anonymized != null) {
              anonymizedGoals.add(anonymized);
            }
          }
        }
        backupData.goals = anonymizedGoals;

        Collection drinks = backupData.drinks;
        ArrayList<Drink> anonymizedDrinks = new ArrayList<>();
        if (drinks != null) {
          for (Drink drink : (Collection<Drink>) drinks) {
            Drink anonymized = (Drink) drink.anonymize();
            if (anonymized != null) {
              anonymizedDrinks.add(anonymized);
            }
          }
        }
        backupData.drinks = anonymizedDrinks;

        Collection drinkEntries = backupData.drinkEntries;
        ArrayList<DrinkEntry> anonymizedDrinkEntries = new ArrayList<>();
        if (drinkEntries != null) {
          for (DrinkEntry entry : (Collection<DrinkEntry>) drinkEntries) {
            DrinkEntry anonymized = entry.anonymize();
            if (anonymized != null) {
              anonymizedDrinkEntries.add(anonymized);
            }
          }
        }
        backupData.drinkEntries = anonymizedDrinkEntries;
      }

      // Serialization runs off the calling thread on the shared AsyncTask pool. This method
      // returns at once, and the callback is handed to the task for the outcome.
      new BackupRepository.BackupSerializeTask(backupData, metadata, callback)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      // No task is started here, so the callback fails synchronously on the calling thread.
      callback.onError(new EmptyBackupException());
    }
  }
}
