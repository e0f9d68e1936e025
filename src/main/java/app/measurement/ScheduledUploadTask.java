/*
 * Scheduled task that, after confirming it is on the worker thread, passes the current elapsed
 * realtime to its CardsSectionBinding owner. It then passes a fresh reading to the core's session
 * tracker.
 */
package app.measurement;

import android.os.SystemClock;

import java.util.Objects;

import com.google.android.gms.common.util.Clock;

public final class ScheduledUploadTask extends ScheduledTask {
   public final CardsSectionBinding owner;

   public ScheduledUploadTask(CardsSectionBinding owner, AppComponents components) {
      super(components);
      this.owner = owner;
   }

   @Override
   public final void execute() {
      CardsSectionBinding owner = this.owner;
      HabitSectionBinding manager = owner.manager;
      manager.checkOnWorkerThread();
      MeasurementCore core = manager.core;
      Clock clock = core.clock;
      Objects.requireNonNull(clock);
      owner.recordElapsed(SystemClock.elapsedRealtime(), false, false);
      SessionTracker tracker = core.sessionTracker;
      MeasurementCore.requirePresent(tracker);
      // elapsedRealtime is read a second time here, and since it is monotonic the tracker's
      // reading is at or after the owner's.
      clock = core.clock;
      Objects.requireNonNull(clock);
      tracker.trackTime(SystemClock.elapsedRealtime());
   }
}
