package net.dordaren.data.entities;

/**
 * The store products the app queries and sells. Subscriptions ("subs") are bought; the in-app
 * products ("inapp") are never bought, they only carry a price that the plan cards show beside a
 * subscription (its price per month, or the monthly plan's price over a year). The skus hold
 * "year" or "month" as the billing code reads the plan type from them.
 */
public enum PurchaseCard {
    /** The monthly plan's price over a whole year, shown struck through next to a yearly plan. */
    SUBSCRIPTION_MONTHLY_ANNUAL_PRICE("plus_monthly_annual_price", "inapp", null, null),
    /** The price per month of SUBSCRIPTION_YEARLY. */
    SUBSCRIPTION_YEARLY_MONTHLY_PRICE("plus_yearly_monthly_price", "inapp", null, null),
    /** The price per month of SUBSCRIPTION_YEARLY_DEFAULT. */
    SUBSCRIPTION_YEARLY_DEFAULT_MONTHLY_PRICE("plus_yearly_default_monthly_price", "inapp", null, null),
    /** The price per month of SUBSCRIPTION_YEARLY_CHEAPEST. */
    SUBSCRIPTION_YEARLY_CHEAPEST_MONTHLY_PRICE("plus_yearly_cheapest_monthly_price", "inapp", null, null),
    /** The price per month of SUBSCRIPTION_YEARLY_WITHOUT_CHEAPER. */
    SUBSCRIPTION_YEARLY_WITHOUT_CHEAPER_MONTHLY_PRICE("plus_yearly_without_cheaper_monthly_price", "inapp", null, null),
    /** The price per month of TRIAL. */
    TRIAL_MONTHLY_PRICE("plus_yearly_trial_monthly_price", "inapp", null, null),
    /** The regular yearly price that the free-week offer (L) is set against. */
    J("plus_yearly_regular_price", "inapp", null, null),

    SUBSCRIPTION_MONTHLY("plus_monthly", "subs", null, SUBSCRIPTION_MONTHLY_ANNUAL_PRICE),
    SUBSCRIPTION_YEARLY("plus_yearly", "subs", SUBSCRIPTION_YEARLY_MONTHLY_PRICE, null),
    /** The yearly plan sold to users who have no cheaper plan on record. */
    SUBSCRIPTION_YEARLY_DEFAULT("plus_yearly_default", "subs", SUBSCRIPTION_YEARLY_DEFAULT_MONTHLY_PRICE, null),
    /** The cheaper yearly plan offered in sales and to returning subscribers. */
    SUBSCRIPTION_YEARLY_CHEAPEST("plus_yearly_cheapest", "subs", SUBSCRIPTION_YEARLY_CHEAPEST_MONTHLY_PRICE, null),
    /** A yearly plan that has no cheaper version. */
    SUBSCRIPTION_YEARLY_WITHOUT_CHEAPER("plus_yearly_without_cheaper", "subs", SUBSCRIPTION_YEARLY_WITHOUT_CHEAPER_MONTHLY_PRICE, null),
    /** The yearly plan that starts with a 7-day free trial. */
    TRIAL("plus_yearly_trial", "subs", TRIAL_MONTHLY_PRICE, null),
    /** The yearly plan of the free-week offer, set against J's regular price. */
    L("plus_yearly_free_week", "subs", null, null);

    /** The product id in the store, the key of its SkuDetails. */
    public final String sku;
    /** The store's product type, "subs" or "inapp". */
    public final String type;
    public final PurchaseCard perMonthVariant;
    public final PurchaseCard annualPlan;

    PurchaseCard(String sku, String type, PurchaseCard perMonthVariant, PurchaseCard annualPlan) {
        this.sku = sku;
        this.type = type;
        this.perMonthVariant = perMonthVariant;
        this.annualPlan = annualPlan;
    }

    /**
     * True for a recurring plan, which is what the store offers a free trial on and what needs the
     * old purchase replaced when switching.
     */
    public final boolean isSubscription() {
        return "subs".equals(type);
    }

    /** The product whose price is this yearly plan's price per month; null for other cards. */
    public final PurchaseCard getPerMonthVariant() {
        return perMonthVariant;
    }

    /** The product whose price is this monthly plan's cost over a year; null for other cards. */
    public final PurchaseCard getAnnualPlan() {
        return annualPlan;
    }
}
