/*
 * Gathers diagnostic information into a shared report builder and passes the finished
 * BasicInfoReport to the support export callback. refresh fills the notification channels, two
 * preference flags and the license type directly. It then starts the purchase queries, which lead
 * into the loadCounts chain. buildReport ends the chain by copying the builder into a new report.
 */
package app.core2;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.Refreshable;
import notifications.NotificationChannelType;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.goals2.GoalBadge;
import app.model2.AppThemeMode;
import app.notification.IssueReport;
import app.report.BasicInfoReport;
import app.util2.BackgroundTasks;
import app.util2.ThemeColors;

import app.callback.ResultCallback;
import billing.PremiumService;
import billing.PurchaseQuerier;
import com.android.billingclient.api.BillingResult;

import model.achievement.Achievement;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.assets.Asset;
import java.util.Collections;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

public final class StateLoader implements Refreshable {
    public final SupportFileManager host;
    /**
     * This builder is shared by every step of the chain and by buildReport. Any field that no step
     * sets reaches the report with whatever value the builder already held.
     */
    public final BasicInfoReport.Builder state;
    public final SupportExportCallback listener;

    public StateLoader(SupportFileManager supportFileManager, BasicInfoReport.Builder builder, SupportExportCallback supportExportCallback) {
        this.host = supportFileManager;
        this.state = builder;
        this.listener = supportExportCallback;
    }

    /**
     * Channels and auto-backup are filled synchronously. The rest runs in this order: purchases,
     * entry count, assets, weight goal, water goal, archived goals, forms, reminder issues, file
     * counts, then the report is built. Each step is started by the previous step's continuation,
     * so if any step never calls it, the listener never receives a report.
     */
    @Override
    public final void refresh() {
        SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
        ArrayList list = new ArrayList<>();
        // Each notification channel type yields a name and status pair. A channel counts as
        // enabled only if its id is non-empty, the notification manager exists, the channel is
        // registered and its importance is not zero, which is Android's IMPORTANCE_NONE.
        for (NotificationChannelType channelType : NotificationChannelType.values()) {
            String name = channelType.name();
            Context context = host.context;
            String channelId = channelType.channelId;
            NotificationManager notificationManager;
            String status;
            // The first getNotificationChannel call guards against a channel that was never
            // created, for which the manager returns null.
            if (!TextUtils.isEmpty(channelId)
                    && (notificationManager = (NotificationManager) context.getSystemService("notification")) != null
                    && notificationManager.getNotificationChannel(channelId) != null
                    && notificationManager.getNotificationChannel(channelId).getImportance() != 0) {
                status = "enabled";
            } else {
                status = "disabled";
            }
            list.add(new Pair2(name, status));
        }
        BasicInfoReport.Builder state = this.state;
        state.notificationChannels = list;
        SimpleDateFormat dateFormat1 = SupportFileManager.DATE_FORMAT;
        state.autoBackupEnabled = AppPreferences.read(AppPreferences.autoBackupIsOn);
        state.mealTimesEnabled = AppPreferences.read(AppPreferences.areMealTimesEnabled);
        // The license type reflects the subscription state at the moment refresh runs, not when
        // the report is built.
        state.licenseType = Modules.get(PremiumService.class).isSubscribed() ? "Premium" : "Free";
        // In-app purchases first, then subscriptions. A billing error leaves the list empty and
        // the chain goes on.
        PurchaseQuerier purchaseQuerier = Modules.get(PurchaseQuerier.class);
        purchaseQuerier.queryPurchases("inapp", new ResultCallback<List<Purchase>, BillingResult>() {
            @Override
            public void onSuccess(List<Purchase> inAppPurchases) {
                state.inAppPurchases = inAppPurchases;
                queryPurchases(purchaseQuerier);
            }

            @Override
            public void onError(BillingResult result) {
                queryPurchases(purchaseQuerier);
            }
        });
    }

    /**
     * Subscriptions are stored in the builder's purchases field. Both outcomes continue with
     * loadCounts, so a billing error never stops the chain.
     */
    public final void queryPurchases(PurchaseQuerier purchaseQuerier) {
        purchaseQuerier.queryPurchases("subs", new ResultCallback<List<Purchase>, BillingResult>() {
            @Override
            public void onSuccess(List<Purchase> subscriptions) {
                state.purchases = subscriptions;
                loadCounts();
            }

            @Override
            public void onError(BillingResult result) {
                loadCounts();
            }
        });
    }

    /**
     * The continuations are declared in reverse order because each lambda captures the one that
     * runs after it. Only the final loadStats call starts the chain, and declaring a step after
     * the lambda that uses it will not compile.
     */
    public final void loadCounts() {
        DataRequests data = ZipExporter.getDataService();
        BasicInfoReport.Builder state = this.state;
        Refreshable buildReport = this::buildReport;
        // File sizes are computed through BackgroundTasks, and the result goes to a ListAssigner
        // holding the builder and buildReport.
        Refreshable afterReminderIssues = () -> BackgroundTasks.executeAsync(new FileSizeLoader(host), new ListAssigner(state, buildReport));
        Refreshable afterForms = () -> Modules.get(GoalsLoader.class).load(host.context, new ResultListCallback(state, afterReminderIssues));
        Refreshable afterArchivedGoals = () -> data.loadFormEntities(true, new ListResultSaver(state, afterForms));
        // Archived goals are loaded first and then their badges; the badges, not the goals, are
        // stored on the builder.
        Refreshable afterWaterGoal = () -> data.loadArchivedGoals(goals -> data.loadGoalBadgesForGoals(goals, badges -> {
            // Archived water and weight goals are counted too.
            state.archivedGoals = badges;
            afterArchivedGoals.refresh();
        }));
        // Reminder entries are loaded through ReminderSettingsView into a NutritionResultCallback,
        // which holds the builder and the archived-goals step.
        Refreshable afterWeightGoal = () -> Modules.get(ReminderSettingsView.class).loadEntries(new NutritionResultCallback(state, afterWaterGoal));
        Refreshable afterAssets = () -> Modules.get(WeightService.class).loadWeightStats(new SettingsLoadHandler(state, afterWeightGoal));
        // The asset entities go to an AssetCountCallback, which holds the builder and the
        // weight-stats step that follows.
        Refreshable afterCount = () -> data.loadEntities(Asset.class, new AssetCountCallback(state, afterAssets));
        data.loadStats(new CountResultCallback(state, afterCount));
    }

    /**
     * Copies the builder's fields one by one into a new report and hands it to the listener. A
     * field added to both classes must also be copied here, or the report will not carry it.
     */
    public final void buildReport() {
        StateLoader reportLoader = StateLoader.this;
        SupportExportCallback callback = reportLoader.listener;
        BasicInfoReport.Builder builder = reportLoader.state;
        BasicInfoReport report = new BasicInfoReport(0);
        report.deviceModel = builder.deviceModel;
        report.appVersion = builder.appVersion;
        report.androidVersion = builder.androidVersion;
        report.apiLevel = builder.apiLevel;
        report.installTime = builder.installTime;
        report.autoBackupEnabled = builder.autoBackupEnabled;
        report.colorMode = builder.colorMode;
        report.reminderTimes = builder.reminderTimes;
        report.reminderState = builder.reminderState;
        report.primaryColor = builder.primaryColor;
        report.mealTimesEnabled = builder.mealTimesEnabled;
        report.lastBackupTime = builder.lastBackupTime;
        report.weekStart = builder.weekStart;
        report.formEntities = builder.formEntities;
        report.weightTracking = builder.weightTracking;
        report.waterTracking = builder.waterTracking;
        report.weightGoal = builder.weightGoal;
        report.archivedGoals = builder.archivedGoals;
        report.entryCount = builder.entryCount;
        report.photoCount = builder.photoCount;
        report.photosNotInCloud = builder.photosNotInCloud;
        report.photosUnknownCloud = builder.photosUnknownCloud;
        report.photosNotOnDevice = builder.photosNotOnDevice;
        report.photosUnknownDevice = builder.photosUnknownDevice;
        report.licenseType = builder.licenseType;
        report.fileInfos = builder.fileInfos;
        report.language = builder.language;
        report.secretAchievements = builder.secretAchievements;
        report.inAppPurchases = builder.inAppPurchases;
        report.subscriptionPurchases = builder.subscriptionPurchases;
        report.purchases = builder.purchases;
        report.normalAchievements = builder.normalAchievements;
        report.visibleAchievements = builder.visibleAchievements;
        report.unlockedAchievements = builder.unlockedAchievements;
        report.achievements = builder.achievements;
        report.pinLock = builder.pinLock;
        report.notificationChannels = builder.notificationChannels;
        report.reminderIssues = builder.reminderIssues;
        report.aiFeaturePossible = builder.aiFeaturePossible;
        report.aiCreditsUsed = builder.aiCreditsUsed;
        callback.onResult(report);
    }
}
