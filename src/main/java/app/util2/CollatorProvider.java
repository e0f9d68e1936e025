package app.util2;

import java.text.Collator;

/**
 * The collator that sorts names for the app's language. It is built once and kept until
 * LocaleUtils clears cachedInstance when the language changes.
 */
public final class CollatorProvider {
    public static Collator cachedInstance;

    public static Collator getCollator() {
        if (cachedInstance == null) {
            cachedInstance = Collator.getInstance(LocaleUtils.getLocale());
        }
        return cachedInstance;
    }
}
