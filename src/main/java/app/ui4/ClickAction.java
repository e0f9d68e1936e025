package app.ui4;

import android.view.View;

import app.analytics.ErrorReporter;
import app.util2.ScreenNavigator;

/**
 * A click on a journal card, bound to the model the card showed when it was bound. kind 0 is the
 * app promo card of a BannerPresenter: it reports the promo to the banner listener, which records
 * the click and opens the promoted app. kind 1 is the try-premium card of a ProductBinder: it
 * opens the purchase screen.
 */
public final class ClickAction implements View.OnClickListener {
    public final BasePresenter presenter;
    public final Object model;
    public final int kind;

    public ClickAction(BasePresenter presenter, Object model, int kind) {
        this.presenter = presenter;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            BannerPresenter bannerPresenter = (BannerPresenter) this.presenter;
            bannerPresenter.listener.onBannerDismissed(((BannerPresenter.BannerModel) this.model).banner);
        } else {
            ScreenNavigator.openPurchaseDefault(this.presenter.getContext(), "try_premium_card");
            ErrorReporter.logEvent("try_premium_card_clicked");
        }
    }
}
