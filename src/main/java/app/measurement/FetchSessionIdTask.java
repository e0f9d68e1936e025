/*
 * Runnable that reports the current session id to a callback. An id is produced only when
 * analytics storage consent is granted, the stored session has not expired at the current
 * wall-clock time, and the stored value is non-zero. A found id goes out through
 * MeasurementUtils.sendLong; otherwise the callback's Q method is called with null, and any
 * RemoteException from it is logged.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.g1_2;

import java.util.Objects;

import com.google.android.gms.common.util.Clock;

public final class FetchSessionIdTask implements Runnable {
   public final g1_2 callback;
   public final EventManager service;

   public FetchSessionIdTask(EventManager service, g1_2 callback) {
      this.callback = callback;
      Objects.requireNonNull(service);
      this.service = service;
   }

   @Override
   public final void run() {
      ConfigReader reader = this.service;
      MeasurementCore core = reader.core;
      MeasurementCore callbackCore = reader.core;
      HabitSectionBinding sessionManager = core.sessionManager;
      MeasurementCore.requireStarted(sessionManager);
      MeasurementCore sessionCore = sessionManager.core;
      AppPreferences preferences = sessionCore.preferences;
      MeasurementCore.requireInitialized(preferences);
      Long sessionId;
      // Without analytics storage consent, the stored id is never read.
      if (!preferences.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
         Logger2 logger = sessionCore.logger;
         MeasurementCore.requireActive(logger);
         logger.debug.log("Analytics storage consent denied; will not get session id");
         sessionId = null;
      } else {
         MeasurementCore.requireInitialized(preferences);
         Timestamp storedSessionId = preferences.sessionId;
         Clock clock = sessionCore.clock;
         Objects.requireNonNull(clock);
         // A stored 0 counts as no id. For example, a non-expired session whose stored value is 0
         // still produces null, just like an expired one.
         if (!preferences.isSessionExpired(System.currentTimeMillis()) && storedSessionId.get() != 0L) {
            sessionId = storedSessionId.get();
         } else {
            sessionId = null;
         }
      }

      g1_2 callback = this.callback;
      if (sessionId != null) {
         MeasurementUtils utils = callbackCore.utils;
         MeasurementCore.requireInitialized(utils);
         utils.sendLong(callback, sessionId);
      } else {
         // The null path calls the callback directly, so its RemoteException is caught and logged
         // here rather than propagated.
         try {
            callback.Q(null);
         } catch (RemoteException e) {
            Logger2 logger = callbackCore.logger;
            MeasurementCore.requireActive(logger);
            logger.error.log(e, "getSessionId failed with exception");
         }
      }
   }
}
