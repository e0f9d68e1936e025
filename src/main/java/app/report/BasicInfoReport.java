/*
 * Collects device, app, purchase, tracking, goal, reminder, achievement and file statistics into
 * public fields and renders them as multi-line diagnostic text in toString. formatCount and
 * valueOrNa turn a -1 count, or a null or empty string, into N/A so missing values read the same
 * way. The nested Builder declares the same fields. The int constructor leaves every field at its
 * default, so every list toString walks, plus primaryColor and weekStart, must be filled before
 * rendering or a NullPointerException follows.
 */
package app.report;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.di2.AppPreferences;
import app.di2.Pair2;
import app.goals2.GoalBadge;
import app.model2.AppThemeMode;
import app.notification.IssueReport;
import reminders.ReminderStates;
import app.util2.ThemeColors;

import com.android.billingclient.api.Purchase;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.achievement.Achievement;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

public final class BasicInfoReport {
    /**
     * Strings passed through valueOrNa may be null, and weightGoal, colorMode and
     * notificationChannels are null-checked. Every list other than notificationChannels, plus
     * primaryColor and weekStart, is dereferenced without a check.
     */
    public String deviceModel;
    public String appVersion;
    public String androidVersion;
    public int apiLevel;
    /**
     * Milliseconds since the epoch; a value of 0 renders as the epoch date, not N/A.
     */
    public long installTime;
    public boolean autoBackupEnabled;
    public AppThemeMode colorMode;
    public List<LocalTime> reminderTimes;
    public int reminderState;
    public ThemeColors primaryColor;
    public boolean mealTimesEnabled;
    /**
     * -1 is the sentinel for no backup and prints N/A; any other value, including 0, prints as a
     * date.
     */
    public long lastBackupTime;
    public DayOfWeek weekStart;
    public List<FormEntity> formEntities;
    public boolean weightTracking;
    public boolean waterTracking;
    public Goal weightGoal;
    public List<GoalBadge> archivedGoals;
    public int entryCount;
    public int photoCount;
    public int photosNotInCloud;
    public int photosUnknownCloud;
    public int photosNotOnDevice;
    public int photosUnknownDevice;
    public String licenseType;
    public List<Pair2<String, Integer>> fileInfos;
    public String language;
    public List<Achievement> secretAchievements;
    public List<Purchase> inAppPurchases;
    public List<SubscriptionPurchase> subscriptionPurchases;
    public List<Purchase> purchases;
    public List<Achievement> normalAchievements;
    public List<Achievement> visibleAchievements;
    public List<Achievement> unlockedAchievements;
    public List<Achievement> achievements;
    public String pinLock;
    public List<Pair2<String, String>> notificationChannels;
    public List<IssueReport> reminderIssues;
    public boolean aiFeaturePossible;
    /**
     * Printed raw against a fixed denominator of 36, without the -1 handling of formatCount.
     */
    public int aiCreditsUsed;

    // Unusable no-argument constructor; always throws.
    public BasicInfoReport() {
        throw null;
    }

    public static String formatCount(final int n) {
        String s;
        // -1 is the sentinel for an unknown count: formatCount(-1) gives N/A, formatCount(0) gives
        // 0 and formatCount(-2) gives -2.
        if (n == -1) {
            s = "N/A";
        } else {
            s = String.valueOf(n);
        }
        return s;
    }

    public static String valueOrNa(final String s) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both print N/A; a
        // blank string such as a single space is kept.
        if (TextUtils.isEmpty((CharSequence)s)) {
            return "N/A";
        }
        return s;
    }

    @SuppressLint({ "DefaultLocale" })
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("--- Basic info data generated at ");
        // Stamped with the time of rendering, so two calls on the same report give different
        // headers.
        sb.append(new Date(System.currentTimeMillis()));
        sb.append(" ---\n");
        sb.append("Device model - ");
        sb.append(valueOrNa(this.deviceModel));
        sb.append("\n");
        sb.append("App version - ");
        sb.append(valueOrNa(this.appVersion));
        sb.append("\n");
        sb.append("Android Version - ");
        sb.append(valueOrNa(this.androidVersion));
        sb.append(" - API ");
        sb.append(formatCount(this.apiLevel));
        sb.append("\n");
        sb.append("App install time - ");
        // Date.toString never returns an empty string, so this line always shows a date and never
        // N/A.
        sb.append(valueOrNa(new Date(this.installTime).toString()));
        sb.append("\n");
        sb.append("License Type - ");
        sb.append(valueOrNa(this.licenseType));
        sb.append("\n");
        sb.append("In app purchases found - ");
        // List sizes are never -1, so these counts always print as numbers.
        sb.append(formatCount(this.inAppPurchases.size()));
        sb.append("\n");
        sb.append("Subscriptions found - ");
        // The count here is taken from purchases, while the entries listed below come from
        // subscriptionPurchases, so the number printed need not match the lines that follow.
        sb.append(formatCount(this.purchases.size()));
        sb.append("\n");
        // Each subscription prints its SKU, its start and expiry as dates built from milliseconds,
        // and its payment state as returned.
        for (final SubscriptionPurchase subscriptionPurchase : this.subscriptionPurchases) {
            sb.append("  - token - ");
            sb.append(valueOrNa(subscriptionPurchase.getSku()));
            sb.append("\n    - start time - ");
            sb.append(new Date(subscriptionPurchase.getStartTimeMillis()));
            sb.append("\n    - expiry time - ");
            sb.append(new Date(subscriptionPurchase.getExpiryTimeMillis()));
            sb.append("\n    - purchase state - ");
            sb.append(subscriptionPurchase.getPaymentState());
            sb.append("\n");
        }
        sb.append("Number of entries - ");
        sb.append(formatCount(this.entryCount));
        sb.append("\n");
        sb.append("Meal-times - ");
        String str;
        if (this.mealTimesEnabled) {
            str = "enabled";
        } else {
            str = "disabled";
        }
        sb.append(str);
        sb.append("\n");
        sb.append("Number of photos - ");
        sb.append(formatCount(this.photoCount));
        sb.append("\n");
        sb.append("  - not in cloud - ");
        sb.append(formatCount(this.photosNotInCloud));
        sb.append("\n");
        sb.append("  - unknown cloud state - ");
        sb.append(formatCount(this.photosUnknownCloud));
        sb.append("\n");
        sb.append("  - not on device - ");
        sb.append(formatCount(this.photosNotOnDevice));
        sb.append("\n");
        sb.append("  - unknown device state - ");
        sb.append(formatCount(this.photosUnknownDevice));
        sb.append("\n");
        sb.append("Number of archived goals (including water and weight) - ");
        sb.append(formatCount(this.archivedGoals.size()));
        sb.append("\n");
        sb.append("Water tracking - ");
        String str2;
        if (this.waterTracking) {
            str2 = "enabled";
        }
        else {
            str2 = "disabled";
        }
        sb.append(str2);
        sb.append("\n");
        sb.append("Weight tracking - ");
        String str3;
        if (this.weightTracking) {
            str3 = "enabled";
        }
        else {
            str3 = "disabled";
        }
        sb.append(str3);
        sb.append("\n");
        sb.append("Weight active goal - ");
        String str4;
        // The active goal line depends only on whether weightGoal is set, and its details follow
        // only when it is.
        if (this.weightGoal == null) {
            str4 = "disabled";
        }
        else {
            str4 = "enabled";
        }
        sb.append(str4);
        sb.append("\n");
        final Goal weightGoal = this.weightGoal;
        if (weightGoal != null) {
            sb.append("  - objective - ");
            // Calling name() here requires a non-null objective.
            sb.append(valueOrNa(weightGoal.getObjective().name()));
            sb.append("\n");
            sb.append("  - start date - ");
            // String.valueOf turns a null date into the text null, which valueOrNa does not
            // replace, so a missing date prints null rather than N/A.
            sb.append(valueOrNa(String.valueOf(weightGoal.getStartDate())));
            sb.append("\n");
            sb.append("  - end date - ");
            sb.append(valueOrNa(String.valueOf(weightGoal.getEndDate())));
            sb.append("\n");
        }
        sb.append("Number of reminders - ");
        sb.append(formatCount(this.reminderTimes.size()));
        sb.append("\n");
        for (final LocalTime localTime : this.reminderTimes) {
            sb.append("    - ");
            sb.append(localTime.toString());
            sb.append("\n");
        }
        sb.append("Reminders state - ");
        // valueOrNa covers a null or empty label returned by toLabel.
        sb.append(valueOrNa(ReminderStates.toLabel(this.reminderState)));
        sb.append("\n");
        sb.append("Number of form entities - ");
        sb.append(formatCount(this.formEntities.size()));
        sb.append("\n");
        sb.append("Primary color - ");
        // primaryColor must be non-null because name() is called on it directly.
        sb.append(valueOrNa(this.primaryColor.name()));
        sb.append("\n");
        final AppThemeMode colorMode = this.colorMode;
        String s;
        // A null colorMode becomes N/A here, so the later equals check must also accept null,
        // which calling equals on the SCHEDULED constant does.
        if (colorMode != null) {
            s = colorMode.name();
        } else {
            s = "N/A";
        }
        sb.append("Color Mode - ");
        sb.append(valueOrNa(s));
        sb.append("\n");
        if (AppThemeMode.SCHEDULED.equals(colorMode)) {
            // Both scheduled starts are read from preferences at render time, taken as
            // milliseconds since midnight and cut to whole seconds. For example, 25,200,000
            // becomes 25,200 seconds and prints 07:00, while a value outside one day makes
            // ofSecondOfDay throw.
            final LocalTime ofSecondOfDay = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.colorModeScheduledLightModeStart).intValue()));
            final LocalTime ofSecondOfDay2 = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.colorModeScheduledDarkModeStart).intValue()));
            sb.append("  - light from - ");
            sb.append(ofSecondOfDay);
            sb.append("\n");
            sb.append("  - dark from - ");
            sb.append(ofSecondOfDay2);
            sb.append("\n");
        }
        sb.append("Pin lock - ");
        String str5;
        // The report shows only whether a PIN is set, never its value; null and empty both count
        // as No.
        if (TextUtils.isEmpty(this.pinLock)) {
            str5 = "No";
        }
        else {
            str5 = "Yes";
        }
        sb.append(str5);
        sb.append("\n");
        sb.append("Start of the week - ");
        // weekStart must be non-null since name() is called on it.
        sb.append(this.weekStart.name());
        sb.append("\n");
        sb.append("Language - ");
        sb.append(valueOrNa(this.language));
        sb.append("\n");
        sb.append("Last backup time - ");
        String str6 = "N/A";
        if (this.lastBackupTime != -1L) {
            str6 = new Date(this.lastBackupTime).toString();
        }
        sb.append(str6);
        sb.append("\n");
        sb.append("AI feature possible - ");
        String str7;
        if (this.aiFeaturePossible) {
            str7 = "Yes";
        }
        else {
            str7 = "No";
        }
        sb.append(str7);
        sb.append("\n");
        sb.append("AI credits used - ");
        // With 5 credits used, the line reads 5/36.
        sb.append(this.aiCreditsUsed);
        sb.append("/36");
        sb.append("\n");
        sb.append("Number of achievements - ");
        sb.append(formatCount(this.achievements.size()));
        sb.append("\n");
        sb.append("  - normal achievements - ");
        // The three indented counts are separate list sizes, and nothing here makes them add up to
        // the total.
        sb.append(formatCount(this.normalAchievements.size()));
        sb.append("\n");
        sb.append("  - visible achievements - ");
        sb.append(formatCount(this.visibleAchievements.size()));
        sb.append("\n");
        sb.append("  - unlocked achievements - ");
        sb.append(formatCount(this.unlockedAchievements.size()));
        sb.append("\n");
        // Indented one level deeper, placing secret achievements under the unlocked count in the
        // text.
        sb.append("    - secret achievements - ");
        sb.append(formatCount(this.secretAchievements.size()));
        sb.append("\n");
        final List<Pair2<String, String>> notificationChannels = this.notificationChannels;
        // The whole section, header included, is left out when the list is null or empty. The
        // reminder issues and files sections below work differently: their headers always print.
        if (notificationChannels != null && !notificationChannels.isEmpty()) {
            sb.append("Notification channels\n");
            for (final Pair2<String, String> pair2 : this.notificationChannels) {
                sb.append(" - ");
                sb.append(pair2.first);
                sb.append(" - ");
                sb.append(pair2.second);
                sb.append("\n");
            }
        }
        sb.append("Auto backup - ");
        String str8;
        if (this.autoBackupEnabled) {
            str8 = "enabled";
        }
        else {
            str8 = "disabled";
        }
        sb.append(str8);
        sb.append("\n");
        sb.append("Reminder issues\n");
        // Each issue prints its title text and severity label; an empty list leaves just the
        // header.
        for (final IssueReport issueReport : this.reminderIssues) {
            sb.append("  - ");
            sb.append(issueReport.titleText);
            sb.append(" - ");
            sb.append(issueReport.getSeverityLabel());
            sb.append("\n");
        }
        sb.append("Files info\n");
        // Each pair prints its first element, then its second followed by files; a pair of images
        // and 12 prints - images - 12 files.
        for (final Pair2<String, Integer> pair3 : this.fileInfos) {
            sb.append(" - ");
            sb.append(pair3.first);
            sb.append(" - ");
            sb.append(pair3.second);
            sb.append(" files\n");
        }
        // A trailing blank line ends the report.
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Leaves every field null, zero or false, so callers assign the fields directly before calling
     * toString.
     */
    public BasicInfoReport(int i) {}

    /**
     * Mirrors the report's fields one for one.
     */
    public static final class Builder {
        public String deviceModel;
        public String appVersion;
        public String androidVersion;
        public int apiLevel;
        public long installTime;
        public boolean autoBackupEnabled;
        public AppThemeMode colorMode;
        public List<LocalTime> reminderTimes;
        public int reminderState;
        public ThemeColors primaryColor;
        public boolean mealTimesEnabled;
        public long lastBackupTime;
        public DayOfWeek weekStart;
        public List<FormEntity> formEntities;
        public boolean weightTracking;
        public boolean waterTracking;
        public Goal weightGoal;
        public List<GoalBadge> archivedGoals;
        public int entryCount;
        public int photoCount;
        public int photosNotInCloud;
        public int photosUnknownCloud;
        public int photosNotOnDevice;
        public int photosUnknownDevice;
        public String licenseType;
        public List<Pair2<String, Integer>> fileInfos;
        public String language;
        public List<Achievement> secretAchievements;
        public List<Purchase> inAppPurchases;
        public List<SubscriptionPurchase> subscriptionPurchases;
        public List<Purchase> purchases;
        public List<Achievement> normalAchievements;
        public List<Achievement> visibleAchievements;
        public List<Achievement> unlockedAchievements;
        public List<Achievement> achievements;
        public String pinLock;
        public List<Pair2<String, String>> notificationChannels;
        public List<IssueReport> reminderIssues;
        public boolean aiFeaturePossible;
        public int aiCreditsUsed;
    }
}
