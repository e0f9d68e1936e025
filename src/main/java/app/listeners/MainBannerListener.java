/*
 * Forwards main-screen banner events to tabPreferences: onBannerDismissed records a click and
 * opens the store listing tagged app_banner_main_screen, while onBannerAction records a dismissal.
 */
package app.listeners;

import app.stats2.PromoApp;
import app.ui4.BannerPresenter;
import net.dordaren.view.activities.MainActivity;

public final class MainBannerListener implements BannerPresenter.BannerListener {
    public final MainActivity activity;

    public MainBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBannerDismissed(PromoApp promoApp) {
        var activity = this.activity;

        activity.tabPreferences.onBannerClicked(promoApp);
        promoApp.openPlayStore(activity, "app_banner_main_screen");
    }

    @Override
    public final void onBannerAction(PromoApp promoApp) {
        var activity = this.activity;

        activity.tabPreferences.onBannerDismissed(promoApp);
    }
}
