/*
 * Builds the pending broadcast that starts a special offer: an intent for
 * SpecialOfferStartReceiver, carrying the offer code as an extra and created from the module's
 * context with that code as its request code.
 */
package app.core2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notification.Reminder.PendingIntentFactory;

import net.dordaren.receivers.SpecialOfferStartReceiver;

public final class SpecialOfferPendingIntentFactory implements PendingIntentFactory {
    public final int code;
    public final SpecialOfferModule module;

    public SpecialOfferPendingIntentFactory(SpecialOfferModule specialOfferModule, int i) {
        this.module = specialOfferModule;
        this.code = i;
    }

    // The intent is built from the module's own context, not from the given one.
    @Override // app.notification.PendingIntentFactory
    public final PendingIntent createPendingIntent(Context context) {
        SpecialOfferModule module = this.module;
        Context moduleContext = module.context;
        Intent intent = new Intent(moduleContext, SpecialOfferStartReceiver.class);
        int i2 = this.code;
        // The code is used twice, as the extra and as the request code, so offers with different
        // codes get separate pending intents.
        intent.putExtra("SPECIAL_OFFER_CODE", i2);
        return app.util2.PendingIntentFactory.createBroadcastIntent(moduleContext, i2, intent, 134217728);
    }
}
