package offers;

import app.di2.AppPreferences;
import app.offer.Offer;
import promo.SpecialOffers;

/**
 * A special offer as its notifications name it (by SPECIAL_OFFER_CODE): the offer, its events,
 * and the preference that records its screen as seen.
 */
public final class SpecialOffer {
    public final Offer offer;
    public final OfferEvents events;

    public SpecialOffer(Offer offer) {
        this.offer = offer;
        this.events = new OfferEvents(offer.getName());
    }

    /**
     * The offer with the code, or null for an unknown code.
     */
    public static SpecialOffer fromCode(int code) {
        Offer offer = SpecialOffers.fromCode(code);
        return offer == null ? null : new SpecialOffer(offer);
    }

    /**
     * The flag that records the offer's screen as seen.
     */
    public AppPreferences.PrefKey<Boolean> getPreferenceKey() {
        return offer.getShownFlag();
    }
}
