package net.dordaren.data.entities;

/**
 * The products the special offer screens price and sell, each standing for the store product
 * (PurchaseCard) that carries it: the regular yearly Plus plan, and the cheaper yearly plan that
 * the sales offer.
 */
public enum ProductType {
    INAPP_PREMIUM(PurchaseCard.SUBSCRIPTION_YEARLY),
    INAPP_PREMIUM_INITIAL_OFFER(PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST);

    /** The store product whose SkuDetails price this product and which is bought for it. */
    public final PurchaseCard card;

    ProductType(PurchaseCard card) {
        this.card = card;
    }
}
