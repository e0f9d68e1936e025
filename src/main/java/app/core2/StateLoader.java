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
import app.util2.AsyncRunner;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

import billing.PremiumService;
import billing.PurchaseQuerier;

import model.achievement.Achievement;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;
import app.callbacks.GoalsCallback;

/**
 * Collects the basic support report. Every step writes into one shared BasicInfoReport.Builder,
 * and the report is built only after the whole chain has finished.
 */
public final class StateLoader implements Refreshable {
    public final SupportFileManager host;
    public final BasicInfoReport.Builder state;
    public final SupportExportCallback listener;

    public StateLoader(SupportFileManager supportFileManager, BasicInfoReport.Builder builder, SupportExportCallback supportExportCallback) {
        this.host = supportFileManager;
        this.state = builder;
        this.listener = supportExportCallback;
    }

    /**
     * Channels and auto-backup are filled synchronously. The rest runs in this order: purchases,
     * counts, assets, goals, reminders, weight stats, tag groups, sync state, localized data,
     * report data. Each step is started by the previous step's continuation, so if any step never
     * calls it, the listener never receives a report.
     */
    @Override
    public final void refresh() {
        SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
        ArrayList list = new ArrayList<>();
        // One entry per channel type in enum declaration order, so the report lists every known
        // channel even when it is off.
        for (NotificationChannelType channelType : NotificationChannelType.values()) {
            String name = channelType.name();
            // Context and system service are looked up per channel. A null NotificationManager
            // marks the channel disabled rather than failing.
            Context context = host.context;
            String channelId = channelType.channelId;
            NotificationManager notificationManager;
            String status;
            // A channel counts as enabled only with a non-empty id, an available
            // NotificationManager and an importance other than 0, which is IMPORTANCE_NONE. Every
            // other case is reported as disabled.
            if (!TextUtils.isEmpty(channelId)
                    && (notificationManager = (NotificationManager) context.getSystemService("notification")) != null
                    && notificationManager.getNotificationChannel(channelId).getImportance() != 0) {
                status = "enabled";
            } else {
                status = "disabled";
            }
            // Each pair holds the enum name, not the channel id, together with the status text.
            list.add(new Pair2(name, status));
        }
        // This builder is the same object every later step writes into. Each step adds only its
        // own fields.
        BasicInfoReport.Builder state = this.state;
        state.notificationChannels = list;
        SimpleDateFormat dateFormat1 = SupportFileManager.DATE_FORMAT;
        // The stored preference must be a non-null Boolean. A null would throw when it is unboxed
        // while the report is built.
        state.autoBackupEnabled = (Boolean) AppPreferences.read(AppPreferences.autoBackupIsOn);
        // Each step fills part of the report and then starts the next one
        Refreshable afterPurchases = new Refreshable() {
            @Override
            public final void refresh() {
                BasicInfoReport.Builder countsState = StateLoader.this.state;
                Refreshable afterCounts = new Refreshable() {
                    @Override
                    public final void refresh() {
                        BasicInfoReport.Builder assetsState = StateLoader.this.state;
                        Refreshable afterAssets = new Refreshable() {
                            @Override
                            public final void refresh() {
                                BasicInfoReport.Builder goalsState = StateLoader.this.state;
                                Refreshable afterGoals = new Refreshable() {
                                    @Override
                                    public final void refresh() {
                                        BasicInfoReport.Builder remindersState = StateLoader.this.state;
                                        Refreshable afterReminders = new Refreshable() {
                                            @Override
                                            public final void refresh() {
                                                BasicInfoReport.Builder weightState = StateLoader.this.state;
                                                Refreshable afterWeightStats = new Refreshable() {
                                                    @Override
                                                    public final void refresh() {
                                                        BasicInfoReport.Builder tagsState = StateLoader.this.state;
                                                        Refreshable afterTagGroups = new Refreshable() {
                                                            @Override
                                                            public final void refresh() {
                                                                BasicInfoReport.Builder syncState = StateLoader.this.state;
                                                                Refreshable afterSyncState = new Refreshable() {
                                                                    @Override
                                                                    public final void refresh() {
                                                                        StateLoader loader = StateLoader.this;
                                                                        SupportFileManager fileManager = loader.host;
                                                                        BasicInfoReport.Builder localizedState = loader.state;
                                                                        Refreshable afterLocalizedData = new Refreshable() {
                                                                            @Override
                                                                            public final void refresh() {
                                                                                StateLoader dataLoader = StateLoader.this;
                                                                                SupportFileManager dataFileManager = dataLoader.host;
                                                                                BasicInfoReport.Builder dataState = dataLoader.state;
                                                                                Refreshable buildReport = new Refreshable() {
                                                                                    @Override
                                                                                    public final void refresh() {
                                                                                        StateLoader reportLoader = StateLoader.this;
                                                                                        SupportExportCallback callback = reportLoader.listener;
                                                                                        BasicInfoReport.Builder builder = reportLoader.state;
                                                                                        String appVersion = builder.appVersion;
                                                                                        String androidVersion = builder.androidVersion;
                                                                                        int sdkVersion = builder.sdkVersion;
                                                                                        String deviceModel = builder.deviceModel;
                                                                                        long installTime = builder.installTime;
                                                                                        String licenseType = builder.licenseType;
                                                                                        int entryCount = builder.entryCount;
                                                                                        int foodCount = builder.foodCount;
                                                                                        int mealCount = builder.mealCount;
                                                                                        int tagCount = builder.tagCount;
                                                                                        int tagGroupCount = builder.tagGroupCount;
                                                                                        int formCount = builder.formCount;
                                                                                        List<LocalTime> reminderTimes = builder.reminderTimes;
                                                                                        int reminderCount = builder.reminderCount;
                                                                                        List<FormEntity> formEntities = builder.formEntities;
                                                                                        ThemeColors themeColors = builder.themeColors;
                                                                                        AppThemeMode themeMode = builder.themeMode;
                                                                                        String languageCode = builder.languageCode;
                                                                                        DayOfWeek firstDayOfWeek = builder.firstDayOfWeek;
                                                                                        String timeFormat = builder.timeFormat;
                                                                                        long lastBackupTime = builder.lastBackupTime;
                                                                                        List<Achievement> achievements = builder.achievements;
                                                                                        List<Achievement> unlockedAchievements = builder.unlockedAchievements;
                                                                                        List<Achievement> lockedAchievements = builder.lockedAchievements;
                                                                                        List<Achievement> seenAchievements = builder.seenAchievements;
                                                                                        List<Achievement> hiddenAchievements = builder.hiddenAchievements;
                                                                                        List<Purchase> inAppPurchases = builder.inAppPurchases;
                                                                                        List<Purchase> subscriptionPurchases = builder.subscriptionPurchases;
                                                                                        List<SubscriptionPurchase> verifiedSubscriptions = builder.verifiedSubscriptions;
                                                                                        List<Pair2<String, String>> notificationChannels = builder.notificationChannels;
                                                                                        boolean autoBackupEnabled = builder.autoBackupEnabled;
                                                                                        List<GoalBadge> goalBadges = builder.goalBadges;
                                                                                        boolean remindersEnabled = builder.remindersEnabled;
                                                                                        boolean darkModeEnabled = builder.darkModeEnabled;
                                                                                        Goal activeGoal = builder.activeGoal;
                                                                                        boolean syncEnabled = builder.syncEnabled;
                                                                                        List<IssueReport> issueReports = builder.issueReports;
                                                                                        List<Pair2<String, Integer>> entityCounts = builder.entityCounts;
                                                                                        boolean onboardingFinished = builder.onboardingFinished;
                                                                                        int launchCount = builder.launchCount;
                                                                                        // The report takes each value as it stands in the
                                                                                        // builder. Lists are assigned by reference, so
                                                                                        // changing the builder's lists after this point also
                                                                                        // changes the report.
                                                                                        BasicInfoReport report = new BasicInfoReport(0);
                                                                                        report.appVersion = appVersion;
                                                                                        report.androidVersion = androidVersion;
                                                                                        report.sdkVersion = sdkVersion;
                                                                                        report.deviceModel = deviceModel;
                                                                                        report.installTime = installTime;
                                                                                        report.licenseType = licenseType;
                                                                                        report.entryCount = entryCount;
                                                                                        report.foodCount = foodCount;
                                                                                        report.mealCount = mealCount;
                                                                                        report.tagCount = tagCount;
                                                                                        report.tagGroupCount = tagGroupCount;
                                                                                        report.formCount = formCount;
                                                                                        report.reminderTimes = reminderTimes;
                                                                                        report.reminderCount = reminderCount;
                                                                                        report.formEntities = formEntities;
                                                                                        report.themeColors = themeColors;
                                                                                        report.themeMode = themeMode;
                                                                                        report.languageCode = languageCode;
                                                                                        report.firstDayOfWeek = firstDayOfWeek;
                                                                                        report.timeFormat = timeFormat;
                                                                                        report.lastBackupTime = lastBackupTime;
                                                                                        report.achievements = achievements;
                                                                                        report.unlockedAchievements = unlockedAchievements;
                                                                                        report.lockedAchievements = lockedAchievements;
                                                                                        report.seenAchievements = seenAchievements;
                                                                                        report.hiddenAchievements = hiddenAchievements;
                                                                                        report.inAppPurchases = inAppPurchases;
                                                                                        report.subscriptionPurchases = subscriptionPurchases;
                                                                                        report.verifiedSubscriptions = verifiedSubscriptions;
                                                                                        report.notificationChannels = notificationChannels;
                                                                                        report.autoBackupEnabled = autoBackupEnabled;
                                                                                        report.goalBadges = goalBadges;
                                                                                        report.remindersEnabled = remindersEnabled;
                                                                                        report.darkModeEnabled = darkModeEnabled;
                                                                                        report.activeGoal = activeGoal;
                                                                                        report.syncEnabled = syncEnabled;
                                                                                        report.issueReports = issueReports;
                                                                                        report.entityCounts = entityCounts;
                                                                                        report.onboardingFinished = onboardingFinished;
                                                                                        report.launchCount = launchCount;
                                                                                        // This is the only place the listener is called.
                                                                                        callback.onResult(report);
                                                                                    }
                                                                                };
                                                                                SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                                                                                // Report data is loaded through AsyncRunner.
                                                                                // ReportDataCallback is handed the builder and the
                                                                                // build step as its continuation.
                                                                                AsyncRunner.run(new ReportDataLoader(dataFileManager), new ReportDataCallback(dataState, buildReport));
                                                                            }
                                                                        };
                                                                        Context appContext = fileManager.context;
                                                                        Locale locale = Locale.US;
                                                                        String[] languageCodes = LocaleUtils.supportedLanguages;
                                                                        // Locale.US is passed together with the app context.
                                                                        // The returned context is the one the localized data
                                                                        // is loaded with.
                                                                        Context context = com.google.android.gms.internal.measurement.da_2.e(appContext,
                                                                                locale);
                                                                        Modules.get(LocalizedDataSource.class).load(context, new LocalizedDataCallback(localizedState, afterLocalizedData));
                                                                    }
                                                                };
                                                                SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                                                                // Sync state is read synchronously, so this step
                                                                // calls its continuation directly instead of through
                                                                // a callback.
                                                                syncState.syncEnabled = Modules.get(SyncService.class).isSyncEnabled();
                                                                afterSyncState.refresh();
                                                            }
                                                        };
                                                        SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                                                        // As with every asynchronous step here, the next
                                                        // step starts only from this loader's callback.
                                                        EntityRepository.get().loadTagGroups(new TagGroupsCallback(tagsState, afterTagGroups));
                                                    }
                                                };
                                                SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                                                Modules.get(WeightService.class).loadWeightStats(new WeightStatsCallback(weightState, afterWeightStats));
                                            }
                                        };
                                        SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                                        Modules.get(ReminderService.class).loadReminders(new RemindersCallback(remindersState, afterReminders));
                                    }
                                };
                                SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                                EntityRepository.get().loadGoals(false, new GoalsCallback(goalsState, afterGoals));
                            }
                        };
                        SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                        EntityRepository.get().getAllEntities(Asset.class, new AssetsCallback(assetsState, afterAssets));
                    }
                };
                SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
                EntityRepository.get().loadCounts(new CountsCallback(countsState, afterCounts));
            }
        };
        // License type is set before purchases are queried, from the subscription status alone:
        // "Premium" when subscribed, otherwise "Free".
        state.licenseType = Modules.get(PremiumService.class).isSubscribed() ? "Premium" : "Free";
        // Only the "inapp" purchase type is queried here. SubscriptionsCallback is handed the
        // builder and the rest of the chain as its continuation.
        Modules.get(PurchaseQuerier.class).queryPurchases("inapp", new SubscriptionsCallback(state, afterPurchases));
    }
}
