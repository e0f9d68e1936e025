/*
 * Immutable record that pairs an event with its timestamp, event id and sampled flag, all set once
 * in the constructor.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n5_2;

public final class QueuedEvent {
   public final n5_2 event;
   public final long eventId;
   public final boolean sampled;
   public final long timestamp;

   public QueuedEvent(long timestamp, long eventId, boolean sampled, n5_2 event) {
      this.timestamp = timestamp;
      this.eventId = eventId;
      this.sampled = sampled;
      this.event = event;
   }
}
