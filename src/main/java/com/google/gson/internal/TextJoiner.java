package com.google.gson.internal;

/**
 * Joins short texts, such as two paragraphs around a blank line or a language and country code
 * around "_".
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** first, then second, then third, as one string. */
    public static String join(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
