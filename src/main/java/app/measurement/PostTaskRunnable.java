/*
 * Runnable holding an owner handle, a timestamp and a duration. When run, it treats the handle's
 * target as a HabitSectionBinding and posts a GoalSectionBinding wrapping this object to that
 * core's scheduler.
 */
package app.measurement;

import java.util.Objects;

import support.Handle;

public final class PostTaskRunnable implements Runnable {
   public final Handle owner;
   public final long timestamp;
   public final long duration;

   public PostTaskRunnable(Handle owner, long timestamp, long duration) {
      Objects.requireNonNull(owner);
      this.owner = owner;
      this.timestamp = timestamp;
      this.duration = duration;
   }

   @Override
   public final void run() {
      ExecutorGuard scheduler = ((HabitSectionBinding)this.owner.target).core.scheduler;
      MeasurementCore.requireActive(scheduler);
      scheduler.post(new GoalSectionBinding(this));
   }
}
