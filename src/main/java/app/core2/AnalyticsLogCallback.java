package app.core2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.settings2.AppSetting;

import app.callback.ResultListener;

/**
 * Receives a setting's value as a String and passes it, with the setting's key, through the
 * analytics instance's internal handle.
 */
public final class AnalyticsLogCallback implements ResultListener
{
    public final FirebaseAnalytics analytics;
    public final AppSetting profile;

    public AnalyticsLogCallback(FirebaseAnalytics analytics, AppSetting profile)
    {
        this.analytics = analytics;
        this.profile = profile;
    }

    @Override
    public final void onResult(Object result)
    {
        String value = (String) result;
        String key = profile.key;
        com.google.android.gms.internal.measurement.b3_2 measurement = analytics.a;
        measurement.a(new com.google.android.gms.internal.measurement.s1_2(measurement, key, value));
    }
}
