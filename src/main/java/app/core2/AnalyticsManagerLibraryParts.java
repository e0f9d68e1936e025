package app.core2;

import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import app.settings2.AppSetting;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import app.ui.binding.CustomLogTask;
import app.ui.binding.ExceptionLogTask;
import ui.CrashlyticsHolder;

/**
 * AnalyticsManager's consent, event and Crashlytics steps as the release build had them,
 * with the libraries' internals inlined: Crashlytics' data-collection switch and its init
 * task, Firebase Analytics' consent bundle, event and user-property calls, and Crashlytics'
 * exception and log tasks. AnalyticsManager now calls the served Firebase libraries, and the
 * lines both share stand there alone; these read the libraries' internals by their release
 * names, so this file stays out of the build.
 */
final class AnalyticsManagerLibraryParts {

    public final void updateConsent() {
        // Reading the consent flag stands in AnalyticsManager.updateConsent.
        CrashlyticsCore core = CrashlyticsHolder.getInstance().core;
        Boolean valueOf = Boolean.TRUE;
        DataCollectionArbiter crashlyticsDataCollection = core.dataCollectionArbiter;
        // The in-memory flag and the persisted preference are both set to true while holding the
        // data-collection monitor. The init task is then brought into line under the inner lock.
        synchronized (crashlyticsDataCollection) {
            crashlyticsDataCollection.crashlyticsDataCollectionEnabled = valueOf;
            SharedPreferences.Editor edit = crashlyticsDataCollection.sharedPreferences.edit();
            edit.putBoolean("firebase_crashlytics_collection_enabled", true);
            edit.apply();
            synchronized (crashlyticsDataCollection.taskLock) {
                // When collection is allowed, the pending init task completes only once. If
                // collection is later disallowed after init, a new uncompleted task replaces it so
                // later waiters block again.
                if (crashlyticsDataCollection.isAutomaticDataCollectionEnabled()) {
                    if (!crashlyticsDataCollection.taskResolved) {
                        crashlyticsDataCollection.dataCollectionEnabledTask.trySetResult(null);
                        crashlyticsDataCollection.taskResolved = true;
                    }
                } else if (crashlyticsDataCollection.taskResolved) {
                    crashlyticsDataCollection.dataCollectionEnabledTask = new TaskCompletionSource<>();
                    crashlyticsDataCollection.taskResolved = false;
                }
            }
        }
        b3_2 measurement = getFirebaseAnalytics().a;
        measurement.a(new x1_2(measurement, valueOf));
        // The consent map (ad storage, ad user data, ad personalization) is built as in
        // AnalyticsManager.updateConsent; the release build turned it into this bundle.
        // Analytics storage is never put in the map, so its block adds nothing to the bundle.
        EnumMap enumMap = new EnumMap(FirebaseAnalytics.ConsentType.class);
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
        Bundle bundle = new Bundle();
        FirebaseAnalytics.ConsentStatus adStorage = (FirebaseAnalytics.ConsentStatus) enumMap.get(FirebaseAnalytics.ConsentType.AD_STORAGE);
        if (adStorage != null) {
            // Ordinal 0 writes "granted" and ordinal 1 writes "denied". Any other ordinal leaves
            // the key out of the bundle.
            int ordinal = adStorage.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        FirebaseAnalytics.ConsentStatus analyticsStorage = (FirebaseAnalytics.ConsentStatus) enumMap.get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE);
        if (analyticsStorage != null) {
            int ordinal2 = analyticsStorage.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        FirebaseAnalytics.ConsentStatus adUserData = (FirebaseAnalytics.ConsentStatus) enumMap.get(FirebaseAnalytics.ConsentType.AD_USER_DATA);
        if (adUserData != null) {
            int ordinal3 = adUserData.ordinal();
            if (ordinal3 != 0) {
                if (ordinal3 == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        FirebaseAnalytics.ConsentStatus adPersonalization = (FirebaseAnalytics.ConsentStatus) enumMap.get(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION);
        if (adPersonalization != null) {
            int ordinal4 = adPersonalization.ordinal();
            if (ordinal4 != 0) {
                if (ordinal4 == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        b3_2 measurement2 = firebaseAnalytics.a;
        measurement2.a(new y1_2(measurement2, bundle));
        // Logging every setting and the old-property reset stand in AnalyticsManager.updateConsent;
        // the release build asked each setting's loader and cleared each old property (its name in
        // str) this way.
        FirebaseAnalytics firebaseAnalytics2 = getFirebaseAnalytics();
        for (AppSetting appSetting : AppSetting.values()) {
            appSetting.loader.loadValue(new AnalyticsLogCallback(firebaseAnalytics2, appSetting));
        }
        FirebaseAnalytics firebaseAnalytics3 = getFirebaseAnalytics();
        b3_2 measurement3 = firebaseAnalytics3.a;
        measurement3.a(new s1_2(measurement3, str, null));
    }

    @Override
    public final void restoreState(Bundle bundle, String str) {
        // The check of the name's length stands in AnalyticsManager.restoreState.
        b3_2 measurement = getFirebaseAnalytics().a;
        measurement.a(new p2_2(measurement, null, str, bundle, false));
    }

    @Override
    public final void reportError(Throwable th) {
        CrashlyticsHolder instance = CrashlyticsHolder.getInstance();
        // A null throwable is ignored. Otherwise logging happens on the Crashlytics background
        // executor, not the calling thread.
        if (th != null) {
            CrashlyticsCore core = instance.core;
            Map map = Collections.EMPTY_MAP;
            core.backgroundTasks.executor.execute(new ExceptionLogTask(core, th));
        }
    }

    @Override
    public final void showMessage(String str) {
        CrashlyticsCore core = CrashlyticsHolder.getInstance().core;
        // The log time is relative: milliseconds elapsed since the Crashlytics core started.
        long currentTimeMillis = System.currentTimeMillis() - core.startTime;
        core.backgroundTasks.executor.execute(new CustomLogTask(core, currentTimeMillis, str));
    }
}
