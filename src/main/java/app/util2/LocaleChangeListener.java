/*
 * Applies a chosen language code such as "en_US". It splits the code on the underscore and stores
 * the language, plus the country or null when there is none. Then it resets the locale, recreates
 * the activity, logs the optional event and refreshes the callback.
 */
package app.util2;

import android.app.Activity;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;

public final class LocaleChangeListener implements ResultListener<String> {
  public final Activity activity;
  public final String eventName;
  public final Refreshable callback;

  public LocaleChangeListener(Activity activity, String eventName, Refreshable callback) {
    this.activity = activity;
    this.eventName = eventName;
    this.callback = callback;
  }


  @Override public void onResult(String value) {
    // A value with more than one underscore matches neither branch, so the stored preferences stay
    // unchanged, yet the locale reset and activity recreation still run.
    String[] fullLang = value.split("_");
    if (fullLang.length == 1) {
      AppPreferences.write(AppPreferences.preselectedLang, fullLang[0]);
      AppPreferences.write(AppPreferences.preselectedLangCountry, null);
    } else if (fullLang.length == 2) {
      AppPreferences.write(AppPreferences.preselectedLang, fullLang[0]);
      AppPreferences.write(AppPreferences.preselectedLangCountry, fullLang[1]);
    }

    LocaleUtils.resetLocale();

    activity.recreate();

    if (eventName != null) {
      ErrorReporter.logEvent(eventName);
    }

    callback.refresh();
  }
}
