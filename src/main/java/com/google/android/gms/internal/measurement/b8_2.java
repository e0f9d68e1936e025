package com.google.android.gms.internal.measurement;

import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

/**
 * Closes PurchaseExpiredActivity once nothing keeps it open: handed to the presenter on back
 * (directly, or after the user confirms leaving an expired subscription) and to the purchase
 * flow, which runs it when the purchase is done.
 */
public final class b8_2 implements app.callback.Refreshable {
    public final PurchaseExpiredActivity activity;

    public b8_2(PurchaseExpiredActivity activity) {
        this.activity = activity;
    }

    /** Closes the screen. */
    public void f() {
        activity.finish();
    }

    /** Closes the screen once the premium state it waited for has changed. */
    @Override
    public void refresh() {
        f();
    }
}
