/*
 * Collects events and their timestamps into one batch and keeps a running total of event.a()
 * values as the size. addEvent tells the caller whether it may keep adding: false means the event
 * was refused, or that it was stored and the batch is now full. The size limit and count limit
 * come from EmptyLists config values.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.z5_2;

import java.util.ArrayList;

public final class EventBatcher {
   public ArrayList events;
   public ArrayList timestamps;
   public long totalSize;
   public z5_2 uploader;
   public final AppMeasurement controller;

   public EventBatcher(AppMeasurement controller) {
      this.controller = controller;
   }

   public final boolean addEvent(long timestamp, n5_2 event) {
      if (this.events == null) {
         this.events = new ArrayList();
      }

      if (this.timestamps == null) {
         this.timestamps = new ArrayList();
      }

      // A batch only holds events from the same hour
      if (!this.events.isEmpty() && ((n5_2)this.events.get(0)).w() / 1000L / 60L / 60L != event.w() / 1000L / 60L / 60L) {
         return false;
      } else {
         long newSize = this.totalSize;
         newSize += (long)event.a();
         AppMeasurement measurement = this.controller;
         // With this flag on, the first event in an empty batch skips the size check, so even an
         // oversize event starts a batch.
         if (measurement.getConfig().isEnabled((String)null, EmptyLists.skipSizeCheckForFirstEvent)) {
            if (!this.events.isEmpty()) {
               measurement.getConfig();
               // The limit applies to the total including the new event, and an exact match is
               // refused. For example, with a limit of 1000, 900 held and an event adding 100, the
               // event is refused.
               if (newSize >= (long)Math.max(0, (Integer)EmptyLists.maxBatchSizeBytes.get((String)null))) {
                  return false;
               }
            }
         } else {
            measurement.getConfig();
            if (newSize >= (long)Math.max(0, (Integer)EmptyLists.maxBatchSizeBytes.get((String)null))) {
               return false;
            }
         }

         this.totalSize = newSize;
         this.events.add(event);
         this.timestamps.add(timestamp);
         measurement.getConfig();
         // This false return means the event was stored but the count limit is reached. With a
         // limit of 3, the third event is kept and false is returned.
         return this.events.size() < Math.max(1, (Integer)EmptyLists.maxEventsPerBatch.get((String)null));
      }
   }
}
