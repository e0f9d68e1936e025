/*
 * Binder proxy implementing PendingGoalLoadListener. Its sendTypedList writes the list as a typed
 * list into a parcel obtained from the base class, then passes that parcel back to the base class.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.List;

public final class ServiceCallbackProxy extends n0_2 implements PendingGoalLoadListener {
   @Override
   public final void sendTypedList(List list) throws RemoteException {
      Parcel parcel = this.g();
      parcel.writeTypedList(list);
      this.h0(parcel);
   }

   public ServiceCallbackProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
