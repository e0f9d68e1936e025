/*
 * Describes banners that promote three other apps and sends the user to each app's store page.
 * Each constant carries a package name, an icon drawable, and Context-based providers for the icon
 * and title text. It also holds preference keys that record clicks, close-cross clicks and a show
 * timestamp for one banner placement, plus clicks and cross clicks for a second placement.
 * getOrderedPromos sets the display order apart from declaration order, and openPlayStore builds a
 * store link from packageName.
 */
package app.stats2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import net.dordaren.R;

import app.di2.AppPreferences;

public enum PromoApp {
    DAYLIO("net.daylio",
            R.drawable.banner_appicon_daylio,
            c -> c.getString(R.string.banner_daylio_icon),
            c -> c.getString(R.string.banner_daylio_title),
            AppPreferences.wasDaylioBannerJournalClicked,
            AppPreferences.wasDaylioBannerJournalCrossClicked,
            AppPreferences.daylioBannerJournalShowTimestamp,
            AppPreferences.wasDaylioBannerMoreClicked,
            AppPreferences.wasDaylioBannerMoreCrossClicked),
    BETTER_WEIGHT("com.betterweightapp",
            R.drawable.banner_appicon_bw,
            c -> c.getString(R.string.banner_bw_icon),
            c -> c.getString(R.string.banner_bw_title),
            AppPreferences.wasBetterWeightBannerOnMainScreenClicked,
            AppPreferences.wasBetterWeightBannerOnMainScreenCrossClicked,
            AppPreferences.betterWeightBannerOnMainScreenShowTimestamp,
            AppPreferences.wasBetterWeightBannerOnMoreScreenClicked,
            AppPreferences.wasBetterWeightBannerOnMoreScreenCrossClicked),
    MY_DIARY("mydiary.diary.journal.lock.mood.tracker.free.secret",
            R.drawable.banner_appicon_my_diary,
            c -> c.getString(R.string.banner_mydiary_icon),
            c -> c.getString(R.string.banner_mydiary_title),
            AppPreferences.wasMyDiaryBannerOnMainScreenClicked,
            AppPreferences.wasMyDiaryBannerOnMainScreenCrossClicked,
            AppPreferences.myDiaryBannerOnMainScreenShowTimestamp,
            AppPreferences.wasMyDiaryBannerOnMoreScreenClicked,
            AppPreferences.wasMyDiaryBannerOnMoreScreenCrossClicked);

    /**
     * Returns a new list on each call, so callers may change it; its order differs from the
     * declaration order of the constants.
     */
    public static ArrayList<PromoApp> getOrderedPromos() {
        ArrayList<PromoApp> apps = new ArrayList<>();

        apps.add(BETTER_WEIGHT);
        apps.add(DAYLIO);
        apps.add(MY_DIARY);

        return apps;
    }

    public final String packageName;
    public final int iconRes;

    /**
     * The text is looked up through the Context on each call and is not stored.
     */
    public final IconProvider iconProvider;
    public final TitleProvider titleProvider;

    /**
     * Keys for the first placement; only this placement has a show-timestamp key.
     */
    public final AppPreferences.PrefKey<Boolean> clickedPref;
    public final AppPreferences.PrefKey<Boolean> crossClickedPref;
    public final AppPreferences.PrefKey<Long> showTimestampPref;

    /**
     * Keys for the second placement, which tracks only clicks and cross clicks.
     */
    public final AppPreferences.PrefKey<Boolean> moreClickedPref;
    public final AppPreferences.PrefKey<Boolean> moreCrossClickedPref;

    PromoApp(String packageName,
             int iconRes,
             IconProvider iconProvider,
             TitleProvider titleProvider,
             AppPreferences.PrefKey<Boolean> clickedPref,
             AppPreferences.PrefKey<Boolean> crossClickedPref,
             AppPreferences.PrefKey<Long> showTimestampPref,
             AppPreferences.PrefKey<Boolean> moreClickedPref,
             AppPreferences.PrefKey<Boolean> moreCrossClickedPref) {
        this.packageName = packageName;

        this.iconRes = iconRes;
        this.iconProvider = iconProvider;
        this.titleProvider = titleProvider;

        this.clickedPref = clickedPref;
        this.crossClickedPref = crossClickedPref;
        this.showTimestampPref = showTimestampPref;

        this.moreClickedPref = moreClickedPref;
        this.moreCrossClickedPref = moreCrossClickedPref;
    }

    public void openPlayStore(Context context, String source) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The referrer value is URL-encoded, with %3D for = and %26 for &, so utm_source and
        // utm_medium travel together as one referrer parameter; source is appended as is at the
        // end.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName +
                // Add UTM tags
                "&referrer=utm_source%3Dnutrilioapp%26utm_medium%3D" + source));
        // Setting the package means that only activities of that app can receive the intent.
        intent.setPackage("com.android.vending");
        // When no activity can handle the intent, for example when the store app is absent,
        // nothing happens and no error is raised.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public interface IconProvider {
        String getIcon(Context context);
    }

    public interface TitleProvider {
        String getTitle(Context context);
    }
}
