/*
 * Runnable that makes sure the measurement controller is initialized. It then stores or removes
 * the conditional property described by a FormValue, depending on whether that property currently
 * holds a value.
 */
package app.measurement;

public final class DispatchEventTask implements Runnable {
   public final ServiceRequest appInfo;
   public final FormValue event;
   public final ServiceHost host;

   public DispatchEventTask(ServiceHost host, FormValue event, ServiceRequest appInfo) {
      this.event = event;
      this.appInfo = appInfo;
      this.host = host;
   }

   @Override
   public final void run() {
      AppMeasurement measurement = this.host.measurement;
      // Initialization runs before the property's value is read and before either the set or the
      // remove call reaches the controller.
      measurement.ensureInitialized();
      FormValue event = this.event;
      Object value = event.property.getValue();
      ServiceRequest appInfo = this.appInfo;
      // A property without a value is removed rather than stored
      if (value == null) {
         measurement.removeConditionalProperty(event, appInfo);
      } else {
         measurement.setConditionalProperty(event, appInfo);
      }

   }
}
