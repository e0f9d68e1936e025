package app.ui4;

import android.view.View;

/**
 * The cross of the app promo card: reports the promo bound at that moment to the banner listener,
 * which hides it.
 */
public final class PlanClickAction implements View.OnClickListener {
    public final BannerPresenter presenter;
    public final BannerPresenter.BannerModel model;

    public PlanClickAction(BannerPresenter presenter, BannerPresenter.BannerModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.listener.onBannerAction(this.model.banner);
    }
}
