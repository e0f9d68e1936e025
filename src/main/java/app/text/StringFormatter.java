package app.text;

import android.content.Context;

/**
 * Builds texts from formatted string resources.
 */
public final class StringFormatter {

    /**
     * Appends the string resource formatted with args, then the separator, so that the next part
     * of the text can follow directly.
     */
    public static void appendFormatted(Context context, int resId, Object[] args, StringBuilder builder, String separator) {
        builder.append(context.getString(resId, args)).append(separator);
    }
}
