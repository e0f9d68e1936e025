/*
 * Brings the app process to a working state once. onCreate installs a process-wide uncaught
 * exception handler, then runs initialize a single time under the class lock; attachBaseContext
 * loads preferences even earlier. initialize starts Firebase, App Check and preferences, and
 * registers one notification channel per NotificationChannelType. It then configures EmojiCompat,
 * fills a new Modules registry with class bindings and publishes it, and calls onHide on the
 * LifecycleCallbacks entry. Finally it posts a StartupTask two seconds later on the main thread
 * and installs the Marshmallow reprint module when its hardware is present. The class also hands
 * WorkManager its configuration.
 */
package net.dordaren.common;

import modules.SubscriptionViewModel;
import premium.PlusManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.work.Configuration;

import app.appcheck.AppCheck;

import com.github.ajalt.reprint.core.ReprintInternal;
import com.github.ajalt.reprint.core.ReprintModule;
import com.github.ajalt.reprint.module.marshmallow.MarshmallowReprintModule;
import com.google.gson.internal.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.firebase.FirebaseApp;

import unnamed.CustomizedExceptionHandler;

import app.ai.AiAnalyzer;
import app.ai.AiRequestSender;
import app.ai.AiService;
import app.ai.DefaultAiAnalyzer;

import app.welratro.AssetManager;
import app.welratro.AssetsSyncContract;
import app.welratro.AssetsSyncModule;
import app.welratro.EntryAssetsModule;

import app.backup2.AuthListener;
import app.backup2.AutoBackupModule;
import app.backup2.BackupManager;
import app.backup2.BackupPresenter;
import app.backup2.BackupRepository;
import app.backup2.BackupSettingsView;
import app.backup2.BackupStorageView;
import app.backup2.BackupView;

import billing.AutoRestoreTask;
import billing.BillingConnector;
import billing.BillingFeature;
import billing.BillingManager;
import billing.BillingManager2;
import billing.BillingUpdateHandler;
import billing.FreeTrialManager;
import billing.PremiumChecker;
import billing.PremiumManager;
import billing.PremiumManager2;
import billing.PremiumRestorer;
import billing.PremiumRestorerImpl;
import billing.PremiumResultListener;
import billing.PremiumService;
import billing.PremiumStartupTask;
import billing.PremiumState;
import billing.PremiumStatusProvider;
import billing.PriceLoader;
import billing.PurchaseAcknowledger;
import billing.PurchaseAcknowledgerImpl;
import billing.PurchaseFilter;
import billing.PurchaseManager;
import billing.PurchasePresenter;
import billing.PurchaseQuerier;
import billing.PurchaseSignatureVerifier;
import billing.Restorable;
import billing.SkuDetailsQuerier;
import billing.SkuDetailsRepository;
import billing.SubscriptionMapper;
import billing.SubscriptionStateCalculator;

import app.callbacks.BottomSheetPresenter;
import app.callbacks.CaloriesGoalPresenter;
import app.callbacks.CaloriesGoalView;
import app.callbacks.DefaultScreenPresenter;
import app.callbacks.DrinkPresenter;
import app.callbacks.DrinksLogPresenter;
import app.callbacks.DrinksLogView;
import app.callbacks.EditDrinksPresenter;
import app.callbacks.EditDrinksView;
import app.callbacks.EntryDialogView;
import app.callbacks.ExportView;
import app.callbacks.FastTimerManager;
import app.callbacks.FastingDayDetailPresenter;
import app.callbacks.FastingDayView;
import app.callbacks.FastingDayView2;
import app.callbacks.FastingInfoProvider;
import app.callbacks.FastingInfoSource;
import app.callbacks.FastingScreen;
import app.callbacks.FastingScreenPresenter;
import app.callbacks.FastingScreenPresenter2;
import app.callbacks.FastingView;
import app.callbacks.FormAiPresenter;
import app.callbacks.FormAiStates;
import app.callbacks.FreeVersionConfig;
import app.callbacks.FreeVersionPresenter;
import app.callbacks.ItemPresenterCallbacks;
import app.callbacks.JournalPagePresenter;
import app.callbacks.ListenerHost;
import app.callbacks.ListenerRegistrar;
import app.callbacks.MainMenuProvider;
import app.callbacks.MealHistoryHelper;
import app.callbacks.MealHistoryView;
import app.callbacks.OnboardingFastingPresenter;
import app.callbacks.OnboardingFastingView;
import app.callbacks.PlusOffersPresenter;
import app.callbacks.PreferencesView;
import app.callbacks.PurchaseExpiredCallbacks;
import app.callbacks.PurchaseExpiredPresenter;
import app.callbacks.PurchaseOptionsPresenter;
import app.callbacks.ReminderTimerHolder;
import app.callbacks.ReminderView;
import app.callbacks.SpecialOfferPresenter;
import app.callbacks.SpecialOfferPresenterBase;
import app.callbacks.WeightGoalOpener;
import app.callbacks.StartFreeTrialPresenter;
import app.callbacks.StartFreeTrialView;
import app.callbacks.TagActions;
import app.callbacks.TagGroupMapper;

import app.core2.AchievementList;
import app.core2.ActivityLauncher;
import app.core2.AlarmScheduler;
import app.core2.AnalyticsManager;
import app.core2.AppDatabaseAccess;
import app.core2.AsyncRequestPresenter;
import app.core2.BackupContract;
import app.core2.ThemeModule;
import app.core2.BannerVariantPicker;
import app.core2.CalendarDataLoader;
import app.core2.CardActions;
import app.core2.CardHeader;
import app.core2.CardListView;
import app.core2.ConfirmableView;
import app.core2.CustomCardController;
import app.core2.DataExportService;
import app.core2.DataRepository;
import app.core2.DataRequests;
import app.core2.AppComponent;
import app.core2.DataStore;
import app.core2.DayEntryListener;
import app.core2.DayEntryLoader2;
import app.core2.DayEntryPresenter;
import app.core2.DayEntryScheduler;
import app.core2.DayEntryStore;
import app.core2.DayEntryUpdater;
import app.core2.DrinkCache;
import app.core2.FooterBinding3;
import app.core2.DrinkPickerContract;
import app.core2.DrinkService;
import app.core2.WaterDrinkModule;
import app.core2.DrinksModule;
import app.core2.EntrySaver;
import app.core2.EventListener;
import app.core2.ExportManager;
import app.core2.FastingNotificationManager;
import app.core2.FastingPresenter;
import app.core2.FastingPresenter2;
import app.core2.FastingStatusView;
import app.core2.FirstDayOfWeekSettings;
import app.core2.FirstSessionAnalytics;
import app.core2.FormGroupRepository;
import app.core2.GoalManager;
import app.core2.GoalSettingsView;
import app.core2.GoalSetupHelper;
import app.core2.GoalShareRenderer;
import app.core2.GoalSuggestionManager;
import app.core2.GoalSuggestionsProvider;
import app.core2.GoalTagStore;
import app.core2.GoalView;
import app.core2.GoalsLoader;
import app.core2.GoalsRepository;
import core.GoalsRepositoryImpl;
import app.core2.GoalsService;
import app.core2.IconSearchRepository;
import app.core2.IconSearchRepositoryImpl;
import app.core2.InsightsPresenter;
import app.core2.ItemListView;
import app.core2.LifecycleCallbacks;
import app.core2.StartupDispatcher;
import app.core2.MealTimesPresenter;
import app.core2.MeasurementUnitSettings;
import app.core2.MonthlyReportManager;
import app.core2.Navigator;
import app.core2.NotificationOverviewBuilder;
import app.core2.NotificationOverviewOpener;
import app.core2.NumberScaleLoader2;
import app.core2.OnboardingManager;
import app.core2.PinLockController;
import app.core2.PredefinedGroupLoader;
import app.core2.PreferenceSetController;
import app.core2.ProgressPresenter;
import app.core2.ReminderIssuesLoader;
import app.core2.ReminderPreferences;
import app.core2.ReminderScheduler;
import app.core2.ReminderSettings;
import core.ReminderSettingsImpl;
import app.core2.ReminderSettingsView;
import app.core2.ReminderSettingsView2;
import app.core2.ReportRequests;
import app.core2.ScreenView;
import app.core2.MealsSessionTracker;
import app.core2.SettingsState;
import app.core2.ShareDialogLauncher;
import app.core2.FeedbackModuleImpl;
import app.core2.SpecialOfferModule;
import app.core2.SpecialOfferModuleApi;
import app.core2.StatsCacheManager;
import app.core2.StatsValueSource;
import app.core2.StoreHeaderManager;
import app.core2.StreakLostNotifier;
import app.core2.StreakReminderController;
import app.core2.SupportFileManager;
import app.core2.SyncSettingsView;
import app.core2.TagFilterPresenter;
import app.core2.TagGroupGoalPresenter;
import app.core2.TimeSettings;
import app.core2.TogglePreferences;
import app.core2.UiNavigator;
import app.core2.WaterGoalManager;
import app.core2.WeekStartSettings;
import app.core2.WeeklyReportScheduler;
import app.core2.WeeklyReportScheduler2;
import app.core2.WeightGoalManager;
import app.core2.WeightService;
import core.app.modules.EntriesRepository;
import core.app.modules.WaterRepository;
import core.app.modules.WeightRepository;
import app.core2.WeightStateListener;
import app.core2.WeightStorage;
import app.core2.ZipExporter;

import app.di2.AppPreferences;
import app.di2.ExceptionLogger;
import app.di2.Modules;
import app.di2.StartupTask;
import app.di2.UnitsModule;

import app.backup.drive.DriveBackupApi;
import app.backup.drive.DriveBackupManager;
import app.backup.drive.DriveSignInManager;
import app.backup.drive.DriveSignInProvider;

import notifications.NotificationChannelType;

import app.photo2.DraftStore;
import app.photo2.DraftStoreImpl;
import app.photo2.GallerySettings;
import app.photo2.GallerySettingsImpl;
import app.photo2.PhotoCompressor;
import app.photo2.PhotoCompressorImpl;
import app.photo2.PhotoFileCopier;
import photos.PhotoFileCopierImpl;
import app.photo2.PhotoFormStore;
import app.photo2.PhotoFormStoreImpl;
import app.photo2.PhotoTempDirs;
import app.photo2.PhotoTempDirsImpl;

import app.dashboard.CreditsController;
import app.dashboard.CreditsPresenter;
import app.dashboard.DietPresenter;
import app.dashboard.JournalBannerPresenter;
import app.dashboard.JournalBannerView;
import app.dashboard.MacrosSource;
import app.dashboard.MoreBannerPresenter;
import app.dashboard.MoreBannerView;
import app.dashboard.PremiumTrialPresenter;
import app.dashboard.TrialPresenterView;

/**
 * Process-wide state lives in statics: the initialized flag here and Modules.instance in the
 * registry. Setup therefore happens once per process, not once per object, and a second initialize
 * in the same process is refused by the Modules guard.
 */
public class DordarenApplication extends Application implements Configuration.Provider {
    /**
     * Read and written only under the DordarenApplication class lock in onCreate. It is set only
     * after initialize returns, so a throwing initialize leaves it false.
     */
    public static boolean initialized;

    /**
     * One-time process setup: the preference store, notification channels, the EmojiCompat singleton, the
     * Modules registry, a deferred StartupTask and the reprint module. A second call throws once
     * Modules.instance exists.
     */
    public static void initialize(Context context) {
        // Firebase, App Check and the preference store are in place before the channel loop and
        // before any class is bound in the Modules registry below.
        FirebaseApp.initializeApp(context);
        AppCheck.getInstance().install(context);
        AppPreferences.init(context);
        // Used only to build android.resource sound URIs for channels that carry their own sound.
        String packageName = context.getPackageName();
        // Channels are collected first and then registered in a single createNotificationChannels
        // call after the loop.
        ArrayList arrayList = new ArrayList();
        // Builds one channel per enum constant from its channel ID, its importance and a localized
        // name read from nameResId. Every channel gets vibration and public lock-screen
        // visibility, whatever its sound setting.
        for (NotificationChannelType channelType : NotificationChannelType.values()) {
            String string = context.getResources().getString(channelType.nameResId);
            NotificationChannel notificationChannel = new NotificationChannel(channelType.channelId, string, channelType.importance);
            notificationChannel.enableVibration(true);
            int soundResId = channelType.soundResId;
            // 0 means a silent channel, -1 keeps the default sound
            if (soundResId == 0) {
                notificationChannel.setSound(null, null);
            } else if (-1 != soundResId) {
                notificationChannel.setSound(Uri.parse("android.resource://" + packageName + '/' + context.getResources().getResourceTypeName(soundResId) + '/' + context.getResources().getResourceEntryName(soundResId)), new AudioAttributes.Builder().setUsage(5).build());
            }
            // 1 is Notification.VISIBILITY_PUBLIC, so the full notification content is shown on
            // the lock screen.
            notificationChannel.setLockscreenVisibility(1);
            arrayList.add(notificationChannel);
        }
        // "notification" is Context.NOTIFICATION_SERVICE. The channels are registered on every
        // process start; for a channel ID that already exists, Android keeps the settings the user
        // has changed.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(arrayList);
        } else {
            // Without a manager no channels are registered; the problem is only logged and setup
            // carries on with EmojiCompat and the registry.
            ErrorLogger.log("Notification manager is null!");
        }
        // The emoji font comes from the system's font provider. Only the first init installs its
        // config; a config built by a later call is dropped. Without a provider EmojiCompat stays
        // off and EmojiText leaves text as it is.
        EmojiCompat.Config config = DefaultEmojiCompatConfig.create(context);
        if (config != null && !EmojiCompat.isConfigured()) {
            EmojiCompat.init(config);
        }
        // The guard runs before any binding is made, so a repeated initialize throws without
        // touching the registry that is already published.
        if (Modules.instance != null) {
            throw new RuntimeException("Modules singleton already exists!");
        }
        // The registry starts with two fresh maps. The instances map is seeded with Context.class
        // mapped to the context passed in; when called from onCreate, that context is the
        // Application itself.
        Modules modules = new Modules();
        modules.bindings = new HashMap();
        HashMap hashMap = new HashMap();
        modules.instances = hashMap;
        hashMap.put(Context.class, context);
        // Each bind call pairs a key class with a second class. Most keys are interfaces from the
        // app's packages paired with a class of another name; a few pairs, such as the three
        // repositories below, name one class on both sides.
        modules.bind(DataRequests.class, AppComponent.class);
        modules.bind(DataRepository.class, AppDatabaseAccess.class);
        modules.bind(TimeSettings.class, MealTimesPresenter.class);
        modules.bind(ItemListView.class, AlarmScheduler.class);
        modules.bind(LifecycleCallbacks.class, StartupDispatcher.class);
        modules.bind(ReminderSettingsView2.class, ReminderScheduler.class);
        modules.bind(StreakReminderController.class, StreakLostNotifier.class);
        modules.bind(DayEntryStore.class, DayEntryScheduler.class);
        modules.bind(DayEntryLoader2.class, DayEntryUpdater.class);
        modules.bind(ReminderSettingsView.class, WaterGoalManager.class);
        modules.bind(WeightService.class, WeightGoalManager.class);
        modules.bind(WaterRepository.class, WaterRepository.class);
        modules.bind(WeightRepository.class, WeightRepository.class);
        modules.bind(EntriesRepository.class, EntriesRepository.class);
        modules.bind(AsyncRequestPresenter.class, StatsCacheManager.class);
        modules.bind(TagGroupGoalPresenter.class, CustomCardController.class);
        modules.bind(CardHeader.class, StoreHeaderManager.class);
        modules.bind(SettingsState.class, OnboardingManager.class);
        // The billing bindings run from here through PurchaseFilter. Each billing key is paired
        // with one class from the same billing package.
        modules.bind(PremiumService.class, PremiumManager2.class);
        modules.bind(SyncSettingsView.class, PinLockController.class);
        modules.bind(BackupContract.class, ThemeModule.class);
        modules.bind(BillingConnector.class, BillingManager.class);
        modules.bind(SkuDetailsQuerier.class, SkuDetailsRepository.class);
        modules.bind(PurchaseQuerier.class, PurchaseManager.class);
        modules.bind(PurchasePresenter.class, FreeTrialManager.class);
        modules.bind(SubscriptionMapper.class, SubscriptionStateCalculator.class);
        modules.bind(PurchaseAcknowledger.class, PurchaseAcknowledgerImpl.class);
        modules.bind(PremiumRestorer.class, PremiumRestorerImpl.class);
        modules.bind(Restorable.class, AutoRestoreTask.class);
        modules.bind(PriceLoader.class, PremiumStatusProvider.class);
        modules.bind(BillingManager2.class, BillingUpdateHandler.class);
        modules.bind(BillingFeature.class, PremiumStartupTask.class);
        modules.bind(PurchaseFilter.class, PurchaseSignatureVerifier.class);
        modules.bind(FirstDayOfWeekSettings.class, WeekStartSettings.class);
        modules.bind(ScreenView.class, AnalyticsManager.class);
        modules.bind(WeightStorage.class, ExportManager.class);
        modules.bind(SpecialOfferModuleApi.class, SpecialOfferModule.class);
        modules.bind(PremiumResultListener.class, PremiumChecker.class);
        // The Drive backup bindings, followed by the backup2 bindings for storage, presenter,
        // auto-backup and auth.
        modules.bind(DriveBackupApi.class, DriveBackupManager.class);
        modules.bind(DriveSignInProvider.class, DriveSignInManager.class);
        modules.bind(BackupStorageView.class, BackupManager.class);
        modules.bind(BackupView.class, BackupPresenter.class);
        modules.bind(BackupSettingsView.class, AutoBackupModule.class);
        modules.bind(AuthListener.class, BackupRepository.class);
        modules.bind(IconSearchRepository.class, IconSearchRepositoryImpl.class);
        modules.bind(UiNavigator.class, TagFilterPresenter.class);
        modules.bind(GoalSettingsView.class, InsightsPresenter.class);
        modules.bind(ReminderSettings.class, ReminderSettingsImpl.class);
        modules.bind(CardListView.class, AchievementList.class);
        modules.bind(DrinkPickerContract.class, GoalSetupHelper.class);
        modules.bind(ActivityLauncher.class, GoalShareRenderer.class);
        modules.bind(EntryAssetsModule.class, AssetManager.class);
        modules.bind(EntryAssetsModule.class, AssetManager.class);
        // The photo bindings pair each app.photo2 key with its Impl class, except PhotoFileCopier,
        // whose class comes from the photos package.
        modules.bind(PhotoCompressor.class, PhotoCompressorImpl.class);
        modules.bind(PhotoFileCopier.class, PhotoFileCopierImpl.class);
        modules.bind(PhotoTempDirs.class, PhotoTempDirsImpl.class);
        modules.bind(AssetsSyncContract.class, AssetsSyncModule.class);
        modules.bind(PhotoFormStore.class, PhotoFormStoreImpl.class);
        modules.bind(GallerySettings.class, GallerySettingsImpl.class);
        modules.bind(DraftStore.class, DraftStoreImpl.class);
        modules.bind(TogglePreferences.class, ReminderPreferences.class);
        modules.bind(UnitsModule.class, MeasurementUnitSettings.class);
        modules.bind(StatsValueSource.class, BannerVariantPicker.class);
        modules.bind(CardActions.class, FirstSessionAnalytics.class);
        modules.bind(EventListener.class, FeedbackModuleImpl.class);
        modules.bind(ZipExporter.class, SupportFileManager.class);
        modules.bind(WeeklyReportScheduler.class, WeeklyReportScheduler2.class);
        modules.bind(ReportRequests.class, MonthlyReportManager.class);
        modules.bind(ShareDialogLauncher.class, CalendarDataLoader.class);
        modules.bind(GoalsService.class, GoalManager.class);
        modules.bind(Navigator.class, GoalSuggestionsProvider.class);
        modules.bind(GoalView.class, GoalSuggestionManager.class);
        modules.bind(DayEntryListener.class, DayEntryPresenter.class);
        modules.bind(ProgressPresenter.class, PredefinedGroupLoader.class);
        modules.bind(GoalTagStore.class, PreferenceSetController.class);
        modules.bind(DataStore.class, FormGroupRepository.class);
        modules.bind(NotificationOverviewOpener.class, NotificationOverviewBuilder.class);
        modules.bind(GoalsLoader.class, ReminderIssuesLoader.class);
        // Written fully qualified because the simple name BackupManager is already taken by the
        // app.backup2 import, which is used by the BackupStorageView binding above.
        modules.bind(DataExportService.class, app.core2.BackupManager.class);
        modules.bind(PreferencesView.class, JournalPagePresenter.class);
        // Fully qualified for the same reason: the imported DayEntryPresenter is the app.core2
        // class bound to DayEntryListener a few lines up.
        modules.bind(EntryDialogView.class, app.callbacks.DayEntryPresenter.class);
        modules.bind(WeightStateListener.class, MealsSessionTracker.class);
        // The fasting bindings pair each fasting key with a presenter, a notification manager or a
        // timer manager, and run through ListenerHost.
        modules.bind(FastingPresenter.class, FastingPresenter2.class);
        modules.bind(FastingView.class, FastingScreenPresenter2.class);
        modules.bind(ReminderView.class, FastingScreenPresenter.class);
        modules.bind(OnboardingFastingView.class, OnboardingFastingPresenter.class);
        modules.bind(FastingDayView.class, FastingDayDetailPresenter.class);
        modules.bind(FastingStatusView.class, FastingNotificationManager.class);
        modules.bind(ListenerHost.class, FastTimerManager.class);
        modules.bind(TagActions.class, TagGroupMapper.class);
        modules.bind(GoalsRepository.class, GoalsRepositoryImpl.class);
        modules.bind(WeightGoalOpener.class, DrinkPresenter.class);
        modules.bind(DrinkService.class, DrinksModule.class);
        modules.bind(FastingDayView2.class, BottomSheetPresenter.class);
        modules.bind(EditDrinksView.class, EditDrinksPresenter.class);
        modules.bind(DrinksLogView.class, DrinksLogPresenter.class);
        modules.bind(ConfirmableView.class, WaterDrinkModule.class);
        modules.bind(FooterBinding3.class, DrinkCache.class);
        modules.bind(FastingScreen.class, PlusOffersPresenter.class);
        modules.bind(ItemPresenterCallbacks.class, SpecialOfferPresenterBase.class);
        modules.bind(PremiumState.class, PremiumManager.class);
        modules.bind(PurchaseExpiredCallbacks.class, PurchaseExpiredPresenter.class);
        modules.bind(FastingInfoProvider.class, FreeVersionConfig.class);
        modules.bind(FastingInfoSource.class, FreeVersionPresenter.class);
        modules.bind(FormAiStates.class, DefaultScreenPresenter.class);
        modules.bind(ListenerRegistrar.class, ReminderTimerHolder.class);
        modules.bind(ExportView.class, PurchaseOptionsPresenter.class);
        modules.bind(MainMenuProvider.class, SpecialOfferPresenter.class);
        modules.bind(StartFreeTrialView.class, StartFreeTrialPresenter.class);
        modules.bind(CreditsController.class, CreditsPresenter.class);
        modules.bind(CaloriesGoalView.class, CaloriesGoalPresenter.class);
        modules.bind(EntrySaver.class, NumberScaleLoader2.class);
        // The key is fully qualified because the simple name AppComponent already refers to
        // app.core2.AppComponent, which is the class bound to DataRequests at the top of this
        // list.
        modules.bind(app.callbacks.AppComponent.class, FormAiPresenter.class);
        modules.bind(MealHistoryView.class, MealHistoryHelper.class);
        // The AI bindings: the analyzer and the request sender each get their own class, and the
        // dashboard's MacrosSource sits between them.
        modules.bind(AiAnalyzer.class, DefaultAiAnalyzer.class);
        modules.bind(MacrosSource.class, DietPresenter.class);
        modules.bind(AiRequestSender.class, AiService.class);
        modules.bind(TrialPresenterView.class, PremiumTrialPresenter.class);
        modules.bind(JournalBannerView.class, JournalBannerPresenter.class);
        modules.bind(MoreBannerView.class, MoreBannerPresenter.class);
        // From here to the end of the list, every bind names the same class on both sides,
        // including classes from the managers, prefs, stats and qb packages.
        modules.bind(SubscriptionViewModel.class, SubscriptionViewModel.class);
        modules.bind(PlusManager.class, PlusManager.class);
        modules.bind(managers.MealTimeManager.class, managers.MealTimeManager.class);
        modules.bind(managers.DayEntryManager.class, managers.DayEntryManager.class);
        modules.bind(managers.WeightManager.class, managers.WeightManager.class);
        modules.bind(managers.ToastQueue.class, managers.ToastQueue.class);
        modules.bind(services.PhotoManager.class, services.PhotoManager.class);
        modules.bind(prefs.Preferences.class, prefs.Preferences.class);
        modules.bind(managers.ReminderStateManager.class, managers.ReminderStateManager.class);
        modules.bind(managers.ReminderManager.class, managers.ReminderManager.class);
        modules.bind(premium.PremiumManager.class, premium.PremiumManager.class);
        modules.bind(presenters.SpecialOfferPresenter.class, presenters.SpecialOfferPresenter.class);
        modules.bind(app.core2.GoalDataScreen.class, app.core2.GoalDataScreen.class);
        modules.bind(modules.DataPresenter.class, modules.DataPresenter.class);
        modules.bind(modules.DataLoader.class, modules.DataLoader.class);
        modules.bind(modules.ScreenTracker.class, modules.ScreenTracker.class);
        modules.bind(stats.StatsViewModel.class, stats.StatsViewModel.class);
        modules.bind(qb.CalculationManager.class, qb.CalculationManager.class);
        modules.bind(qb.WaterGoalManager.class, qb.WaterGoalManager.class);
        // The registry is published only after every binding is in place, and before this method
        // first calls Modules.get.
        Modules.instance = modules;
        // Runs on the calling thread. From onCreate that is the main thread, still inside the
        // class lock.
        Modules.get(LifecycleCallbacks.class).onHide();
        // The StartupTask runs on the main looper 2000 ms after this post, so it runs after
        // onCreate has returned. It is posted once per process because initialize completes at
        // most once.
        new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(), 2000L);
        // Passed only to the reprint module created below.
        ExceptionLogger exceptionLogger = new ExceptionLogger();
        ReprintInternal reprint = ReprintInternal.INSTANCE;
        // The singleton keeps the application context rather than the context passed in, so it
        // holds nothing shorter-lived than the process.
        reprint.context = context.getApplicationContext();
        // Inside this branch reprint.module is null, so current is null as well. Only isHardwarePresent
        // decides whether the module is installed, and an installed module is never replaced here.
        if (reprint.module == null) {
            // The module gets the raw context and the logger created above; only the context
            // stored on reprint is the application context.
            ReprintModule marshmallowReprintModule = new MarshmallowReprintModule(context, exceptionLogger);
            ReprintModule current = reprint.module;
            if ((current == null || marshmallowReprintModule.tag() != current.tag()) && marshmallowReprintModule.isHardwarePresent()) {
                reprint.module = marshmallowReprintModule;
            }
        }
    }

    /**
     * WorkManager reads its setup through Configuration.Provider. Each call builds a new
     * Configuration; nothing is cached.
     */
    @Override // androidx.work.Configuration.Provider
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // 5 is Log.WARN: WorkManager logs warnings and errors only.
        builder.setMinimumLoggingLevel(5);
        // WorkManager schedules and runs work only in the process of this name: the app's own.
        builder.setDefaultProcessName(getPackageName());
        return builder.build();
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        AppPreferences.init(context);
        super.attachBaseContext(context);
    }

    @Override // android.app.Application
    public final void onCreate() {
        // Installed before super.onCreate and initialize. An exception escaping initialize on the
        // main thread, like any later uncaught exception on any thread, reaches this handler,
        // which replaces any default handler set before.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
        super.onCreate();
        // If initialize throws after publishing Modules.instance, the flag stays false and any
        // later attempt fails at the Modules guard instead of binding twice.
        synchronized (DordarenApplication.class) {
            if (!initialized) {
                initialize(this);
                initialized = true;
            }
        }
    }
}
