package helpers;

import java.util.Locale;

import app.util2.LocaleUtils;

/**
 * What values on the goal detail screens are formatted with.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * The app's locale, which decides the decimal separator of formatted values.
     */
    public static Locale getFormatter() {
        return LocaleUtils.getLocale();
    }
}
