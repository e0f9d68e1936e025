/*
 * Groups the Android context, logger, clock, scheduler and da_2 provider that a component reads
 * through one interface.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.da_2;

import com.google.android.gms.common.util.Clock;

public interface AppComponents {
   Context getContext();

   da_2 getClientProvider();

   Logger2 getLogger();

   Clock getClock();

   ExecutorGuard getScheduler();
}
