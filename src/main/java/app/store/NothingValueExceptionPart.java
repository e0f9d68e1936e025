package app.store;

import kotlin.KotlinNothingValueException;

/**
 * Kotlin's Nothing-value exception helper that the release build had merged into
 * PriceScaleItem. The served standard library holds its own; nothing in the app calls it, and
 * it reads library internals known only by their release names, so this file stays out of the
 * build.
 */
final class NothingValueExceptionPart {

    /**
     * The exception is only returned, not thrown, so the caller must throw it.
     */
    public static KotlinNothingValueException nothingValueException(String message) {
        n3.a_2.c(message);
        return new KotlinNothingValueException();
    }
}
