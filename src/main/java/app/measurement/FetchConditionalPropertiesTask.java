/*
 * Runnable that asks the remote measurement service for the conditional properties of an app id
 * and origin. It converts the returned list with MeasurementUtils.toBundles and sends it to the
 * callback. If no service is bound or the call throws RemoteException, an error is logged. Because
 * the send sits in finally, it also happens on those failure paths, with an empty list.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.g1_2;

import java.util.ArrayList;

public final class FetchConditionalPropertiesTask implements Runnable {
   public final g1_2 callback;
   public final String appId;
   public final String origin;
   public final ServiceRequest appInfo;
   public final ConnectionManager service;

   public FetchConditionalPropertiesTask(ConnectionManager service, String appId, String origin, ServiceRequest appInfo, g1_2 callback) {
      this.appId = appId;
      this.origin = origin;
      this.appInfo = appInfo;
      this.callback = callback;
      this.service = service;
   }

   @Override
   public final void run() {
      g1_2 callback = this.callback;
      String origin = this.origin;
      String appId = this.appId;
      ConnectionManager connection = this.service;
      // The list starts empty so that the finally block has something to send when the remote call
      // never happens or fails.
      ArrayList properties = new ArrayList();

      try {
         MeasurementService remote = connection.service;
         // The service field is read into a local once, so the null check and the remote call use
         // the same reference.
         if (remote != null) {
            properties = MeasurementUtils.toBundles(remote.getConditionalProperties(appId, origin, this.appInfo));
            // This is reached only after both the remote call and the bundle conversion have
            // returned.
            connection.onRemoteCallSuccess();
         } else {
            Logger2 logger = connection.core.logger;
            MeasurementCore.requireActive(logger);
            logger.error.log("Failed to get conditional properties; not connected to service", appId, origin);
         }
      } catch (RemoteException e) {
         Logger2 logger = connection.core.logger;
         MeasurementCore.requireActive(logger);
         logger.error.log("Failed to get conditional properties; remote exception", appId, origin, e);
      } finally {
         // The callback always receives a list, empty on failure
         MeasurementUtils utils = connection.core.utils;
         MeasurementCore.requireInitialized(utils);
         utils.sendList(callback, properties);
      }
   }
}
