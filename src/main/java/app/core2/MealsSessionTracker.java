package app.core2;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.analytics.Telemetry;
import app.di2.Preferences;
import app.entries.EntryType;

/**
 * Groups meal entries into sessions and reports each session's entry count once more than ten
 * minutes pass with no entry.
 */
public class MealsSessionTracker implements EntryCreationListener {
    public static final long SESSION_GAP_MS = TimeUnit.MINUTES.toMillis(10);

    @Override
    public final void onSessionCheck() {
        endSessionIfIdle(System.currentTimeMillis());
    }

    @Override
    public final void onEntryCreated(EntryType entryType) {
        if (EntryType.MEALS.equals(entryType)) {
            long currentTimeMillis = System.currentTimeMillis();
            // The old session is closed before this entry is counted, so the entry opens or
            // extends the current one.
            endSessionIfIdle(currentTimeMillis);
            Preferences.increment(Preferences.MEALS_SESSION_ENTRY_COUNT);
            // The start moves to every new entry, so the gap is measured from the latest entry.
            Preferences.set(Preferences.MEALS_SESSION_START, currentTimeMillis);
        }
    }

    // Reports the previous meals session and resets it once more than SESSION_GAP_MS has passed
    public static void endSessionIfIdle(long j) {
        Preferences.Key startKey = Preferences.MEALS_SESSION_START;
        long longValue = ((Long) Preferences.get(startKey)).longValue();
        // A start of 0 means no session is open. abs also ends a session when the clock has moved
        // backwards.
        if (longValue > 0 && Math.abs(longValue - j) > SESSION_GAP_MS) {
            Preferences.Key countKey = Preferences.MEALS_SESSION_ENTRY_COUNT;
            int intValue = ((Integer) Preferences.get(countKey)).intValue();
            if (intValue > 0) {
                Bundle bundle = new Bundle();
                // Counts are capped into a bucket, e.g. 12 is sent as "10+".
                bundle.putString("name", intValue >= 10 ? "10+" : String.valueOf(intValue));
                Telemetry.logEvent(bundle, "meals_analytics_session_ended");
            } else {
                com.google.gson.internal.ErrorLogger.log("Number of entries is non-positive. Suspicious!");
            }
            Preferences.set(countKey, 0);
            Preferences.set(startKey, 0L);
        }
    }
}
