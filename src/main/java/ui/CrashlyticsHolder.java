package ui;

import app.AppInstance;

import common.CrashCore;

public final class CrashlyticsHolder {
    public final CrashCore core;

    public CrashlyticsHolder(CrashCore core) {
        this.core = core;
    }

    /**
     * Returns the registered instance of {@link CrashlyticsHolder}.
     */
    public static CrashlyticsHolder getInstance() {
        // The holder is looked up in the default app instance's components.
        CrashlyticsHolder crashlyticsHolder = AppInstance.getDefault().getComponent(CrashlyticsHolder.class);
        // An absent component fails here rather than returning null to the caller.
        if(crashlyticsHolder == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlyticsHolder;
    }
}
