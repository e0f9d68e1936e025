/*
 * Chooses at most one promo banner for the journal tab and records clicks and dismissals, keeping
 * every timestamp and flag in AppPreferences. Once shown, a promo stays for SHOW_INTERVAL_MS.
 * After that a new promo is picked only when RESHOW_INTERVAL_MS has passed since the last
 * dismissal or, with no dismissal, since the last show window ended. getJournalBanner writes
 * preferences when it picks, so calling it changes later results. A click or a cross click hides
 * that promo for good and restarts the wait.
 */
package app.dashboard;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.stats2.PromoApp;
import app.stats2.MainTab;
import app.ui4.BannerPresenter.BannerModel;
import app.util2.DateFormats;

import billing.PremiumService;

import java.time.ZoneId;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JournalBannerPresenter extends BaseController implements JournalBannerView {
    public static final long BANNER_DELAY_MS;
    public static final long RESHOW_INTERVAL_MS;
    public static final long SHOW_INTERVAL_MS;

    /**
     * Hidden once either flag is set; this class never clears them.
     */
    public static boolean isHidden(PromoApp promoApp) {
        return ((Boolean) AppPreferences.read(promoApp.clickedPref)).booleanValue() || ((Boolean) AppPreferences.read(promoApp.crossClickedPref)).booleanValue();
    }

    @Override // app.dashboard.JournalBannerView
    public final void onBannerClicked(PromoApp promoApp) {
        AppPreferences.write(promoApp.clickedPref, true);
        // Records the time so the next promo waits RESHOW_INTERVAL_MS, seven days, from this
        // click.
        AppPreferences.write(AppPreferences.anyBannerOnMainScreenDismissedTimestamp, System.currentTimeMillis());
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        // The event type joins the lowercased promo name and the plan, e.g. a promo named ABC on a
        // free account gives abc_free.
        sb.append(promoApp.name().toLowerCase(Locale.ROOT));
        sb.append("_");
        sb.append(((PremiumService) Modules.get(PremiumService.class)).isSubscribed() ? "premium" : "free");
        bundle.putString("type", sb.toString());
        bundle.putString("value", "n/a");
        ErrorReporter.logEvent(bundle, "app_banner_main_screen_clicked");
        notifyObservers();
    }

    @Override // app.dashboard.JournalBannerView
    public final void onBannerDismissed(PromoApp promoApp) {
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        sb.append(promoApp.name().toLowerCase(Locale.ROOT));
        sb.append("_");
        sb.append(((PremiumService) Modules.get(PremiumService.class)).isSubscribed() ? "premium" : "free");
        bundle.putString("type", sb.toString());
        bundle.putString("value", "n/a");
        ErrorReporter.logEvent(bundle, "app_banner_main_screen_cross_clicked");
        AppPreferences.write(promoApp.crossClickedPref, true);
        AppPreferences.write(AppPreferences.anyBannerOnMainScreenDismissedTimestamp, System.currentTimeMillis());
        notifyObservers();
    }

    @Override // app.dashboard.JournalBannerView
    public final BannerModel getJournalBanner(MainTab screen) {
        PromoApp promoApp;
        // Every other tab gets EMPTY without reading or writing preferences.
        if (!MainTab.JOURNAL.equals(screen)) {
            return BannerModel.EMPTY;
        }
        boolean booleanValue = ((Boolean) AppPreferences.read(AppPreferences.isDebugBannerEnoughTimeSinceInstall)).booleanValue();
        PromoApp promoApp2 = null;
        // The debug flag skips the wait. Otherwise the install time, read in the system zone, must
        // be more than BANNER_DELAY_MS old, e.g. an install at noon allows banners only after noon
        // the next day.
        if (booleanValue || DateFormats.getAppInstallTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + BANNER_DELAY_MS < System.currentTimeMillis()) {
            // Keep a banner that is still within its display window
            Iterator it = PromoApp.getOrderedPromos().iterator();
            while (true) {
                // Reset on each turn so promoApp ends null when no promo qualifies; the loop stops
                // at the first visible promo that was shown (timestamp not -1) less than one day
                // ago.
                promoApp = null;
                if (!it.hasNext()) {
                    break;
                }
                promoApp = (PromoApp) it.next();
                if (!isHidden(promoApp)) {
                    long longValue = ((Long) AppPreferences.read(promoApp.showTimestampPref)).longValue();
                    if (-1 != longValue && System.currentTimeMillis() < longValue + SHOW_INTERVAL_MS) {
                        break;
                    }
                }
            }
            if (promoApp != null) {
                promoApp2 = promoApp;
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                long longValue2 = ((Long) AppPreferences.read(AppPreferences.anyBannerOnMainScreenDismissedTimestamp)).longValue();
                long longValue3 = ((Long) AppPreferences.read(AppPreferences.anyBannerOnMainScreenShowTimestamp)).longValue();
                // With a dismissal on record, the wait is seven days from it. Without one, a
                // never-shown state (-1) passes at once; otherwise eight days must pass from the
                // last show, e.g. a promo shown on day 0 and never dismissed allows a new pick
                // after day 8.
                if (-1 != longValue2 ? currentTimeMillis > longValue2 + RESHOW_INTERVAL_MS
                        : -1 == longValue3 || currentTimeMillis > longValue3 + SHOW_INTERVAL_MS + RESHOW_INTERVAL_MS) {
                    Iterator it2 = PromoApp.getOrderedPromos().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        PromoApp promoApp3 = (PromoApp) it2.next();
                        if (!isHidden(promoApp3)) {
                            long longValue4 = ((Long) AppPreferences.read(promoApp3.showTimestampPref)).longValue();
                            // Since the first loop found no open window, this in effect takes the
                            // first visible promo never shown; expired ones are skipped, and
                            // nothing here clears a show timestamp.
                            if (-1 == longValue4 || System.currentTimeMillis() <= longValue4 + SHOW_INTERVAL_MS) {
                                promoApp2 = promoApp3;
                                break;
                            }
                        }
                    }
                    if (promoApp2 != null) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The promo and the global show time get the same instant, and the
                        // dismissal time is removed so the next wait counts from this show.
                        AppPreferences.write(promoApp2.showTimestampPref, currentTimeMillis2);
                        AppPreferences.write(AppPreferences.anyBannerOnMainScreenShowTimestamp, currentTimeMillis2);
                        AppPreferences.remove(AppPreferences.anyBannerOnMainScreenDismissedTimestamp);
                    }
                }
            }
        }
        if (promoApp2 == null) {
            return BannerModel.EMPTY;
        }
        return new BannerModel(promoApp2, true, true, false);
    }

    @Override // app.base.BaseController
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }

    static {
        // All three intervals are whole days: one, one and seven.
        TimeUnit timeUnit = TimeUnit.DAYS;
        BANNER_DELAY_MS = timeUnit.toMillis(1L);
        SHOW_INTERVAL_MS = timeUnit.toMillis(1L);
        RESHOW_INTERVAL_MS = timeUnit.toMillis(7L);
    }
}
