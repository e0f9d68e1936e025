/*
 * Journal-tab banner contract: get the banner model for a tab and report a click or a dismissal of
 * a promo.
 */
package app.dashboard;

public interface JournalBannerView extends app.base.Presenter {
    public abstract void onBannerClicked(app.stats2.PromoApp promoApp);

    public abstract void onBannerDismissed(app.stats2.PromoApp promoApp);

    public abstract app.ui4.BannerPresenter.BannerModel getJournalBanner(app.stats2.MainTab screen);
}
