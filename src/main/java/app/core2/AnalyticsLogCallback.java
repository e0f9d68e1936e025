package app.core2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.settings2.AppSetting;

import app.callback.ResultListener;

/**
 * Receives a setting's value as a String and sets it, under the setting's key, as an analytics
 * user property.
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
        analytics.setUserProperty(key, value);
    }
}
