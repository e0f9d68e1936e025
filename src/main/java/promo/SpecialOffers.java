package promo;

import app.offer.HolidayOffer;
import app.offer.Offer;
import app.offer.RelativeOffer;

/**
 * Finds an offer by the code that alarms and screens carry as SPECIAL_OFFER_CODE.
 */
public final class SpecialOffers {
    private SpecialOffers() {
    }

    /**
     * The install-relative or holiday offer with the given code, or null for an unknown code.
     */
    public static Offer fromCode(int code) {
        for (RelativeOffer offer : RelativeOffer.values()) {
            if (offer.getId() == code) {
                return offer;
            }
        }
        for (HolidayOffer offer : HolidayOffer.values()) {
            if (offer.getId() == code) {
                return offer;
            }
        }
        return null;
    }
}
