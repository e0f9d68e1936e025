/*
 * Picks a random promo for the more screen and holds it in currentBanner, so repeated calls return
 * the same promo until clearBanner or a dismissal drops it. A new pick happens only if more than
 * ONE_DAY_MS separates now from the last cross click. Promos whose more-screen cross was clicked
 * are never picked again. The held choice lives in memory, while click and dismissal flags and the
 * cross time live in AppPreferences.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.stats2.PromoApp;
import app.ui4.BannerPresenter.BannerModel;
import app.util2.ViewUtils;

import billing.PremiumService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MoreBannerPresenter extends BaseController implements MoreBannerView {
    public static final long ONE_DAY_MS = TimeUnit.DAYS.toMillis(1);
    /**
     * Null means nothing is held; when no pick is made it stays null, so the next call checks
     * again.
     */
    public PromoApp currentBanner;

    @Override // app.dashboard.MoreBannerView
    public final void clearBanner() {
        this.currentBanner = null;
        notifyObservers();
    }

    @Override // app.dashboard.MoreBannerView
    public final BannerModel getMoreBanner(Context context) {
        PromoApp promoApp;
        PromoApp promoApp2 = this.currentBanner;
        if (promoApp2 != null) {
            promoApp = promoApp2;
        } else {
            // The absolute gap is used, so a stored time in the future also counts as distance;
            // e.g. a cross click 30 hours ago gives 30 hours, over one day, so a pick is allowed.
            long abs = Math.abs(((Long) AppPreferences.read(AppPreferences.lastTimeMoreBannerScreenCrossHasBeenClicked)).longValue() - System.currentTimeMillis());
            PromoApp promoApp3 = null;
            if (abs > ONE_DAY_MS) {
                ArrayList arrayList = new ArrayList();
                PromoApp[] values = PromoApp.values();
                if (values != null) {
                    for (PromoApp promoApp4 : values) {
                        if (!((Boolean) AppPreferences.read(promoApp4.moreCrossClickedPref)).booleanValue()) {
                            arrayList.add(promoApp4);
                        }
                    }
                }
                if (arrayList.isEmpty()) {
                    promoApp = null;
                } else {
                    // Shuffling and then taking the first item picks evenly among the eligible
                    // promos.
                    Collections.shuffle(arrayList);
                    promoApp3 = (PromoApp) arrayList.get(0);
                }
                this.currentBanner = promoApp3;
                promoApp = promoApp3;
            } else {
                promoApp = null;
            }
        }
        if (promoApp == null) {
            return BannerModel.EMPTY;
        }
        // True in light mode; passed as the model's last flag.
        boolean z = !ViewUtils.isDarkMode(context);
        boolean booleanValue = ((Boolean) AppPreferences.read(promoApp.moreClickedPref)).booleanValue();
        // Subscribers and users who already clicked this promo get true as the second flag; all
        // others get false.
        if (((PremiumService) Modules.get(PremiumService.class)).isSubscribed() || booleanValue) {
            return new BannerModel(promoApp, true, false, z);
        }
        return new BannerModel(promoApp, false, false, z);
    }

    @Override // app.dashboard.MoreBannerView
    public final void onBannerClicked(PromoApp promoApp) {
        // A click keeps currentBanner, so the same promo stays shown.
        AppPreferences.write(promoApp.moreClickedPref, true);
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        sb.append(promoApp.name().toLowerCase(Locale.ROOT));
        sb.append("_");
        sb.append(((PremiumService) Modules.get(PremiumService.class)).isSubscribed() ? "premium" : "free");
        bundle.putString("type", sb.toString());
        bundle.putString("value", "n/a");
        ErrorReporter.logEvent(bundle, "app_banner_more_screen_clicked");
        notifyObservers();
    }

    @Override // app.dashboard.MoreBannerView
    public final void onBannerDismissed(PromoApp promoApp) {
        // With the held promo cleared and the cross time set to now, the next getMoreBanner finds
        // a gap under one day and returns EMPTY for a day.
        this.currentBanner = null;
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        sb.append(promoApp.name().toLowerCase(Locale.ROOT));
        sb.append("_");
        sb.append(((PremiumService) Modules.get(PremiumService.class)).isSubscribed() ? "premium" : "free");
        bundle.putString("type", sb.toString());
        bundle.putString("value", "n/a");
        ErrorReporter.logEvent(bundle, "app_banner_more_screen_cross_clicked");
        AppPreferences.write(promoApp.moreCrossClickedPref, true);
        AppPreferences.write(AppPreferences.lastTimeMoreBannerScreenCrossHasBeenClicked, System.currentTimeMillis());
        notifyObservers();
    }

    @Override // app.base.BaseController
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }
}
