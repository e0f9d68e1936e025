/*
 * Bridges app events to Firebase. updateConsent reads the stored consent flag, applies it to the
 * ad consent types, reports every AppSetting through AnalyticsLogCallback and clears two old user
 * properties once. The interface callbacks route into it: setLoading stores a new flag and
 * reapplies it, and hideProgress reapplies the stored one. restoreState logs named events, while
 * reportError and showMessage go to Crashlytics. isAnalyticsEnabled is the state they share; it
 * starts false and changes only in updateConsent.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.EnumMap;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.settings2.AppSetting;

public class AnalyticsManager implements ScreenView {
    public final Context context;
    public boolean isAnalyticsEnabled;

    public AnalyticsManager(Context context2) {
        // The application context is kept, so the manager does not hold on to the Context it was
        // built with, such as an Activity.
        this.context = context2.getApplicationContext();
        this.isAnalyticsEnabled = false;
    }

    public final synchronized FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(this.context);
    }

    public final void updateConsent() {
        boolean booleanValue = AppPreferences.read(AppPreferences.isConsentWithSendingAnonymousData);
        this.isAnalyticsEnabled = booleanValue;
        Boolean valueOf = Boolean.TRUE;
        // Crashlytics and Analytics collection are both switched on whatever the flag holds; the
        // flag decides only the consent statuses set below.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(valueOf);
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(valueOf);
        // Ad storage, ad user data and ad personalization all follow the one consent flag.
        // Analytics storage is never put in the map, so it keeps its default.
        FirebaseAnalytics.ConsentStatus consentStatus = this.isAnalyticsEnabled ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        EnumMap enumMap = new EnumMap(FirebaseAnalytics.ConsentType.class);
        enumMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, consentStatus);
        enumMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, consentStatus);
        enumMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, consentStatus);
        getFirebaseAnalytics().setConsent(enumMap);
        FirebaseAnalytics firebaseAnalytics2 = getFirebaseAnalytics();
        for (AppSetting appSetting : AppSetting.values()) {
            appSetting.loader.load(new AnalyticsLogCallback(firebaseAnalytics2, appSetting));
        }
        // The stored version makes the reset run once: it runs below 1 and then writes version 1,
        // so later calls only log that it was skipped.
        int intValue = AppPreferences.read(AppPreferences.oldUserPropertiesResetVersion);
        if (intValue < 1) {
            FirebaseAnalytics firebaseAnalytics3 = getFirebaseAnalytics();
            for (int i : androidx.datastore.preferences.protobuf.IntEnums.values(2)) {
                // Any value other than 1 or 2 ends the whole call with a NullPointerException,
                // before the version is written.
                if (i != 1 && i != 2) {
                    throw new NullPointerException();
                }
                if (intValue < 1) {
                    String str = i != 1 ? "selected_store_items_onb" : "selected_store_count_onb";
                    // Setting a user property to null clears it in Firebase Analytics; value 1
                    // clears the count property, value 2 the items one.
                    firebaseAnalytics3.setUserProperty(str, null);
                }
            }
            AppPreferences.write(AppPreferences.oldUserPropertiesResetVersion, 1);
            ErrorReporter.log("Resetting all old user properties - done");
            return;
        }
        ErrorReporter.log("Resetting all old user properties - skipped");
    }

    @Override
    public final void hideProgress() {
        updateConsent();
    }

    @Override
    public final void showError(AppSetting appSetting) {
        appSetting.loader.load(new AnalyticsLogCallback(getFirebaseAnalytics(), appSetting));
    }

    @Override
    public final void setLoading(boolean z) {
        AppPreferences.write(AppPreferences.isConsentWithSendingAnonymousData, Boolean.valueOf(z));
        updateConsent();
    }

    @Override
    public final void restoreState(Bundle bundle, String str) {
        // A name of 41 or more characters is reported as an error and the event is not logged.
        if (str.length() > 40) {
            ErrorReporter.report(new RuntimeException("Event name is too long! - ".concat(str)));
            return;
        }
        getFirebaseAnalytics().logEvent(str, bundle);
    }

    @Override
    public final boolean isReady() {
        return this.isAnalyticsEnabled;
    }

    @Override
    public final void reportError(Throwable th) {
        // A null throwable is ignored rather than passed to Crashlytics.
        if (th != null) {
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    @Override
    public final void showMessage(String str) {
        // Crashlytics stamps the line with the time since it started.
        FirebaseCrashlytics.getInstance().log(str);
    }
}
