/*
 * Handles the alarm that starts a special offer's notification flow. When offers can be received
 * and none is running, it resolves the offer from SPECIAL_OFFER_CODE and asks
 * SpecialOfferModuleApi whether it can start at a time slightly ahead of now. If so, it cancels
 * notifications, shows the initial offer notification and logs an event. Unknown codes are
 * reported as errors.
 */
package net.dordaren.receivers;

import promo.SpecialOffers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.ErrorReporter;

import app.core2.SpecialOfferModuleApi;

import app.di2.Modules;

import app.offer.HolidayOffer;
import app.offer.Offer;

import app.util2.NotificationHelper;

import java.util.concurrent.TimeUnit;

public class SpecialOfferStartReceiver extends BroadcastReceiver {

    /**
     * Tolerance added to the current time when checking whether the offer may start.
     */
    public static final long NOTIFICATION_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(5L);

    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorReporter.log("SpecialOfferStartReceiver tick");

        SpecialOfferModuleApi specialOfferModuleApi = Modules.get(SpecialOfferModuleApi.class);
        // Unlike the last-chance receiver, this requires that no offer is running.
        if (specialOfferModuleApi.canReceiveOffers() && !specialOfferModuleApi.isOfferRunning()) {
            int specialOfferCode =
                intent.getIntExtra("SPECIAL_OFFER_CODE", -1);
            Offer specialOffer = SpecialOffers.fromCode(specialOfferCode);
            if (specialOffer != null) {
                // E.g. a tick at 10:00:00 passes 10:05:00, which is 300000 ms ahead, to
                // canStartOffer.
                long currentTimePlusNotificationWindow =
                    System.currentTimeMillis() + NOTIFICATION_WINDOW_MILLIS;
                if (specialOfferModuleApi.canStartOffer(
                                                            specialOffer, currentTimePlusNotificationWindow
                )) {
                    ErrorReporter.log("SpecialOfferStartReceiver notification shown");
                    NotificationHelper.cancelNotifications(context);
                    NotificationHelper.showInitialOfferNotification(context, specialOffer);
                    ErrorReporter.logEvent("offer_start_notification_shown");

                    // Only a HolidayOffer is started here via startOfferNow; other offers get the
                    // notification alone.
                    if (specialOffer instanceof HolidayOffer) {
                        specialOfferModuleApi.startOfferNow(specialOffer);
                    }
                }
            } else {
                ErrorReporter.report(new IllegalStateException("Special offer code does not exist!"));
            }
        }
    }
}
