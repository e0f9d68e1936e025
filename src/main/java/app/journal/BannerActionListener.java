/*
 * Passes banner callbacks to the More fragment's statsManager. onBannerDismissed records a click
 * through onBannerClicked and opens the banner's store page tagged app_banner_more_screen, while
 * onBannerAction records a dismissal.
 */
package app.journal;

import app.stats2.PromoApp;
import app.ui4.BannerPresenter;

public final class BannerActionListener implements BannerPresenter.BannerListener {
    public final MoreFragment fragment;

    public BannerActionListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBannerDismissed(PromoApp banner) {
        MoreFragment moreFragment = this.fragment;
        moreFragment.statsManager.onBannerClicked(banner);
        banner.openPlayStore(moreFragment.requireContext(), "app_banner_more_screen");
    }

    @Override
    public final void onBannerAction(PromoApp banner) {
        this.fragment.statsManager.onBannerDismissed(banner);
    }
}
