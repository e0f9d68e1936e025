/*
 * Starts building the support zip. It clears and recreates the support directory and picks a dated
 * file name. It then fills a BasicInfoReport.Builder with device, app, card, theme, credit,
 * preference and reminder data. The builder and a SupportExportCallback go to a StateLoader, and
 * its refresh continues the export, which reports to the given callback through
 * SupportExportCallback.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.callback.ResultCallback;
import app.dashboard.CreditsController;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.model2.AppThemeMode;
import app.report.BasicInfoReport;
import app.util2.FileUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

public final class SupportDataExporter {
    public final SupportFileManager fileManager;
    public final File file;

    public SupportDataExporter(SupportFileManager supportFileManager, File file) {
        this.fileManager = supportFileManager;
        this.file = file;
    }

    public final void exportSupportZip(ResultCallback<File, Void> callback) {
        SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
        SupportFileManager fileManager = this.fileManager;
        // Clearing the directory first leaves only the zip being built, named e.g.
        // "dordaren_support_<date>.zip".
        FileUtils.delete(fileManager.getSupportDir());
        // Clearing the directory before recreating it leaves earlier zips behind no longer.
        fileManager.getSupportDir().mkdirs();
        String dateString = SupportFileManager.DATE_FORMAT.format(new Date(System.currentTimeMillis()));
        File exportFile = new File(fileManager.getSupportDir(), "dordaren_support_" + dateString + ".zip");
        SupportExportCallback exportCallback = new SupportExportCallback(this, exportFile, callback);
        // Every field first gets -1, null, false or the shared empty list. Fields not assigned
        // further down keep that value when the builder reaches StateLoader.
        BasicInfoReport.Builder builder = new BasicInfoReport.Builder();
        builder.deviceModel = null;
        builder.androidVersion = null;
        builder.apiLevel = -1;
        builder.appVersion = null;
        builder.installTime = -1L;
        builder.entryCount = -1;
        builder.photoCount = -1;
        builder.photosNotInCloud = -1;
        builder.photosUnknownCloud = -1;
        builder.photosNotOnDevice = -1;
        builder.photosUnknownDevice = -1;
        // Collections.EMPTY_LIST is immutable, and every list field shares this one instance.
        List list = Collections.EMPTY_LIST;
        builder.reminderTimes = list;
        builder.reminderState = 0;
        builder.formEntities = list;
        builder.primaryColor = null;
        builder.colorMode = null;
        builder.pinLock = null;
        builder.weekStart = null;
        builder.language = null;
        builder.lastBackupTime = -1L;
        builder.achievements = list;
        builder.secretAchievements = list;
        builder.unlockedAchievements = list;
        builder.visibleAchievements = list;
        builder.normalAchievements = list;
        builder.archivedGoals = list;
        builder.inAppPurchases = list;
        builder.purchases = list;
        builder.subscriptionPurchases = list;
        builder.reminderIssues = list;
        builder.fileInfos = list;
        builder.autoBackupEnabled = false;
        builder.aiCreditsUsed = -1;
        // Manufacturer and model are joined by a space.
        builder.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        Context context = fileManager.context;
        builder.androidVersion = Build.VERSION.RELEASE;
        builder.apiLevel = Build.VERSION.SDK_INT;
        builder.installTime = (Long) AppPreferences.read(AppPreferences.appInstallTime);
        // If the package lookup fails, appVersion stays null and the export goes on.
        try {
            builder.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        CardListView cardService = Modules.get(CardListView.class);
        // The five card lists from CardListView fill the five achievement fields, in the pairing
        // shown.
        builder.achievements = cardService.getPinnedCards();
        builder.secretAchievements = cardService.getDefaultCards();
        builder.unlockedAchievements = cardService.getFavoriteCards();
        builder.visibleAchievements = cardService.getHiddenCards();
        builder.normalAchievements = cardService.getSelectedCards();
        builder.primaryColor = ThemeColors.current();
        builder.colorMode = AppThemeMode.getCurrent();
        CreditsController creditsController = Modules.get(CreditsController.class);
        builder.aiFeaturePossible = creditsController.isCreditsEnabled();
        builder.aiCreditsUsed = creditsController.getCreditsUsed();
        builder.pinLock = AppPreferences.read(AppPreferences.pin);
        builder.weekStart = Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2();
        builder.language = LocaleUtils.getLanguageTag();
        builder.lastBackupTime = AppPreferences.read(AppPreferences.lastUploadedBackupTime);
        // The loader is created before the reminder fields are set. refresh is the last call, so
        // every field below is set before it starts.
        StateLoader loader = new StateLoader(fileManager, builder, exportCallback);
        ReminderSettingsView2 reminders = Modules.get(ReminderSettingsView2.class);
        builder.reminderTimes = reminders.getItems();
        builder.reminderState = reminders.getCount();
        loader.refresh();
    }
}
