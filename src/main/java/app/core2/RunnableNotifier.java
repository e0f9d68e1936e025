package app.core2;

import app.di2.AppPreferences;

import java.util.HashSet;

// Marks the special offer self-open condition as met and notifies all registered offer listeners.
public final class RunnableNotifier implements Runnable {
    public final SpecialOfferModule module;

    public RunnableNotifier(SpecialOfferModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        // Written before listeners run, so a listener reading the flag already sees TRUE.
        AppPreferences.write(AppPreferences.isSpecialOfferSelfOpenScreenConditionMet, Boolean.TRUE);

        // Iterates the live set. A listener that adds or removes a listener during the call makes
        // the HashSet iterator throw.
        for (SpecialOfferModuleApi.OfferListener listener : (HashSet<SpecialOfferModuleApi.OfferListener>) this.module.listeners) {
            listener.onOfferUpdated();
        }
    }
}
