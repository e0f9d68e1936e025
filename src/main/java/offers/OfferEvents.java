package offers;

/**
 * The analytics events of one special offer, named after it: its screen shown while the offer
 * runs and on its last chance, and its two notifications opened.
 */
public final class OfferEvents {
    public final String initialEvent;
    public final String lastChanceEvent;
    public final String initialNotificationEvent;
    public final String lastChanceNotificationEvent;

    public OfferEvents(String offerName) {
        this.initialEvent = "offer_" + offerName + "_screen";
        this.lastChanceEvent = "offer_" + offerName + "_lc_screen";
        this.initialNotificationEvent = "offer_" + offerName + "_notif";
        this.lastChanceNotificationEvent = "offer_" + offerName + "_lc_notif";
    }
}
