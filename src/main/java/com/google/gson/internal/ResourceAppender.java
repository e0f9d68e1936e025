package com.google.gson.internal;

import android.content.Context;

/**
 * Starts labels such as "Streak: 5" or "Today, 12 May": a string resource followed by a
 * separator, onto which the caller appends the value.
 */
public final class ResourceAppender {
    private ResourceAppender() {
    }

    /** Appends the text of the string resource and then the separator to the builder. */
    public static void append(Context context, int stringRes, StringBuilder builder, String separator) {
        builder.append(context.getString(stringRes));
        builder.append(separator);
    }
}
