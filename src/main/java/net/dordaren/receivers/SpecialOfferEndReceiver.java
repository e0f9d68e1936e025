/*
 * Hands an offer-expiry broadcast straight to SpecialOfferModuleApi.onOfferExpired, synchronously
 * in onReceive without goAsync, so there is no PendingResult to finish.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.SpecialOfferModuleApi;

import app.di2.Modules;

public class SpecialOfferEndReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Modules.get(SpecialOfferModuleApi.class).onOfferExpired();
    }
}
