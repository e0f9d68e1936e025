package app.util2;

import app.di2.AppPreferences;
import app.ui.binding.RedDotKeys;

import java.util.concurrent.TimeUnit;

public final class RedDotUtils {

    // Red dots are shown for 3 days after their timestamp was set.
    public static final long redDotExpiryMillis = TimeUnit.DAYS.toMillis(3);

    /**
     * Returns whether the red dot with the given key should be shown.
     */
    public static boolean isRedDotSeen(int key) {
        // Key 0 is rejected; throw null raises NullPointerException.
        if (key == 0) throw null;
        String keySuffix = RedDotKeys.keySuffix(key);
        // The seen flag lives under "red_dot_seen_" plus the key suffix in the "red_dots" group
        // and defaults to false.
        AppPreferences.PrefKey<Boolean> dotPref = new AppPreferences.PrefKey<>("red_dot_seen_".concat(keySuffix), Boolean.class, false, "red_dots");

        boolean shouldShow = false;

        // A dot whose seen flag is true is never shown.
        if (!AppPreferences.read(dotPref)) {
            boolean dotEnabled = true;

            // Keys 1 to 5 use the time window, key 6 is never shown, and any other key throws
            // NullPointerException.
            switch (key) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                    dotEnabled = false;
                    break;
                default:
                    throw null;
            }

            if (dotEnabled) {
                if (key == 0) throw null;

                long timestamp = AppPreferences.read(RedDotKeys.timestampKey(key));
                if (timestamp == 0L) {
                    // No timestamp recorded; the red dot is not shown.
                } else {
                    // Example: stamped one day ago gives 86,400,000 ms, below 259,200,000, so it
                    // shows. A future timestamp gives a non-positive difference and hides it.
                    long rowId = System.currentTimeMillis() - timestamp;
                    if (rowId > 0L && rowId < redDotExpiryMillis) {
                        // We are in the defined "show expiration window" range.
                        shouldShow = true;
                    }
                }
            }
        }

        return shouldShow;
    }

    /**
     * Sets the seen state of the red dot with the given key.
     */
    public static void setRedDotSeen(int key, boolean seen) {
        if (key == 0) throw null;
        String keySuffix = RedDotKeys.keySuffix(key);
        AppPreferences.PrefKey<Boolean> dotPref = new AppPreferences.PrefKey<>("red_dot_seen_".concat(keySuffix), Boolean.class, false, "red_dots");

        AppPreferences.write(dotPref, seen);
    }

    /**
     * Resets the seen state of the red dot with the given key and stores the current time as its timestamp.
     */
    public static void markRedDotSeen(int key) {
        // Set "is seen" to false, set shown time to now.
        setRedDotSeen(key, false);
        // Clearing the flag and stamping now makes isRedDotSeen return true for keys 1 to 5 for
        // the next 3 days.
        long currentTime = System.currentTimeMillis();
        if (key == 0) throw null;
        AppPreferences.write(RedDotKeys.timestampKey(key), currentTime);
    }
}
