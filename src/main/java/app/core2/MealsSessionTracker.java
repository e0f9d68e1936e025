/*
 * Tracks meal-logging sessions in app preferences. Each meals entry increments a counter and
 * records the entry's time. When more than ten minutes pass after that time, the session's count
 * is sent as an analytics event and both values are reset. The check runs on start and before each
 * new meals entry, so a stale session is closed before the new entry begins the next one.
 */
package app.core2;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import form.FormGroup;

public class MealsSessionTracker implements WeightStateListener {
    /**
     * Ten minutes, which is 600000 ms.
     */
    public static final long SESSION_GAP_MS = TimeUnit.MINUTES.toMillis(10);

    @Override
    public final void onStart() {
        endSessionIfIdle(System.currentTimeMillis());
    }

    @Override
    public final void onWeightGoalChanged(FormGroup entryType) {
        if (FormGroup.MEALS.equals(entryType)) {
            long currentTimeMillis = System.currentTimeMillis();
            endSessionIfIdle(currentTimeMillis);
            AppPreferences.increment(AppPreferences.mealsSessionEntryCount);
            AppPreferences.write(AppPreferences.mealsSessionStart, currentTimeMillis);
        }
    }

    // Reports the previous meals session and resets it once more than SESSION_GAP_MS has passed
    public static void endSessionIfIdle(long j) {
        AppPreferences.PrefKey<Long> startKey = AppPreferences.mealsSessionStart;
        long longValue = AppPreferences.read(startKey);
        // A stored time of 0 means no session is open. The gap is strictly greater than ten
        // minutes: 11 minutes after the last entry ends the session, but exactly 10 does not.
        // Because of Math.abs, a clock that has moved back by more than the gap also ends the
        // session.
        if (longValue > 0 && Math.abs(longValue - j) > SESSION_GAP_MS) {
            AppPreferences.PrefKey<Integer> countKey = AppPreferences.mealsSessionEntryCount;
            int intValue = AppPreferences.read(countKey);
            if (intValue > 0) {
                Bundle bundle = new Bundle();
                // Counts are bucketed, so 3 is sent as "3" and 12 is sent as "10+".
                bundle.putString("name", intValue >= 10 ? "10+" : String.valueOf(intValue));
                ErrorReporter.logEvent(bundle, "meals_analytics_session_ended");
            } else {
                com.google.gson.internal.ErrorLogger.log("Number of entries is non-positive. Suspicious!");
            }
            // Both values are reset even when the count was not positive, so the next entry starts
            // from zero.
            AppPreferences.write(countKey, 0);
            AppPreferences.write(startKey, 0L);
        }
    }
}
