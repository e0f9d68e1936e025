/*
 * Runnable that fetches conditional properties into a shared AtomicReference for a thread waiting
 * on that same reference. It holds the reference's monitor for the whole fetch. It stores the
 * service's list, or an empty list when no service is bound or a RemoteException occurs. Because
 * notify sits in finally, one waiting thread is woken on every path.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class WaitConditionalPropertiesTask implements Runnable {
   public final String origin;
   public final String name;
   public final ServiceRequest appInfo;
   public final ConnectionManager service;
   public final AtomicReference resultRef;

   public WaitConditionalPropertiesTask(ConnectionManager service, AtomicReference resultRef, String origin, String name, ServiceRequest appInfo) {
      this.resultRef = resultRef;
      this.origin = origin;
      this.name = name;
      this.appInfo = appInfo;
      this.service = service;
   }

   @Override
   public final void run() {
      AtomicReference result = this.resultRef;
      // notify may only be called while holding this monitor. A thread waiting on the reference
      // cannot resume until the block exits, so by then the result is already stored.
      synchronized (result) {
         try {
            ConnectionManager connection = this.service;
            MeasurementService remote = connection.service;
            if (remote != null) {
               if (TextUtils.isEmpty(null)) {
                  ServiceRequest request = this.appInfo;
                  result.set(remote.getConditionalProperties(this.origin, this.name, request));
               } else {
                  result.set(remote.getConditionalPropertiesByPackage(null, this.origin, this.name));
               }

               connection.onRemoteCallSuccess();
            } else {
               Logger2 logger = connection.core.logger;
               MeasurementCore.requireActive(logger);
               logger.error.log("(legacy) Failed to get conditional properties; not connected to service", (Object)null, this.origin, this.name);
               // set replaces whatever the reference held before, so after this failure the waiter
               // reads an empty list rather than an earlier value.
               result.set(Collections.EMPTY_LIST);
            }
         } catch (RemoteException e) {
            Logger2 logger = this.service.core.logger;
            MeasurementCore.requireActive(logger);
            logger.error.log("(legacy) Failed to get conditional properties; remote exception", (Object)null, this.origin, e);
            // The same empty-list result is stored on a remote failure, so a waiter sees the same
            // value whether the service is missing or throws.
            this.resultRef.set(Collections.EMPTY_LIST);
         } finally {
            // Wake the thread waiting for the result
            this.resultRef.notify();
         }
      }
   }
}
