/*
 * Runnable that checks the connection manager's worker thread and initialization state, then
 * builds a service request from it. It hands the connection a UserPropertiesTask carrying the
 * result reference, appId, name and includeInternal flag to run against the service.
 */
package app.measurement;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class FetchAppInstanceIdTask implements Runnable {
   public final String appId;
   public final EventManager service;
   public final boolean includeInternal;
   public final String name;
   public final AtomicReference resultRef;

   public FetchAppInstanceIdTask(EventManager service, AtomicReference resultRef, String appId, String name, boolean includeInternal) {
      this.resultRef = resultRef;
      this.appId = appId;
      this.name = name;
      this.includeInternal = includeInternal;
      Objects.requireNonNull(service);
      this.service = service;
   }

   @Override
   public final void run() {
      MeasurementCore core = this.service.core;
      ConnectionManager connection = core.getConnectionManager();
      connection.checkOnWorkerThread();
      connection.checkInitialized();
      ServiceRequest request = connection.buildServiceRequest(false);
      // The result reference is passed on unchanged, so a waiter receives its value from
      // UserPropertiesTask, not from this task.
      connection.runOnService(new UserPropertiesTask(connection, this.resultRef, this.appId, this.name, request, this.includeInternal));
   }
}
