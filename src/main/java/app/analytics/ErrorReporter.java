package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import app.core2.ScreenView;
import app.di2.Modules;

/**
 * Static entry point for analytics events, crash-log lines and non-fatal reports. Every call goes
 * to the ScreenView module (AnalyticsManager), which passes it to Firebase Analytics and
 * Crashlytics.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * The analytics module, or null while there is nothing to report to: before the Modules
     * registry is installed, or when Firebase is not set up in this process (no default Firebase
     * app, or one without the Crashlytics component, which the module's Crashlytics calls
     * need). Calls made then are dropped, so reporting never stops the caller.
     */
    private static ScreenView module() {
        if (Modules.instance == null) {
            return null;
        }
        if (FirebaseApp.getApps(Modules.get(Context.class)).isEmpty()) {
            return null;
        }
        if (FirebaseApp.getInstance().get(FirebaseCrashlytics.class) == null) {
            return null;
        }
        return Modules.get(ScreenView.class);
    }

    /**
     * Logs an analytics event that has no parameters.
     */
    public static void logEvent(String name) {
        logEvent(null, name);
    }

    /**
     * Logs an analytics event with the given parameters. Names longer than 40 characters are
     * reported instead of logged (see AnalyticsManager.restoreState).
     */
    public static void logEvent(Bundle params, String name) {
        ScreenView module = module();
        if (module != null) {
            module.restoreState(params, name);
        }
    }

    /**
     * Adds a line to the crash log, which is sent along with the next crash or non-fatal report.
     */
    public static void log(String message) {
        ScreenView module = module();
        if (module != null) {
            module.showMessage(message);
        }
    }

    /**
     * Sends a non-fatal report of the throwable. A null throwable is ignored by the module.
     */
    public static void report(Throwable throwable) {
        ScreenView module = module();
        if (module != null) {
            module.reportError(throwable);
        }
    }

    /**
     * True when the throwable, or one of its causes, is a failure to reach the network (no
     * connection, unknown host, timeout, broken socket or TLS handshake). Such failures are
     * expected offline, so callers retry or stay silent instead of reporting them.
     */
    public static boolean isNetworkException(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException || t instanceof SocketException
                    || t instanceof InterruptedIOException || t instanceof SSLException) {
                return true;
            }
        }
        return false;
    }
}
