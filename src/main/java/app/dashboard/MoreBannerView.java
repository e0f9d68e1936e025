/*
 * More-screen banner contract: build the banner model for a context, drop the held promo, and
 * report clicks and dismissals.
 */
package app.dashboard;

import android.content.Context;

import app.base.Presenter;
import app.stats2.PromoApp;
import app.ui4.BannerPresenter.BannerModel;

public interface MoreBannerView extends Presenter {
    void clearBanner();

    BannerModel getMoreBanner(Context context);

    void onBannerClicked(PromoApp promoApp);

    void onBannerDismissed(PromoApp promoApp);
}
