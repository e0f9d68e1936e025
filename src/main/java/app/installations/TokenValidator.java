/*
 * Decides whether a persisted installation token must be refreshed by comparing its expiry with
 * the current system time in seconds.
 */
package app.installations;

import com.google.firebase.installations.time.Clock;
import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
   public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1L);
   /**
    * Matches exactly 39 characters, 'A' followed by 38 letters, digits, underscores or hyphens,
    * anchored to the whole input.
    */
   public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
   public static TokenValidator instance;
   public final Clock clock;

   public TokenValidator(Clock clock) {
      this.clock = clock;
   }

   // A token needs refreshing when it is missing or expires within the next hour.
   public final boolean needsRefresh(PersistedInstallationEntry entry) {
      boolean expiringSoon = false;
      boolean result;
      // A null or empty token always needs a refresh.
      if(TextUtils.isEmpty(entry.getAuthToken())) {
         result = true;
      } else {
         long expiresInSeconds = entry.getExpiresInSecs();
         long creationTime = entry.getTokenCreationEpochInSecs();
         TimeUnit unit = TimeUnit.MILLISECONDS;
         long nowMillis = System.currentTimeMillis();
         // Milliseconds are truncated to whole seconds.
         long nowSeconds = unit.toSeconds(nowMillis);
         // Example: a token created at 1000 and valid for 3600 seconds expires at 4600; at time
         // 1200 the limit is 4800, so it needs a refresh, while a 7200-second token expiring at
         // 8200 does not.
         if(creationTime + expiresInSeconds < nowSeconds + HOUR_IN_SECONDS) {
            expiringSoon = true;
         }

         result = expiringSoon;
      }

      return result;
   }
}
