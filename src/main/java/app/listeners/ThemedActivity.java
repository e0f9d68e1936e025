/*
 * Base activity that ensures the application is initialized before any screen attaches its
 * context, and wraps that context in the app's chosen locale. It also applies the current primary
 * theme before creation, so every subclass gets this through attachBaseContext and onCreate.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.LocaleContexts;
import com.google.gson.internal.ErrorLogger;

import app.analytics.ErrorReporter;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import androidx.viewbinding.ViewBinding;
import net.dordaren.common.DordarenApplication;

public abstract class ThemedActivity<T extends ViewBinding> extends BaseBindingActivity<T> {
    @Override
    public final void attachBaseContext(Context context) {
        Context c = context.getApplicationContext();
        boolean initializedHere;
        // Initializes the application once if that has not happened yet
        synchronized (DordarenApplication.class) {
            // Checking and setting the flag under the class lock lets only one thread run
            // initialize. The flag is set after initialize returns, so an initialize that throws
            // leaves it false for the next attempt.
            if (!DordarenApplication.initialized) {
                // Initialization uses the application context rather than the activity context.
                DordarenApplication.initialize(c);
                initializedHere = true;
                DordarenApplication.initialized = true;
            } else {
                initializedHere = false;
            }
        }
        // Logged outside the lock, and only by the activity that actually did the initialization.
        if (initializedHere) {
            ErrorReporter.log("App needed to be initialized from " + getClass().getSimpleName());
        }
        // super receives the context returned by LocaleContexts.withLocale with the app locale, not the raw context.
        super.attachBaseContext(LocaleContexts.withLocale(context, LocaleUtils.getLocale()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int primaryTheme = ThemeColors.current().primaryTheme;
        // setTheme runs before super.onCreate so the theme is in place when the activity is
        // created; a zero id keeps the default theme and is only logged.
        if (primaryTheme != 0) {
            setTheme(primaryTheme);
        } else {
            ErrorLogger.log("Theme color is is zero. Should not happen!");
        }
        super.onCreate(savedInstanceState);
    }
}
