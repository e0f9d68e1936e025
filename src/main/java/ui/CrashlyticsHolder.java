/*
 * Wraps a CrashlyticsCore and fetches the instance registered as a component of the default
 * FirebaseApp.
 */
package ui;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import com.google.firebase.FirebaseApp;

public final class CrashlyticsHolder {
    public final CrashlyticsCore core;

    public CrashlyticsHolder(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * Returns the registered instance of {@link CrashlyticsHolder}.
     */
    public static CrashlyticsHolder getInstance() {
        CrashlyticsHolder crashlyticsHolder = FirebaseApp.getInstance().get(CrashlyticsHolder.class);
        // A missing component ends in NullPointerException with a message rather than a null
        // return.
        if(crashlyticsHolder == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlyticsHolder;
    }
}
