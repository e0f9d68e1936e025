package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and state in SharedPreferences. Every value has a PrefKey that names it, its
 * type, the value read while none is stored, and the preferences file that holds it; the keys of
 * the main file are the constants below. init must run before the first read (the Application
 * calls it first thing).
 */
public final class AppPreferences {
    /**
     * The file of the keys that name no file of their own.
     */
    public static final String DEFAULT_STORAGE = "app_preferences";

    /**
     * Set by init; the application context once the app is set up.
     */
    private static Context context;

    /** Set until the achievements have been refreshed once at startup. */
    public static final PrefKey<Boolean> achievementRefreshOnStartup = new PrefKey<>("achievementRefreshOnStartup", Boolean.class, true);
    /** Free AI analyses used; the free quota is 36. */
    public static final PrefKey<Integer> aiFreeCreditsUsed = new PrefKey<>("aiFreeCreditsUsed", Integer.class, 0);
    /** AI analyses made on aiMaxDailyUsageDate. */
    public static final PrefKey<Integer> aiMaxDailyUsageCount = new PrefKey<>("aiMaxDailyUsageCount", Integer.class, 0);
    /** The ISO date that aiMaxDailyUsageCount counts for. */
    public static final PrefKey<String> aiMaxDailyUsageDate = new PrefKey<>("aiMaxDailyUsageDate", String.class, null);
    /** Address (URL) of the meal analysis server; no analysis can be sent while it is unset. */
    public static final PrefKey<String> aiServerUrl = new PrefKey<>("aiServerUrl", String.class, null);
    /** When a main-screen banner was last dismissed or clicked; -1 when not since the last show. */
    public static final PrefKey<Long> anyBannerOnMainScreenDismissedTimestamp = new PrefKey<>("anyBannerOnMainScreenDismissedTimestamp", Long.class, -1L);
    /** When a main-screen banner was last shown; -1 when never. */
    public static final PrefKey<Long> anyBannerOnMainScreenShowTimestamp = new PrefKey<>("anyBannerOnMainScreenShowTimestamp", Long.class, -1L);
    /** When the app first ran (recorded by init); -1 when not recorded. */
    public static final PrefKey<Long> appInstallTime = new PrefKey<>("appInstallTime", Long.class, -1L);
    /** Whether entries are grouped by meal time. */
    public static final PrefKey<Boolean> areMealTimesEnabled = new PrefKey<>("areMealTimesEnabled", Boolean.class, true);
    public static final PrefKey<Boolean> areSoundsEnabled = new PrefKey<>("areSoundsEnabled", Boolean.class, true);
    public static final PrefKey<Boolean> areWaterRemindersEnabled = new PrefKey<>("areWaterRemindersEnabled", Boolean.class, false);
    public static final PrefKey<Boolean> areWeightRemindersEnabled = new PrefKey<>("areWeightRemindersEnabled", Boolean.class, false);
    /** Automatic backups in a row that failed for want of a connection. */
    public static final PrefKey<Integer> autoBackupFailedConnectivityError = new PrefKey<>("autoBackupFailedConnectivityError", Integer.class, 0);
    /** Automatic backups in a row that failed for any other reason. */
    public static final PrefKey<Integer> autoBackupFailedFatalError = new PrefKey<>("autoBackupFailedFatalError", Integer.class, 0);
    public static final PrefKey<Boolean> autoBackupIsOn = new PrefKey<>("autoBackupIsOn", Boolean.class, false);
    /** When an automatic backup was last tried; -1 when never. */
    public static final PrefKey<Long> autoBackupLastTryTime = new PrefKey<>("autoBackupLastTryTime", Long.class, -1L);
    /** When the automatic-backup suggestion was last shown; -1 when never. */
    public static final PrefKey<Long> autoBackupSuggestionLastShownTime = new PrefKey<>("autoBackupSuggestionLastShownTime", Long.class, -1L);
    public static final PrefKey<Boolean> autoBackupSuggestionNeverShowAgain = new PrefKey<>("autoBackupSuggestionNeverShowAgain", Boolean.class, false);
    /**
     * Folder on this machine that holds the Drive backups and photos (Drive itself can't be
     * reached); none means drive/ in the app's files.
     */
    public static final PrefKey<String> driveStorageFolder = new PrefKey<>("driveStorageFolder", String.class, null);
    public static final PrefKey<Boolean> backupReminderDontShowAgain = new PrefKey<>("backupReminderDontShowAgain", Boolean.class, false);
    /** The backup-reminder choice saved while automatic backup is on; none until then. */
    public static final PrefKey<Boolean> backupReminderDontShowAgainValueBeforeAutomaticBackup = new PrefKey<>("backupReminderDontShowAgainValueBeforeAutomaticBackup", Boolean.class, null);
    /** When the backup reminder was last shown; -1 when never. */
    public static final PrefKey<Long> backupReminderLastShownTime = new PrefKey<>("backupReminderLastShownTime", Long.class, -1L);
    /** Backups uploaded since old backups were last cleaned up. */
    public static final PrefKey<Integer> backupsSinceCleanup = new PrefKey<>("backupsSinceCleanup", Integer.class, 0);
    /** When the app's promo banner was first shown; -1 when never. */
    public static final PrefKey<Long> betterWeightBannerOnMainScreenShowTimestamp = new PrefKey<>("betterWeightBannerOnMainScreenShowTimestamp", Long.class, -1L);
    /** The filter list position to restore; -1 for the top. */
    public static final PrefKey<Integer> calendarFilterScreenLastScrolledPosition = new PrefKey<>("calendarFilterScreenLastScrolledPosition", Integer.class, -1);
    /** The calories goal of older versions, migrated into a goal; -1 when none. */
    public static final PrefKey<Integer> caloriesGoal = new PrefKey<>("caloriesGoal", Integer.class, -1);
    /** Index of the colour the next store header takes. */
    public static final PrefKey<Integer> colorIndexToUse = new PrefKey<>("colorIndexToUse", Integer.class, 0);
    /** AppThemeMode id; follows the system by default. */
    public static final PrefKey<Integer> colorMode = new PrefKey<>("colorMode", Integer.class, 2);
    /** Milliseconds of the day at which scheduled dark mode starts (22:00). */
    public static final PrefKey<Integer> colorModeScheduledDarkModeStart = new PrefKey<>("colorModeScheduledDarkModeStart", Integer.class, 79200000);
    /** Milliseconds of the day at which scheduled light mode starts (07:00). */
    public static final PrefKey<Integer> colorModeScheduledLightModeStart = new PrefKey<>("colorModeScheduledLightModeStart", Integer.class, 25200000);
    /** Text kept by the debug screen for its clipboard action. */
    public static final PrefKey<String> DEBUG_CLIPBOARD_VALUE = new PrefKey<>("DEBUG_CLIPBOARD_VALUE", String.class, null);
    /** When the app's promo banner was first shown; -1 when never. */
    public static final PrefKey<Long> daylioBannerJournalShowTimestamp = new PrefKey<>("daylioBannerJournalShowTimestamp", Long.class, -1L);
    public static final PrefKey<String> debugAppCheckToken = new PrefKey<>("debugAppCheckToken", String.class, null);
    /** Start planned for the debug special offer; -1 when none. */
    public static final PrefKey<Long> debugSpecialOfferTimePlannedStartTime = new PrefKey<>("debugSpecialOfferTimePlannedStartTime", Long.class, -1L);
    /** Unique ids of the journal kinds switched off, joined by ";". */
    public static final PrefKey<String> disabledJournalUniqueIds = new PrefKey<>("disabledJournalUniqueIds", String.class, "");
    public static final PrefKey<Integer> drinkEntriesSavedWithoutSubsequentAutoBackup = new PrefKey<>("drinkEntriesSavedWithoutSubsequentAutoBackup", Integer.class, 0);
    /** Stored eating timer type; -1 when none was chosen. */
    public static final PrefKey<Integer> eatingTimerType = new PrefKey<>("eatingTimerType", Integer.class, -1);
    /** The holiday-offer banner variant drawn for this installation; -1 until drawn. */
    public static final PrefKey<Integer> experimentHolidayOffersBannerVariant = new PrefKey<>("experimentHolidayOffersBannerVariant", Integer.class, -1);
    /** The fasting schedule as JSON; none until fasting is set up. */
    public static final PrefKey<String> fastingSettings = new PrefKey<>("fastingSettings", String.class, null);
    /** When fasting was set up; -1 when never. */
    public static final PrefKey<Long> fastingSetupTimestamp = new PrefKey<>("fastingSetupTimestamp", Long.class, -1L);
    /** Stored fasting timer type; -1 when none was chosen. */
    public static final PrefKey<Integer> fastingTimerType = new PrefKey<>("fastingTimerType", Integer.class, -1);
    /** Ids of the collapsed store groups, joined by ";". */
    public static final PrefKey<String> formScreenStoreSectionCollapsedGroups = new PrefKey<>("formScreenStoreSectionCollapsedGroups", String.class, "");
    public static final PrefKey<Boolean> hasCancelledSubscriptionBannerAlreadyBeenDismissed = new PrefKey<>("hasCancelledSubscriptionBannerAlreadyBeenDismissed", Boolean.class, false);
    /** Set once favourite meals exist, so the history screen need not load them to know. */
    public static final PrefKey<Boolean> hasItems = new PrefKey<>("hasItems", Boolean.class, false);
    /** Icon search terms already reported, joined by ";". */
    public static final PrefKey<String> iconSearchReportedTerms = new PrefKey<>("iconSearchReportedTerms", String.class, "");
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> initialSpecialOfferAfterOnboardingDateStarted = new PrefKey<>("initialSpecialOfferAfterOnboardingDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> initialSpecialOfferAfterOnboardingScreenSeen = new PrefKey<>("initialSpecialOfferAfterOnboardingScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> initialSpecialOfferFourWeeksDateStarted = new PrefKey<>("initialSpecialOfferFourWeeksDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> initialSpecialOfferFourWeeksScreenSeen = new PrefKey<>("initialSpecialOfferFourWeeksScreenSeen", Boolean.class, false);
    public static final PrefKey<Integer> initialSpecialOfferHeaderImageIndex = new PrefKey<>("initialSpecialOfferHeaderImageIndex", Integer.class, 0);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> initialSpecialOfferOneWeekDateStarted = new PrefKey<>("initialSpecialOfferOneWeekDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> initialSpecialOfferOneWeekScreenSeen = new PrefKey<>("initialSpecialOfferOneWeekScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> initialSpecialOfferTwoWeeksDateStarted = new PrefKey<>("initialSpecialOfferTwoWeeksDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> initialSpecialOfferTwoWeeksScreenSeen = new PrefKey<>("initialSpecialOfferTwoWeeksScreenSeen", Boolean.class, false);
    /** Whether the AI meal analysis is offered. */
    public static final PrefKey<Boolean> isAiFeaturePossible = new PrefKey<>("isAiFeaturePossible", Boolean.class, true);
    /** Photos are synced over unmetered networks only unless this is set. */
    public static final PrefKey<Boolean> isAssetsTransferOnCellularDataEnabled = new PrefKey<>("isAssetsTransferOnCellularDataEnabled", Boolean.class, false);
    public static final PrefKey<Boolean> isCaloriesGoalMigrationNeeded = new PrefKey<>("isCaloriesGoalMigrationNeeded", Boolean.class, true);
    /** The user's consent to usage and diagnostics data. */
    public static final PrefKey<Boolean> isConsentWithSendingAnonymousData = new PrefKey<>("isConsentWithSendingAnonymousData", Boolean.class, true);
    /** Debug switch that skips the wait after install before banners show. */
    public static final PrefKey<Boolean> isDebugBannerEnoughTimeSinceInstall = new PrefKey<>("isDebugBannerEnoughTimeSinceInstall", Boolean.class, false);
    public static final PrefKey<Boolean> isDrinkSheetTipVisible = new PrefKey<>("isDrinkSheetTipVisible", Boolean.class, true);
    public static final PrefKey<Boolean> isFormGroupsMigrationNeeded = new PrefKey<>("isFormGroupsMigrationNeeded", Boolean.class, true);
    public static final PrefKey<Boolean> isGoalAccomplishedScreenNeeded = new PrefKey<>("isGoalAccomplishedScreenNeeded", Boolean.class, false);
    public static final PrefKey<Boolean> isHapticFeedbackEnabled = new PrefKey<>("isHapticFeedbackEnabled", Boolean.class, true);
    public static final PrefKey<Boolean> isMeasureUnitsMigrationNeeded = new PrefKey<>("isMeasureUnitsMigrationNeeded", Boolean.class, true);
    public static final PrefKey<Boolean> isOnboardingFinished = new PrefKey<>("isOnboardingFinished", Boolean.class, false);
    public static final PrefKey<Boolean> isPhotoFormEntityMigrationNeeded = new PrefKey<>("isPhotoFormEntityMigrationNeeded", Boolean.class, true);
    public static final PrefKey<Boolean> isPhotoSaveToGalleryEnabled = new PrefKey<>("isPhotoSaveToGalleryEnabled", Boolean.class, false);
    /** Premium state, written only by the billing code. */
    public static final PrefKey<Boolean> isPremiumExpired = new PrefKey<>("isPremiumExpired", Boolean.class, false);
    /** Premium state, written only by the billing code: not premium until a purchase is confirmed. */
    public static final PrefKey<Boolean> isPremiumUser = new PrefKey<>("isPremiumUser", Boolean.class, false);
    public static final PrefKey<Boolean> isRatingDialogPossible = new PrefKey<>("isRatingDialogPossible", Boolean.class, false);
    public static final PrefKey<Boolean> isSpecialOfferSelfOpenScreenConditionMet = new PrefKey<>("isSpecialOfferSelfOpenScreenConditionMet", Boolean.class, false);
    public static final PrefKey<Boolean> isTargetWeightEnabled = new PrefKey<>("isTargetWeightEnabled", Boolean.class, false);
    public static final PrefKey<Boolean> isWaterGoalMigrationNeeded = new PrefKey<>("isWaterGoalMigrationNeeded", Boolean.class, true);
    public static final PrefKey<Boolean> isWaterTrackingEnabled = new PrefKey<>("isWaterTrackingEnabled", Boolean.class, false);
    public static final PrefKey<Boolean> isWeightGoalMigrationNeeded = new PrefKey<>("isWeightGoalMigrationNeeded", Boolean.class, true);
    public static final PrefKey<Boolean> isWeightGoalSetupDialogNeeded = new PrefKey<>("isWeightGoalSetupDialogNeeded", Boolean.class, true);
    /** When an entry was last created; -1 when never. */
    public static final PrefKey<Long> lastEntryCreationTime = new PrefKey<>("lastEntryCreationTime", Long.class, -1L);
    public static final PrefKey<Long> lastDataChangeTime = new PrefKey<>("lastDataChangeTime", Long.class, -1L);
    public static final PrefKey<Long> mealsSessionStart = new PrefKey<>("mealsSessionStart", Long.class, 0L);
    public static final PrefKey<Integer> mealsSessionEntryCount = new PrefKey<>("mealsSessionEntryCount", Integer.class, 0);
    /** The sku of the subscription that last expired; none when none did. */
    public static final PrefKey<String> lastKnownSubscriptionExpiredFromSku = new PrefKey<>("lastKnownSubscriptionExpiredFromSku", String.class, null);
    /** 0 when not visited since the subscription state last changed. */
    public static final PrefKey<Long> lastTimeCancelledSubscriptionScreenHasBeenVisited = new PrefKey<>("lastTimeCancelledSubscriptionScreenHasBeenVisited", Long.class, 0L);
    /** 0 when not visited since the subscription state last changed. */
    public static final PrefKey<Long> lastTimeExpiringSoonSubscriptionScreenHasBeenVisited = new PrefKey<>("lastTimeExpiringSoonSubscriptionScreenHasBeenVisited", Long.class, 0L);
    public static final PrefKey<Long> lastTimeGoalSuccessWeeksHasBeenRefreshed = new PrefKey<>("lastTimeGoalSuccessWeeksHasBeenRefreshed", Long.class, -1L);
    /** When the More-screen banner was last closed; -1 when never. */
    public static final PrefKey<Long> lastTimeMoreBannerScreenCrossHasBeenClicked = new PrefKey<>("lastTimeMoreBannerScreenCrossHasBeenClicked", Long.class, -1L);
    /** When purchases were last restored automatically; 0 when never. */
    public static final PrefKey<Long> lastTimePremiumAutoRestoreWasPerformed = new PrefKey<>("lastTimePremiumAutoRestoreWasPerformed", Long.class, 0L);
    /** Creation time of the last uploaded backup; -1 when none. */
    public static final PrefKey<Long> lastUploadedBackupTime = new PrefKey<>("lastUploadedBackupTime", Long.class, -1L);
    /** Photos missing after a restore, for the dialog that reports them; -1 when there is nothing to report. */
    public static final PrefKey<Integer> missingPhotosDialogNumber = new PrefKey<>("missingPhotosDialogNumber", Integer.class, -1);
    public static final PrefKey<Boolean> monthlyReportNotificationsEnabled = new PrefKey<>("monthlyReportNotificationsEnabled", Boolean.class, true);
    /** When the app's promo banner was first shown; -1 when never. */
    public static final PrefKey<Long> myDiaryBannerOnMainScreenShowTimestamp = new PrefKey<>("myDiaryBannerOnMainScreenShowTimestamp", Long.class, -1L);
    /** Entries created so far, for the milestone events; -1 stops the count. */
    public static final PrefKey<Integer> numberOfCreatedEntries = new PrefKey<>("numberOfCreatedEntries", Integer.class, 0);
    public static final PrefKey<Integer> oldUserPropertiesResetVersion = new PrefKey<>("oldUserPropertiesResetVersion", Integer.class, 0);
    /** Ids of the motivations chosen in onboarding. */
    public static final PrefKey<String> onboardingMotivations = new PrefKey<>("onboardingMotivations", String.class, "");
    public static final PrefKey<Integer> permissionDenialCountCamera = new PrefKey<>("permissionDenialCountCamera", Integer.class, 0);
    public static final PrefKey<Integer> permissionDenialCountNotification = new PrefKey<>("permissionDenialCountNotification", Integer.class, 0);
    public static final PrefKey<Integer> permissionDenialCountReadStorage = new PrefKey<>("permissionDenialCountReadStorage", Integer.class, 0);
    public static final PrefKey<Integer> permissionDenialCountWriteStorage = new PrefKey<>("permissionDenialCountWriteStorage", Integer.class, 0);
    /** ThemeColors id of the photo form element. */
    public static final PrefKey<Integer> photoFormEntityColor = new PrefKey<>("photoFormEntityColor", Integer.class, 20);
    /** FormGroup id of the photo form element (meals). */
    public static final PrefKey<Integer> photoFormEntityFormGroup = new PrefKey<>("photoFormEntityFormGroup", Integer.class, 1);
    /** State of the photo form element: 2 active, 1 inactive. */
    public static final PrefKey<Integer> photoFormEntityIsActive = new PrefKey<>("photoFormEntityIsActive", Integer.class, 1);
    public static final PrefKey<String> photoFormEntityName = new PrefKey<>("photoFormEntityName", String.class, null);
    public static final PrefKey<Integer> photoFormEntityOrder = new PrefKey<>("photoFormEntityOrder", Integer.class, 0);
    /** The PIN lock code; none when no PIN is set. */
    public static final PrefKey<String> pin = new PrefKey<>("pin", String.class, null);
    /**
     * Base address of the server that looks up Play purchases by sku and token. It points at this
     * machine; with no server there, every lookup fails as a connection error and nothing is
     * restored.
     */
    public static final PrefKey<String> purchaseServerUrl = new PrefKey<>("purchaseServerUrl", String.class, "http://127.0.0.1:8080/");
    /** PinLockState id (off). */
    public static final PrefKey<Integer> pinLockState = new PrefKey<>("pinLockState", Integer.class, 1);
    /** Unit id (kilocalories). */
    public static final PrefKey<Integer> preferredEnergyMeasureUnit = new PrefKey<>("preferredEnergyMeasureUnit", Integer.class, 1);
    /** UnitSystem id of older versions (metric), migrated into the single units. */
    public static final PrefKey<Integer> preferredMeasureUnitSystem = new PrefKey<>("preferredMeasureUnitSystem", Integer.class, 3);
    /** Unit id (millilitres or litres). */
    public static final PrefKey<Integer> preferredVolumeMeasureUnit = new PrefKey<>("preferredVolumeMeasureUnit", Integer.class, 9);
    /** Unit id (kilograms). */
    public static final PrefKey<Integer> preferredWeightMeasureUnit = new PrefKey<>("preferredWeightMeasureUnit", Integer.class, 4);
    /** Language chosen in the app; none to follow the system. */
    public static final PrefKey<String> preselectedLang = new PrefKey<>("preselectedLang", String.class, null);
    public static final PrefKey<String> preselectedLangCountry = new PrefKey<>("preselectedLangCountry", String.class, null);
    /** ThemeColors id of the app's primary colour (CUSTOM_20, the colour without premium). */
    public static final PrefKey<Integer> primaryColor = new PrefKey<>("primaryColor", Integer.class, 20);
    public static final PrefKey<String> relatedTagsPreferredTagGroupsJson = new PrefKey<>("relatedTagsPreferredTagGroupsJson", String.class, null);
    /** Milliseconds of the day of the once-a-day reminder (20:00). */
    public static final PrefKey<Integer> reminderOnceADay = new PrefKey<>("reminderOnceADay", Integer.class, 72000000);
    /** Which reminders run (one per meal time by default). */
    public static final PrefKey<Integer> remindersState = new PrefKey<>("remindersState", Integer.class, 1);
    /** Whether the purchase options show the special offer. */
    public static final PrefKey<Boolean> SHOW_SPECIAL_OFFER = new PrefKey<>("SHOW_SPECIAL_OFFER", Boolean.class, true);
    public static final PrefKey<Boolean> shouldUserBeSignedInToGoogleDrive = new PrefKey<>("shouldUserBeSignedInToGoogleDrive", Boolean.class, false);
    /** Whether the meal times migration screen is shown; switched on the debug meal times screen. */
    public static final PrefKey<Boolean> showMealTimesMigrationScreen = new PrefKey<>("showMealTimesMigrationScreen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferAutumnDateStarted = new PrefKey<>("specialOfferAutumnDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferAutumnScreenSeen = new PrefKey<>("specialOfferAutumnScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferBackToSchoolDateStarted = new PrefKey<>("specialOfferBackToSchoolDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferBackToSchoolScreenSeen = new PrefKey<>("specialOfferBackToSchoolScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferBlackFridayDateStarted = new PrefKey<>("specialOfferBlackFridayDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferBlackFridayScreenSeen = new PrefKey<>("specialOfferBlackFridayScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferFathersDayDateStarted = new PrefKey<>("specialOfferFathersDayDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferFathersDayScreenSeen = new PrefKey<>("specialOfferFathersDayScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferHalloweenDateStarted = new PrefKey<>("specialOfferHalloweenDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferHalloweenScreenSeen = new PrefKey<>("specialOfferHalloweenScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferMidsummerDateStarted = new PrefKey<>("specialOfferMidsummerDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferMidsummerScreenSeen = new PrefKey<>("specialOfferMidsummerScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferMothersDayDateStarted = new PrefKey<>("specialOfferMothersDayDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferMothersDayScreenSeen = new PrefKey<>("specialOfferMothersDayScreenSeen", Boolean.class, false);
    public static final PrefKey<Boolean> specialOfferNewYearScreenSeen = new PrefKey<>("specialOfferNewYearScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferSaintPatrickDateStarted = new PrefKey<>("specialOfferSaintPatrickDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferSaintPatrickScreenSeen = new PrefKey<>("specialOfferSaintPatrickScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferSpringDateStarted = new PrefKey<>("specialOfferSpringDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferSpringScreenSeen = new PrefKey<>("specialOfferSpringScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferSummerDateStarted = new PrefKey<>("specialOfferSummerDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferSummerScreenSeen = new PrefKey<>("specialOfferSummerScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferValentinesDateStarted = new PrefKey<>("specialOfferValentinesDateStarted", Long.class, -1L);
    public static final PrefKey<Boolean> specialOfferValentinesScreenSeen = new PrefKey<>("specialOfferValentinesScreenSeen", Boolean.class, false);
    /** When the offer started; -1 when not started. */
    public static final PrefKey<Long> specialOfferWinterDateStarted = new PrefKey<>("specialOfferWinterDateStarted", Long.class, -1L);
    /** ISO day the week starts on; -1 to follow the locale. */
    public static final PrefKey<Integer> startOfTheWeekDay = new PrefKey<>("startOfTheWeekDay", Integer.class, -1);
    /** StatsPeriod id last selected; -1 when none. */
    public static final PrefKey<Integer> statsOverviewSelectedPeriod = new PrefKey<>("statsOverviewSelectedPeriod", Integer.class, -1);
    public static final PrefKey<String> storeConfigurationJson = new PrefKey<>("storeConfigurationJson", String.class, null);
    /** Premium state, written only by the billing code: 0, expired, until a subscription is confirmed. */
    public static final PrefKey<Long> subscriptionExpiryTime = new PrefKey<>("subscriptionExpiryTime", Long.class, 0L);
    /** Premium state, written only by the billing code. */
    public static final PrefKey<Long> subscriptionExpiryTimeDecidedAt = new PrefKey<>("subscriptionExpiryTimeDecidedAt", Long.class, 0L);
    /** Premium state, written only by the billing code once the store has answered; no trial until then. */
    public static final PrefKey<Boolean> subscriptionIsFreeTrialPossible = new PrefKey<>("subscriptionIsFreeTrialPossible", Boolean.class, false);
    /** Premium state: when the subscription was last checked with the store; 0 when never. */
    public static final PrefKey<Long> subscriptionLastRefreshTime = new PrefKey<>("subscriptionLastRefreshTime", Long.class, 0L);
    /** No special offer starts before this time. */
    public static final PrefKey<Long> timeSinceSpecialOffersAreAllowedToBeStarted = new PrefKey<>("timeSinceSpecialOffersAreAllowedToBeStarted", Long.class, 0L);
    /** Whether the entry form shows its tips. */
    public static final PrefKey<Boolean> tipFormScreenAllPossible = new PrefKey<>("tipFormScreenAllPossible", Boolean.class, true);
    public static final PrefKey<Boolean> wasAiPhotoTipScreenAlreadyShown = new PrefKey<>("wasAiPhotoTipScreenAlreadyShown", Boolean.class, false);
    public static final PrefKey<Boolean> wasBetterWeightBannerOnMainScreenClicked = new PrefKey<>("wasBetterWeightBannerOnMainScreenClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasBetterWeightBannerOnMainScreenCrossClicked = new PrefKey<>("wasBetterWeightBannerOnMainScreenCrossClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasBetterWeightBannerOnMoreScreenClicked = new PrefKey<>("wasBetterWeightBannerOnMoreScreenClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasBetterWeightBannerOnMoreScreenCrossClicked = new PrefKey<>("wasBetterWeightBannerOnMoreScreenCrossClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasDaylioBannerJournalClicked = new PrefKey<>("wasDaylioBannerJournalClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasDaylioBannerJournalCrossClicked = new PrefKey<>("wasDaylioBannerJournalCrossClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasDaylioBannerMoreClicked = new PrefKey<>("wasDaylioBannerMoreClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasDaylioBannerMoreCrossClicked = new PrefKey<>("wasDaylioBannerMoreCrossClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasDraftPhotoCapturedWithCamera = new PrefKey<>("wasDraftPhotoCapturedWithCamera", Boolean.class, false);
    public static final PrefKey<Boolean> wasMyDiaryBannerOnMainScreenClicked = new PrefKey<>("wasMyDiaryBannerOnMainScreenClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasMyDiaryBannerOnMainScreenCrossClicked = new PrefKey<>("wasMyDiaryBannerOnMainScreenCrossClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasMyDiaryBannerOnMoreScreenClicked = new PrefKey<>("wasMyDiaryBannerOnMoreScreenClicked", Boolean.class, false);
    public static final PrefKey<Boolean> wasMyDiaryBannerOnMoreScreenCrossClicked = new PrefKey<>("wasMyDiaryBannerOnMoreScreenCrossClicked", Boolean.class, false);
    /** The water goal of older versions (ml), migrated into a goal. */
    public static final PrefKey<Float> waterDailyGoalVolume = new PrefKey<>("waterDailyGoalVolume", Float.class, 2000.0f);
    /** The cup size of older versions' water settings (ml). */
    public static final PrefKey<Float> waterCupSizeVolume = new PrefKey<>("waterCupSizeVolume", Float.class, 250.0f);
    /** Milliseconds of the day after which no water reminder comes (22:00). */
    public static final PrefKey<Integer> waterRemindersEndTime = new PrefKey<>("waterRemindersEndTime", Integer.class, 79200000);
    /** Milliseconds of the day of the first water reminder (08:00). */
    public static final PrefKey<Integer> waterRemindersStartTime = new PrefKey<>("waterRemindersStartTime", Integer.class, 28800000);
    /** ReminderInterval id (every hour). */
    public static final PrefKey<Integer> waterRemindersState = new PrefKey<>("waterRemindersState", Integer.class, 2);
    public static final PrefKey<Boolean> waterRemindersStopWhenGoalAccomplished = new PrefKey<>("waterRemindersStopWhenGoalAccomplished", Boolean.class, true);
    public static final PrefKey<Boolean> weeklyReportNotificationsEnabled = new PrefKey<>("weeklyReportNotificationsEnabled", Boolean.class, true);
    /** WeightReminderFrequency id (every day). */
    public static final PrefKey<Integer> weightReminderFrequency = new PrefKey<>("weightReminderFrequency", Integer.class, 1);
    /** Milliseconds of the day of the weight reminder (08:00). */
    public static final PrefKey<Integer> weightReminderTime = new PrefKey<>("weightReminderTime", Integer.class, 28800000);
    /** The target weight of older versions, migrated into a goal; -1 when unset. */
    public static final PrefKey<Float> weightTargetValue = new PrefKey<>("weightTargetValue", Float.class, -1.0f);

    // Settings that backups carry (app.settings.keys) and that no screen of this version changes.
    /** The drink picked last; -1 when none. */
    public static final PrefKey<Long> selectedDrink = new PrefKey<>("selectedDrink", Long.class, -1L);
    /** The tab the app opens on; -1 for the default. */
    public static final PrefKey<Integer> selectedLaunchTab = new PrefKey<>("selectedLaunchTab", Integer.class, -1);
    /** The time of day picked last; -1 when none. */
    public static final PrefKey<Integer> selectedDayTime = new PrefKey<>("selectedDayTime", Integer.class, -1);
    /** Whether the calendar is shown. */
    public static final PrefKey<Boolean> isCalendarEnabled = new PrefKey<>("isCalendarEnabled", Boolean.class, true);
    /** Size of the calendar's entry dots; -1 for the default. */
    public static final PrefKey<Integer> calendarEntryDotSize = new PrefKey<>("calendarEntryDotSize", Integer.class, -1);
    /** Whether the calendar shows week numbers. */
    public static final PrefKey<Boolean> isCalendarWeeksNumbersVisible = new PrefKey<>("isCalendarWeeksNumbersVisible", Boolean.class, false);
    /** Whether the calendar shows weekly averages. */
    public static final PrefKey<Boolean> isCalendarWeeklyAverageVisible = new PrefKey<>("isCalendarWeeklyAverageVisible", Boolean.class, false);
    /** Card of the calendar's quality slot; -1 when none. */
    public static final PrefKey<Integer> selectedCalendarQualityCard = new PrefKey<>("selectedCalendarQualityCard", Integer.class, -1);
    /** Card of the calendar's first slot; -1 when none. */
    public static final PrefKey<Integer> selectedCalendarFirstCard = new PrefKey<>("selectedCalendarFirstCard", Integer.class, -1);
    /** Card of the calendar's second slot; -1 when none. */
    public static final PrefKey<Integer> selectedCalendarSecondCard = new PrefKey<>("selectedCalendarSecondCard", Integer.class, -1);
    /** Card of the calendar's motivation slot; -1 when none. */
    public static final PrefKey<Integer> selectedCalendarMotivationCard = new PrefKey<>("selectedCalendarMotivationCard", Integer.class, -1);
    /** Whether the fasting integration is shown. */
    public static final PrefKey<Boolean> fastingIntegrationShowIntegration = new PrefKey<>("fastingIntegrationShowIntegration", Boolean.class, true);
    /** Whether exports are to be password protected. */
    public static final PrefKey<Boolean> passwordProtectedExportRequest = new PrefKey<>("passwordProtectedExportRequest", Boolean.class, false);
    /** The time format; -1 for the locale's. */
    public static final PrefKey<Integer> timeFormat = new PrefKey<>("timeFormat", Integer.class, -1);
    /** The date format; -1 for the locale's. */
    public static final PrefKey<Integer> dateFormat = new PrefKey<>("dateFormat", Integer.class, -1);
    /** Text of the once-a-day reminder; none for the default text. */
    public static final PrefKey<String> dailyReminderText = new PrefKey<>("dailyReminderText", String.class, null);
    /** Whether goal notifications are shown. */
    public static final PrefKey<Boolean> isGoalNotificationEnabled = new PrefKey<>("isGoalNotificationEnabled", Boolean.class, true);
    /** Whether achievement notifications are shown. */
    public static final PrefKey<Boolean> isAchievementNotificationEnabled = new PrefKey<>("isAchievementNotificationEnabled", Boolean.class, true);
    /** The journal's view mode; -1 for the default. */
    public static final PrefKey<Integer> journalViewMode = new PrefKey<>("journalViewMode", Integer.class, -1);
    /** The preferred length unit; -1 for the unit system's. */
    public static final PrefKey<Integer> preferredLengthMeasureUnit = new PrefKey<>("preferredLengthMeasureUnit", Integer.class, -1);

    private AppPreferences() {
    }

    /**
     * Keeps the context the preferences are opened with, and records the install time on the
     * first run.
     */
    public static void init(Context context) {
        AppPreferences.context = context;
        if (!getPreferences(appInstallTime.storage).contains(appInstallTime.name)) {
            write(appInstallTime, System.currentTimeMillis());
        }
    }

    /**
     * The preferences file with the given name.
     */
    public static SharedPreferences getPreferences(String storage) {
        return context.getSharedPreferences(storage, Context.MODE_PRIVATE);
    }

    /**
     * Removes every value of the given file.
     */
    public static void clearPrefs(String storage) {
        getPreferences(storage).edit().clear().apply();
    }

    /**
     * The stored value, or the key's default when none is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T read(PrefKey<T> key) {
        SharedPreferences preferences = getPreferences(key.storage);
        if (!preferences.contains(key.name)) {
            return key.defaultValue;
        }
        Object value;
        if (key.type == Boolean.class) {
            value = preferences.getBoolean(key.name, false);
        } else if (key.type == Integer.class) {
            value = preferences.getInt(key.name, 0);
        } else if (key.type == Long.class) {
            value = preferences.getLong(key.name, 0L);
        } else if (key.type == Float.class) {
            value = preferences.getFloat(key.name, 0.0f);
        } else if (key.type == String.class) {
            value = preferences.getString(key.name, null);
        } else {
            throw new IllegalArgumentException("Unsupported preference type " + key.type.getSimpleName() + " of " + key.name);
        }
        return (T) value;
    }

    /**
     * Stores value under the key, as the key's type (a number is converted, so an int can be
     * written to a Long key). Writing null removes the value, so the default is read again.
     */
    public static void write(PrefKey<?> key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        SharedPreferences.Editor editor = getPreferences(key.storage).edit();
        if (key.type == Boolean.class) {
            editor.putBoolean(key.name, (Boolean) value);
        } else if (key.type == Integer.class) {
            editor.putInt(key.name, ((Number) value).intValue());
        } else if (key.type == Long.class) {
            editor.putLong(key.name, ((Number) value).longValue());
        } else if (key.type == Float.class) {
            editor.putFloat(key.name, ((Number) value).floatValue());
        } else if (key.type == String.class) {
            editor.putString(key.name, (String) value);
        } else {
            throw new IllegalArgumentException("Unsupported preference type " + key.type.getSimpleName() + " of " + key.name);
        }
        editor.apply();
    }

    /**
     * Removes the stored value, so the key's default is read again.
     */
    public static void remove(PrefKey<?> key) {
        getPreferences(key.storage).edit().remove(key.name).apply();
    }

    /**
     * Adds one to a counter.
     */
    public static void increment(PrefKey<Integer> key) {
        write(key, read(key) + 1);
    }

    /**
     * Names one stored value: its key in the file, its type (Boolean, Integer, Long, Float or
     * String), the value read while none is stored, and the file.
     */
    public static final class PrefKey<T> {
        public final String name;
        public final Class<T> type;
        public final T defaultValue;
        public final String storage;

        /**
         * A key of the given file; a null file means the main one.
         */
        public PrefKey(String name, Class<T> type, T defaultValue, String storage) {
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
            this.storage = storage == null ? DEFAULT_STORAGE : storage;
        }

        /**
         * A key of the main file.
         */
        public PrefKey(String name, Class<T> type, T defaultValue) {
            this(name, type, defaultValue, null);
        }
    }
}
