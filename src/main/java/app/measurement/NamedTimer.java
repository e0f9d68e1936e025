/*
 * Holds a name together with the elapsed-realtime reading taken at construction. That clock is
 * monotonic and does not jump when the wall-clock time is changed.
 */
package app.measurement;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public final class NamedTimer {
   public final String name;
   public final long startRealtime;

   public NamedTimer(AppMeasurement controller, String name) {
      this.name = name;
      Clock clock = controller.getClock();
      clock.getClass();
      this.startRealtime = SystemClock.elapsedRealtime();
   }
}
