/*
 * Immutable record of one reported issue: a severity emoji, texts, a sort order and a category,
 * with getSeverityLabel turning the emoji into a short label.
 */
package app.notification;

import com.google.gson.internal.ErrorLogger;

import app.model2.Emoji;

public final class IssueReport {
    public final Emoji severity;
    public final String titleText;
    public final String description;
    public final String hint;
    public final String helpText;
    public final int order;
    public final String category;

    public IssueReport(Emoji emoji, String str, String str2, String str3, String str4, int i, String str5) {
        this.severity = emoji;
        this.titleText = str;
        this.description = str2;
        this.hint = str3;
        this.helpText = str4;
        this.order = i;
        this.category = str5;
    }

    public final String getSeverityLabel() {
        // The constant comes first in each comparison, so a null severity falls through; any emoji
        // other than these three logs an error and yields N/A.
        if (Emoji.CHECK_MARK_BUTTON.equals(this.severity)) {
            return "OK";
        }
        if (Emoji.NO_ENTRY.equals(this.severity)) {
            return "ISSUE";
        }
        if (Emoji.WARNING_SIGN.equals(this.severity)) {
            return "WARNING";
        }
        ErrorLogger.log("Unknown severity detected. Should not happen!");
        return "N/A";
    }
}
