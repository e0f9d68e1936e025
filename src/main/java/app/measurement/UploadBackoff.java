/*
 * Sets the next allowed upload time to the current wall-clock time plus a delay. The delay starts
 * at a configured base, doubles once per retry beyond the first, and is capped at a configured
 * maximum.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class UploadBackoff {
   public final AppMeasurement controller;
   public int retryCount;
   public long nextUploadTime;

   public UploadBackoff(AppMeasurement controller) {
      this.controller = controller;
      this.retryCount = 1;
      this.nextUploadTime = this.computeNextUploadTime();
   }

   public final long computeNextUploadTime() {
      AppMeasurement controller = this.controller;
      Preconditions.checkNotNull(controller);
      long delay = (Long)EmptyLists.uploadBackoffBaseMillis.get((String)null);
      long maxDelay = (Long)EmptyLists.uploadBackoffMaxMillis.get((String)null);

      // The delay doubles with each retry, up to the maximum
      for(int i = 1; i < this.retryCount; ++i) {
         delay += delay;
         if (delay >= maxDelay) {
            break;
         }
      }

      controller.getClock().getClass();
      delay = System.currentTimeMillis() + Math.min(delay, maxDelay);
      return delay;
   }
}
