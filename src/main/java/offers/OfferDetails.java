package offers;

import android.content.Context;

import app.callbacks.PlusOffersPresenter;
import app.display.OfferDisplay;
import app.offer.Offer;

/**
 * The running special offer as its screen shows it: its events, its title and picture, and the
 * step that marks its screen as seen.
 */
public final class OfferDetails {
    public final Offer offer;
    public final OfferEvents events;
    public final DisplayInfo displayInfo;

    public OfferDetails(Offer offer) {
        this.offer = offer;
        this.events = new OfferEvents(offer.getName());
        this.displayInfo = new DisplayInfo(offer.getBanner());
    }

    public OfferEvents getEvents() {
        return events;
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    /**
     * Called as the screen shows the offer: the offer counts as seen, so it does not open itself
     * again.
     */
    public void prepare() {
        offer.markShown();
    }

    /**
     * The title and picture of the offer's screen, from the offer's banner.
     */
    public static final class DisplayInfo {
        public final OfferDisplay banner;

        public DisplayInfo(OfferDisplay banner) {
            this.banner = banner;
        }

        public String getTitle(Context context) {
            return banner.getTitle(context);
        }

        /**
         * The banner's picture; a text-only offer shows the first of the paywall's offer pictures.
         */
        public int getIconResId() {
            int imageResId = banner.getImageResId();
            return imageResId != 0 ? imageResId : PlusOffersPresenter.OFFER_IMAGES[0];
        }
    }
}
