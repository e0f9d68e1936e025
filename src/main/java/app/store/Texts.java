package app.store;

/**
 * Text helper for labels that are built up piece by piece.
 */
public final class Texts {
    private Texts() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newStringBuilder(String first) {
        return new StringBuilder(first);
    }
}
