/*
 * Runnable that, on the worker thread, updates the session key and current session held by the
 * AppMeasurement controller. A null id clears the session, but only when no key is stored or the
 * stored key matches. A non-null id builds a TypeCapsuleBinding from name, id and timestampNs and
 * replaces both fields.
 */
package app.measurement;

public final class SessionUpdater implements Runnable {
   public final long timestampNs;
   public final ServiceHost context;
   public final String headerName;
   public final String id;
   public final String name;

   public SessionUpdater(ServiceHost context, String id, String headerName, String name, long timestampNs) {
      this.id = id;
      this.headerName = headerName;
      this.name = name;
      this.timestampNs = timestampNs;
      this.context = context;
   }

   @Override
   public final void run() {
      String key = this.headerName;
      ServiceHost host = this.context;
      String id = this.id;
      if (id == null) {
         AppMeasurement measurement = host.measurement;
         measurement.getScheduler().checkOnWorkerThread();
         String currentKey = measurement.currentSessionKey;
         // A different stored key leaves both fields unchanged. For example, with "a" stored, an
         // incoming "b" returns at once, while a stored null or "b" lets the update proceed.
         if (currentKey != null && !currentKey.equals(key)) {
            return;
         }

         measurement.currentSessionKey = key;
         measurement.currentSession = null;
      } else {
         TypeCapsuleBinding session = new TypeCapsuleBinding(this.name, id, this.timestampNs);
         AppMeasurement measurement = host.measurement;
         measurement.getScheduler().checkOnWorkerThread();
         String currentKey = measurement.currentSessionKey;
         if (currentKey != null) {
            currentKey.equals(key);
         }

         // Unlike the null-id branch, no key comparison can stop this update.
         measurement.currentSessionKey = key;
         measurement.currentSession = session;
      }
   }
}
