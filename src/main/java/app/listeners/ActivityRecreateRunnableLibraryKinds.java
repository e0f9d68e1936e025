/*
 * Recreates the target activity unless it is finishing, choosing between a direct recreate() and a
 * reflective path built on ActivityRecreator's cached handler, fields and methods. On API 28 and
 * up it calls recreate() at once. Below that it reads the activity's token and main thread,
 * registers lifecycle callbacks, and posts tasks to the main handler around the relaunch. A null
 * reflective value or any thrown error ends in a plain recreate().
 */
package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;
import androidx.core.app.ActivityRecreator;

/**
 * androidx core's activity recreator (ActivityRecreateRunnable's default kind), which the release
 * build had merged into ActivityRecreateRunnable. The served core library holds its own
 * (ActivityCompat.recreate); nothing in the app creates this kind, and it reads library internals
 * kept private by the served library, so this file stays out of the build.
 */
final class ActivityRecreateRunnableLibraryKinds implements Runnable {
    public final Object target;

    ActivityRecreateRunnableLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        switch (0) {
            default: 
                Activity activity = (Activity)this.target;
                // A finishing activity is left alone and nothing is posted.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.requestRelaunchActivityMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Any failure of the reflective relaunch ends in a plain recreate()
                    fallback: {
                        // The reflective path is tried only if at least one performStop method was
                        // found. On 26 or 27 the relaunch method must also exist. For example, API
                        // 27 with a null method skips straight to recreate(), while API 24 with
                        // only the two-parameter stop method goes on.
                        if ((sdkInt != 26 && sdkInt != 27 || method != null) && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                            try {
                                Object token = ActivityRecreator.tokenField.get(activity);
                                // A null token or main thread breaks out of the labeled block into
                                // the plain recreate() below.
                                if (token == null) break fallback;
                                Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                if (activityThread == null) break fallback;
                                Application application = activity.getApplication();
                                ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new z4.b_2(callbacks, token));
                                // Only 26 and 27 relaunch by reflection; lower levels still call
                                // recreate() inside the try.
                                boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                try {
                                    if (relaunch) {
                                        method.invoke(activityThread, new Object[]{token, null, null, 0, false, null, null, false, false});
                                    } else {
                                        activity.recreate();
                                    }
                                }
                                finally {
                                    // Sitting in finally, this second post happens whether or not
                                    // the relaunch call throws.
                                    handler.post(new z4.c_2(application, callbacks));
                                }
                                return;
                            }
                            catch (Throwable throwable) {
                            }
                        }
                    }
                    activity.recreate();
                }
                return;
        }
    }
}
