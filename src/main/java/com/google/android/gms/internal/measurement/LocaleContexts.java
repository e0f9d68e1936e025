package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives contexts whose resources resolve in a chosen locale: the app's language choice for
 * activities, and Locale.US where texts are logged or exported.
 */
public final class LocaleContexts {
    private LocaleContexts() {
    }

    /** A context over the given one whose configuration uses the locale. */
    public static Context withLocale(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
