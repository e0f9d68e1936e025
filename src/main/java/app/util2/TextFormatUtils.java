/*
 * Text helpers: capitalizing the first character, turning **bold** markers into bold spans, and
 * wrapping text in HTML bold tags.
 */
package app.util2;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextFormatUtils {
    /**
     * (?s) lets both groups span line breaks. Under matches(), group 1 holds the text before the
     * first angle-bracket tag and group 2 the rest.
     */
    public static final Pattern tagPattern = Pattern.compile("((?s).*?)<[^>]+>((?s).*?)");

    public static String capitalizeFirst(String str) {
        // Null and empty strings are returned unchanged. toUpperCase uses the default locale.
        return (str == null || str.isEmpty()) ? str : str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Parses a string with **bold** markdown and adds real text styles
     */
    public static SpannableStringBuilder applyBoldMarkdown(String content) {
        // The lazy match pairs the nearest markers, so "a **b** and **c**" yields two bold spans.
        // An unmatched "**" stays literal, and '.' stops a bold run from crossing a line break.
        Matcher matcher = Pattern.compile("\\*\\*(.+?)\\*\\*").matcher(content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int lastEnd = 0;
        while (matcher.find()) {
            builder.append(content, lastEnd, matcher.start());
            int boldStart = builder.length();
            builder.append(matcher.group(1));
            int boldEnd = builder.length();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from turning bold.
            builder.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastEnd = matcher.end();
        }
        // Copies whatever follows the last match, or the whole string if nothing matched.
        builder.append(content.substring(lastEnd));

        return builder;
    }

    public static String wrapInBold(String source) {
        return com.google.gson.internal.TextJoiner.join("<b>", source, "</b>");
    }
}
