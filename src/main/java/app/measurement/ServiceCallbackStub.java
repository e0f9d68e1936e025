/*
 * Receiving side of the listener. For transaction code 2 it rebuilds the typed list with
 * CardHeaderBinding.CREATOR and passes it to sendTypedList on itself cast to TitleBinding, so a
 * concrete subclass must be a TitleBinding. Every other code returns false.
 */
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.util.ArrayList;

public abstract class ServiceCallbackStub extends o0_2 implements PendingGoalLoadListener {
   @Override
   public final boolean a(int code, Parcel data, Parcel reply) {
      if (code == 2) {
         ArrayList list = data.createTypedArrayList(CardHeaderBinding.CREATOR);
         p0_2.d(data);
         ((TitleBinding)this).sendTypedList(list);
         return true;
      } else {
         return false;
      }
   }

   public ServiceCallbackStub(String descriptor) {
      super(descriptor);
   }
}
