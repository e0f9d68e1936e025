/*
 * Binder interface to the remote measurement service, in which every method is a remote call that
 * can throw RemoteException. Most calls take a ServiceRequest identifying the calling app, whether
 * they register, reset, log events and properties, or query lists, an instance id, a session
 * snapshot or raw bytes.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
   void flushPending(ServiceRequest request) throws RemoteException;

   String getAppInstanceId(ServiceRequest request) throws RemoteException;

   /**
    * FetchConditionalPropertiesTask passes its appId and origin here, and
    * WaitConditionalPropertiesTask passes its origin and name, each followed by its
    * ServiceRequest.
    */
   List getConditionalProperties(String origin, String propertyName, ServiceRequest request) throws RemoteException;

   /**
    * Variant keyed by a package name, which takes no ServiceRequest.
    */
   List getConditionalPropertiesByPackage(String packageName, String origin, String propertyName) throws RemoteException;

   SessionSnapshot getCurrentSession(ServiceRequest request) throws RemoteException;

   /**
    * Returns nothing, so any result can only come back through the RemoteConfigCallback that is
    * passed in.
    */
   void getRemoteConfig(ServiceRequest request, IntListParcel values, RemoteConfigCallback callback) throws RemoteException;

   List getUserProperties(String packageName, String origin, String propertyName, boolean includeInternal) throws RemoteException;

   List getUserPropertiesForRequest(String origin, String propertyName, boolean includeInternal, ServiceRequest request) throws RemoteException;

   void initialize(ServiceRequest request) throws RemoteException;

   /**
    * The listener can be a ServiceCallbackProxy, whose sendTypedList writes a typed list into a
    * parcel for the binder.
    */
   void logEvent(ServiceRequest request, Bundle bundle, PendingGoalLoadListener listener) throws RemoteException;

   void logEventBundle(FormValue event, ServiceRequest request) throws RemoteException;

   void logRawEvent(Event event, ServiceRequest request) throws RemoteException;

   void onAppLaunch(ServiceRequest request) throws RemoteException;

   void onConsentChanged(ServiceRequest request) throws RemoteException;

   void registerApp(ServiceRequest request) throws RemoteException;

   void resetAnalyticsData(ServiceRequest request) throws RemoteException;

   /**
    * Unlike the other calls, this one returns raw bytes for an app id and an event batch.
    */
   byte[] runBatch(String appId, Event batch) throws RemoteException;

   void setConditionalPropertyAt(long timestamp, String name, String origin, String appId) throws RemoteException;

   void setConsentDefaults(Bundle bundle, ServiceRequest request) throws RemoteException;

   void setUserAttributes(ServiceRequest request, TimestampParcel attributes) throws RemoteException;

   void storeEvent(TrendBinding trend, ServiceRequest request) throws RemoteException;

   void unregisterCallbacks(ServiceRequest request) throws RemoteException;
}
