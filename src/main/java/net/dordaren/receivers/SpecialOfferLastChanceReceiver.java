/*
 * Shows the last-chance notification for a special offer, but only while offers can be received
 * and one is running. The offer comes from the SPECIAL_OFFER_CODE extra via
 * SpecialOffers.fromCode. All work happens synchronously in onReceive, without goAsync.
 */
package net.dordaren.receivers;

import promo.SpecialOffers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.ErrorReporter;

import app.core2.SpecialOfferModuleApi;

import app.di2.Modules;

import app.offer.Offer;

import app.util2.NotificationHelper;

public class SpecialOfferLastChanceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorReporter.log("SpecialOfferLastChanceReceiver tick");

        SpecialOfferModuleApi specialOfferModuleApi = Modules.get(SpecialOfferModuleApi.class);
        if (specialOfferModuleApi.canReceiveOffers() && specialOfferModuleApi.isOfferRunning()) {
            int specialOfferCode =
                intent.getIntExtra("SPECIAL_OFFER_CODE", -1);
            Offer specialOffer = SpecialOffers.fromCode(specialOfferCode);
            // A missing extra gives -1; an unknown code yields null, and the broadcast ends with
            // no notification and no error report.
            if (specialOffer != null) {
                ErrorReporter.log("SpecialOfferLastChanceReceiver last chance shown");
                NotificationHelper.showLastChanceOfferNotification(context, specialOffer);
                ErrorReporter.logEvent("offer_last_chance_notification_shown");
            }
        }
    }
}
