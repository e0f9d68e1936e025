/*
 * Decides which locale the app uses. A language and optional country saved in preferences come
 * first; otherwise the system default is used when the app has a translation for it, else US
 * English. The map from getLanguageNames links supported tags to display-name resources and drives
 * both the fallback test and the language dialog. getLocale caches its answer in a static field,
 * so after the preference changes resetLocale must run to drop that cache along with cached date
 * formats and the collator.
 */
package app.util2;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.google.android.gms.internal.measurement.LocaleContexts;
import com.google.gson.internal.TextJoiner;
import com.google.gson.internal.ErrorLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.callback.Refreshable;
import app.core2.ScreenView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.settings2.AppSetting;
import app.ui4.CheckableGroup;

import net.dordaren.R;

public final class LocaleUtils {
  /**
   * Filled lazily by getLanguageNames; keys are tags such as "pt_BR", values are string resource
   * ids.
   */
  public static HashMap languageNames;
  /**
   * Null until the first getLocale call, and again after resetLocale.
   */
  public static Locale cachedLocale;
  public static final Locale defaultLocale;
  public static final Integer defaultLanguageNameRes;
  /**
   * Order here sets the order of the language dialog. showLanguageDialog iterates exactly 35
   * entries, so this array and that bound must change together.
   */
  public static final String[] supportedLanguages;
  /**
   * Languages whose system tag keeps its country in getLanguageTag, matching the regional keys of
   * the name map.
   */
  public static final String[] ambiguousLanguages;

  static {
    supportedLanguages = new String[]{"en", "in", "ms", "cs", "da", "de", "es", "fr", "hr", "it", "hu", "nl", "nb", "pl", "pt_BR", "pt_PT", "ro", "sk", "sl", "sr", "fi", "sv", "vi", "tr", "el", "bg", "ru", "uk", "hi", "bn", "th", "ko", "ja", "zh_CN", "zh_TW"};
    ambiguousLanguages = new String[]{"pt", "zh"};
    defaultLocale = Locale.US;
    defaultLanguageNameRes = R.string.english;
    LocaleUtils.cachedLocale = null;
    LocaleUtils.languageNames = null;
  }

  /**
   * Reads the first locale of the current configuration. An empty list or null locale is logged
   * and falls back to US, giving "US".
   */
  public static String getCountryCode(Context context) {
    LocaleList localeList = context.getResources().getConfiguration().getLocales();
    Locale locale;
    if(!localeList.isEmpty()) {
      locale = localeList.get(0);
    }
    else {
      ErrorLogger.log("Locale list is empty. Suspicious!");
      locale = null;
    }
    if(locale == null) {
      ErrorLogger.log("Locale is null. Suspicious!");
      locale = LocaleUtils.defaultLocale;
    }
    return locale.getCountry();
  }

  public static Locale getLocale() {
    // A saved language with a saved country builds that exact locale. A saved language alone
    // reuses the system locale when the languages match, keeping its country, else it builds a
    // language-only locale. Without a saved language, the system locale is kept only if its
    // language, language_country or normalized form is a map key: e.g. de_AT matches "de", while
    // an unsupported language falls back to US.
    if(LocaleUtils.cachedLocale == null) {
      String language = AppPreferences.read(AppPreferences.preselectedLang);
      if(language != null) {
        String country = AppPreferences.read(AppPreferences.preselectedLangCountry);
        if(country != null) {
          LocaleUtils.cachedLocale = new Locale(language, country);
        }
        else {
          Locale locale = Locale.getDefault();
          LocaleUtils.cachedLocale = language.equals(locale.getLanguage()) ? locale : new Locale(language);
        }
      }
      else {
        Locale defaultLocale = Locale.getDefault();
        String defaultLanguage = defaultLocale.getLanguage();
        String defaultCountry = defaultLocale.getCountry();
        // The name map keys Indonesian as "in", so a system language of "id" is rewritten before
        // lookup.
        if("id".equalsIgnoreCase(defaultLanguage)) {
          defaultLanguage = "in";
        }
        if(LocaleUtils.getLanguageNames().containsKey(defaultLanguage) || (LocaleUtils.getLanguageNames().containsKey(defaultLanguage + "_" + defaultCountry) || LocaleUtils.getLanguageNames().containsKey(LocaleUtils.normalizeLanguageTag(defaultLanguage + "_" + defaultCountry)))) {
          LocaleUtils.cachedLocale = Locale.getDefault();
        }
        else {
          LocaleUtils.cachedLocale = LocaleUtils.defaultLocale;
        }
      }
    }
    return LocaleUtils.cachedLocale;
  }

  public static int getLanguageNameRes() {
    // Only the system-derived tag is normalized, since the system may report a region with no
    // translation of its own; a saved tag is used as stored. Unknown tags fall back to the English
    // name resource.
    String tag = AppPreferences.read(AppPreferences.preselectedLang) == null ? LocaleUtils.normalizeLanguageTag(LocaleUtils.getLanguageTag()) : LocaleUtils.getLanguageTag();
    Integer nameRes = (Integer)LocaleUtils.getLanguageNames().get(tag);
    return nameRes == null ? ((int)LocaleUtils.defaultLanguageNameRes) : ((int)nameRes);
  }

  public static String getLanguageCode() {
    // Returns the saved language, else the system language, else "en" when the system language is
    // empty.
    String language = AppPreferences.read(AppPreferences.preselectedLang);
    if(language == null) {
      language = Locale.getDefault().getLanguage();
      if("".equals(language)) {
        language = "en";
      }
    }
    return language;
  }

  public static HashMap getLanguageNames() {
    // Filled once; later calls return the same map.
    if(LocaleUtils.languageNames == null) {
      HashMap names = new HashMap();
      LocaleUtils.languageNames = names;
      names.put("en", R.string.english);
      LocaleUtils.languageNames.put("in", R.string.indonesian);
      LocaleUtils.languageNames.put("ms", R.string.malay);
      LocaleUtils.languageNames.put("cs", R.string.czech);
      LocaleUtils.languageNames.put("da", R.string.danish);
      LocaleUtils.languageNames.put("de", R.string.german);
      LocaleUtils.languageNames.put("es", R.string.spanish);
      LocaleUtils.languageNames.put("fr", R.string.french);
      LocaleUtils.languageNames.put("hr", R.string.croatian);
      LocaleUtils.languageNames.put("it", R.string.italian);
      LocaleUtils.languageNames.put("hu", R.string.hungarian);
      LocaleUtils.languageNames.put("nl", R.string.dutch);
      LocaleUtils.languageNames.put("nb", R.string.norwegian);
      LocaleUtils.languageNames.put("pl", R.string.polish);
      LocaleUtils.languageNames.put("pt_BR", R.string.portuguese_brasil);
      LocaleUtils.languageNames.put("pt_PT", R.string.portuguese);
      LocaleUtils.languageNames.put("ro", R.string.romanian);
      LocaleUtils.languageNames.put("sk", R.string.slovak);
      LocaleUtils.languageNames.put("sl", R.string.slovenian);
      LocaleUtils.languageNames.put("sr", R.string.serbian);
      LocaleUtils.languageNames.put("fi", R.string.finnish);
      LocaleUtils.languageNames.put("sv", R.string.swedish);
      LocaleUtils.languageNames.put("vi", R.string.vietnamese);
      LocaleUtils.languageNames.put("tr", R.string.turkish);
      LocaleUtils.languageNames.put("el", R.string.greek);
      LocaleUtils.languageNames.put("bg", R.string.bulgarian);
      LocaleUtils.languageNames.put("ru", R.string.russian);
      LocaleUtils.languageNames.put("uk", R.string.ukrainian);
      LocaleUtils.languageNames.put("hi", R.string.hindi);
      LocaleUtils.languageNames.put("bn", R.string.bengali);
      LocaleUtils.languageNames.put("th", R.string.thai);
      LocaleUtils.languageNames.put("ko", R.string.korean);
      LocaleUtils.languageNames.put("ja", R.string.japanese);
      LocaleUtils.languageNames.put("zh_CN", R.string.chinese_simplified);
      LocaleUtils.languageNames.put("zh_TW", R.string.chinese_traditional);
    }
    return LocaleUtils.languageNames;
  }

  public static String getLanguageTag() {
    String language = AppPreferences.read(AppPreferences.preselectedLang);
    String country = AppPreferences.read(AppPreferences.preselectedLangCountry);
    // With no saved language the tag comes from the system locale. An empty language gives "en",
    // and most languages give just the language, e.g. "de" for de_DE. Ambiguous ones keep their
    // country, e.g. "pt_PT", or stay "pt" when no country is set.
    if(language == null) {
      Locale locale = Locale.getDefault();
      String defaultLanguage = locale.getLanguage();
      if("".equals(defaultLanguage)) {
        return "en";
      }
      // Only ambiguous languages get the country appended
      for(int i = 0; true; ++i) {
        if(i >= LocaleUtils.ambiguousLanguages.length) {
          return defaultLanguage;
        }
        if(LocaleUtils.ambiguousLanguages[i].equals(defaultLanguage)) {
          if(locale.getCountry().length() > 0) {
            defaultLanguage = locale.getLanguage() + "_" + locale.getCountry();
          }
          return defaultLanguage;
        }
      }
    }
    if(country != null) {
      // The saved country is attached to the saved language with the "_" separator so the result
      // can match keys like "pt_BR".
      language = TextJoiner.join(language, "_", country);
    }
    return language;
  }

  // Maps regional variants onto the language tags the app has translations for
  public static String normalizeLanguageTag(String tag) {
    // "zh_HK" and "zh_MO" tags give "zh_TW", and other tags starting with "zh" give "zh_CN". "pt"
    // or "pt_AO" give "pt_BR" while "pt_BR" and "pt_PT" pass through, "id_ID" gives "in", and
    // anything else, such as "de", comes back unchanged.
    if(!tag.startsWith("zh_HK") && !tag.startsWith("zh_MO")) {
      if(tag.startsWith("zh")) {
        return "zh_CN";
      }
      if(tag.startsWith("pt") && !tag.equals("pt_BR") && !tag.equals("pt_PT")) {
        return "pt_BR";
      }
      return tag.startsWith("id") ? "in" : tag;
    }
    return "zh_TW";
  }

  public static void resetLocale() {
    // Every cached value built from the old locale is dropped so its next getter rebuilds it;
    // getLocale recomputes cachedLocale on its next call.
    LocaleUtils.cachedLocale = null;
    DateFormats.weekdayDateFormat = null;
    DateFormats.weekdayLongDateFormat = null;
    DateFormats.shortWeekdayDateFormat = null;
    DateFormats.monthYearFormat = null;
    DateFormats.monthShortFormat = null;
    DateFormats.monthShortYearFormat = null;
    DateFormats.monthFullFormat = null;
    DateFormats.weekdayFullFormat = null;
    DateFormats.weekdayShortFormat = null;
    DateFormats.mediumDateFormat = null;
    DateFormats.longDateFormat = null;
    DateFormats.mediumDatePatternFormat = null;
    DateFormats.shortDatePatternFormat = null;
    DateFormats.shortDateFormat = null;
    DateFormats.mediumDateTimeFormat = null;
    CollatorProvider.cachedInstance = null;
    Modules.get(ScreenView.class).showError(AppSetting.LANGUAGE);
    int sdkInt = Build.VERSION.SDK_INT;
    // On API 34 and above the language code is also handed to AppCompat's per-app locale list.
    if(sdkInt >= 34) {
      AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(LocaleUtils.getLanguageCode()));
    }
  }

  public static void showLanguageDialog(Activity activity, String source, boolean cancelable, Refreshable refreshable) {
    // The listener is built from activity, source and refreshable and given to the dialog. Each
    // supported language becomes one row holding its tag, checked when its name resource equals
    // the current one.
    LocaleChangeListener localeChangeListener = new LocaleChangeListener(activity, source, refreshable);
    ArrayList arrayList = new ArrayList();
    int selectedNameRes = LocaleUtils.getLanguageNameRes();
    for(int i = 0; i < 35; ++i) {
      String tag = LocaleUtils.supportedLanguages[i];
      Integer nameRes = (Integer)LocaleUtils.getLanguageNames().get(tag);
      // A tag without a name entry is shown as English.
      if(nameRes == null) {
        nameRes = LocaleUtils.defaultLanguageNameRes;
      }
      String name = activity.getResources().getString(((int)nameRes));
      arrayList.add(new CheckableGroup.CheckableItem(name, selectedNameRes == ((int)nameRes), tag));
    }
    DialogFactory.buildRadioListDialog(activity, activity.getString(R.string.select_language), cancelable, new CheckableGroup<>(arrayList), localeChangeListener).show();
  }

  public static Context wrapContext(Context context) {
    // Only a saved language triggers wrapping; otherwise the context keeps the system
    // configuration.
    if(AppPreferences.read(AppPreferences.preselectedLang) != null) {
      Context localized = LocaleContexts.withLocale(context, LocaleUtils.getLocale());
      return localized;
    }
    return context;
  }
}
