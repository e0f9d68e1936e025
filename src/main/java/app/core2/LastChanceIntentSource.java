/*
 * Builds the PendingIntent for a special-offer last-chance reminder. It is a broadcast to
 * SpecialOfferLastChanceReceiver that carries the offer code as the SPECIAL_OFFER_CODE extra.
 */
package app.core2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notification.Reminder;
import app.util2.PendingIntentFactory;

import net.dordaren.receivers.SpecialOfferLastChanceReceiver;

public final class LastChanceIntentSource implements Reminder.PendingIntentFactory {
    public final SpecialOfferModule manager;
    public final int offerCode;

    public LastChanceIntentSource(SpecialOfferModule manager, int offerCode) {
        this.manager = manager;
        this.offerCode = offerCode;
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        SpecialOfferModule manager = this.manager;
        Context appContext;
        // The module's context is used, and the context passed in is ignored.
        Intent intent = new Intent(appContext = manager.context, SpecialOfferLastChanceReceiver.class);
        int code = this.offerCode;
        intent.putExtra("SPECIAL_OFFER_CODE", code);
        // The offer code also serves as the request code, and Android compares request codes when
        // matching PendingIntents. Intents for different offers therefore stay separate.
        return PendingIntentFactory.createBroadcastIntent(appContext, code, intent, 134217728);
    }
}
