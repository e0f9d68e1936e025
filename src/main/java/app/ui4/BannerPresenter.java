/*
 * Shows a promotional PromoApp banner on a card, or hides the card when given the shared empty
 * model. For any other model, bind picks a dark or light palette and toggles the cross button and
 * counter from the model's flags. It then fills the two text rows and the icon from the PromoApp
 * and attaches click handlers that receive this presenter and the model. refresh replays the last
 * stored model through the same path.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import net.dordaren.R;

import app.stats2.PromoApp;
import app.util2.DrawableUtils;

import graphics.DrawableLoader;

import ui.binding.CircleButtonCardBinding2;

public final class BannerPresenter extends BasePresenter<CircleButtonCardBinding2, BannerPresenter.BannerModel> {
    /**
     * Kept for the click handlers created in bind, which are handed this presenter.
     */
    public final BannerListener listener;

    public interface BannerListener {
        void onBannerAction(PromoApp promoApp);

        void onBannerDismissed(PromoApp promoApp);
    }

    public BannerPresenter(BannerListener bannerListener) {
        this.listener = bannerListener;
    }

    /**
     * Binds the current model again. Before any model was bound the card is hidden.
     */
    public final void refresh() {
        bind(this.data != null ? this.data : BannerModel.EMPTY);
    }

    /**
     * setData runs before the empty check, so the empty model is stored too and a later refresh
     * hides the card again.
     */
    public final void bind(BannerModel bannerModel) {
        setData(bannerModel);
        // BannerModel does not override equals, so only the shared EMPTY instance counts as empty.
        // Any other model, even one made with the no-arg constructor, is shown and needs a
        // non-null banner.
        if (!BannerModel.EMPTY.equals(bannerModel)) {
            show();
            PromoApp promoApp = bannerModel.banner;
            // Dark gives a white, slightly raised card with black text and cross; light gives the
            // banner background, a black ripple, no elevation and white text. Only the light
            // branch sets the ripple, so a card rebound from light to dark keeps the black ripple.
            // In the visibility calls below, 0 is View.VISIBLE and 8 is View.GONE.
            if (bannerModel.dark) {
                ((CircleButtonCardBinding2) this.binding).root.setCardBackgroundColor(getContext().getColor(R.color.always_white));
                ((CircleButtonCardBinding2) this.binding).root.setCardElevation(DrawableUtils.getDimensionPixels(R.dimen.low_elevation, getContext()));
                ((CircleButtonCardBinding2) this.binding).firstRow.setTextColor(getContext().getColor(R.color.always_black));
                ((CircleButtonCardBinding2) this.binding).secondRow.setTextColor(getContext().getColor(R.color.always_black));
                ((CircleButtonCardBinding2) this.binding).crossButton.setIconAndColor(R.drawable.ic_16_cross, getContext().getColor(R.color.always_black));
            } else {
                ((CircleButtonCardBinding2) this.binding).root.setCardBackgroundColor(getContext().getColor(R.color.app_banner_background));
                ((CircleButtonCardBinding2) this.binding).root.setRippleColor(ColorStateList.valueOf(getContext().getColor(R.color.always_black)));
                ((CircleButtonCardBinding2) this.binding).root.setCardElevation(0.0f);
                ((CircleButtonCardBinding2) this.binding).firstRow.setTextColor(getContext().getColor(R.color.always_white));
                ((CircleButtonCardBinding2) this.binding).secondRow.setTextColor(getContext().getColor(R.color.always_white));
                ((CircleButtonCardBinding2) this.binding).crossButton.setIconAndColor(R.drawable.ic_16_cross, getContext().getColor(R.color.always_white));
            }
            ((CircleButtonCardBinding2) this.binding).crossButton.setVisibility(bannerModel.showIcon ? 0 : 8);
            ((CircleButtonCardBinding2) this.binding).textShow.setVisibility(bannerModel.showCounter ? 0 : 8);
            ((CircleButtonCardBinding2) this.binding).firstRow.setVisibility(0);
            // The first row always shows the title from the banner's titleProvider.
            TextView textView = ((CircleButtonCardBinding2) this.binding).firstRow;
            Context context2 = getContext();
            textView.setText(promoApp.titleProvider.getTitle(context2));
            ((CircleButtonCardBinding2) this.binding).secondRow.setVisibility(0);
            TextView textView2 = ((CircleButtonCardBinding2) this.binding).secondRow;
            Context context3 = getContext();
            // The second row's text comes from the banner's iconProvider.getIcon.
            textView2.setText(promoApp.iconProvider.getIcon(context3));
            ((CircleButtonCardBinding2) this.binding).icon.setVisibility(0);
            ImageView imageView = ((CircleButtonCardBinding2) this.binding).icon;
            Context context4 = getContext();
            // The drawable is looked up from the banner's iconRes on every bind.
            imageView.setImageDrawable(DrawableLoader.getDrawable(promoApp.iconRes, context4));
            ((CircleButtonCardBinding2) this.binding).root.setOnClickListener(new ClickAction(this, bannerModel, 0));
            ((CircleButtonCardBinding2) this.binding).crossButton.setOnClickListener(new PlanClickAction(this, bannerModel));
            // Returning here keeps a shown banner from reaching hide below.
            return;
        }
        hide();
    }

    /**
     * A mutable model; the fields of the shared EMPTY instance should stay untouched, since every
     * empty check compares against that instance.
     */
    public static final class BannerModel {
        public static final BannerModel EMPTY = new BannerModel();
        public PromoApp banner;
        public boolean dark;
        public boolean showCounter;
        public boolean showIcon;

        public BannerModel(PromoApp promoApp, boolean showIcon, boolean showCounter, boolean dark) {
            this.banner = promoApp;
            this.showIcon = showIcon;
            this.showCounter = showCounter;
            this.dark = dark;
        }

        public BannerModel() {
        }
    }
}
