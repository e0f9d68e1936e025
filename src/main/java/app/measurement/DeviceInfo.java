/*
 * Captures the device's current timezone offset in minutes and its default locale as language and
 * country joined by a dash, both lowercased, and exposes them through getters that call i() before
 * reading the fields.
 */
package app.measurement;

import app.listeners.MultiCallbackHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends q3_2 {
    public String locale;
    public long timezoneOffset;

    @Override
    public final boolean h() {
        Calendar calendar = Calendar.getInstance();
        // zone offset plus daylight saving offset, in minutes
        this.timezoneOffset = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale localeDefault = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules.
        String language = localeDefault.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = localeDefault.getCountry().toLowerCase(Locale.ENGLISH);
        this.locale = MultiCallbackHelper.concatThree(new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length()), language, "-", country);
        return false;
    }

    public final long getTimezoneOffset() {
        i();
        return this.timezoneOffset;
    }

    public final String getLocale() {
        i();
        return this.locale;
    }

    public DeviceInfo(o2_2 core) {
        super(core);
    }
}
