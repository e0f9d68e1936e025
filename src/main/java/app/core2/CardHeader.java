/*
 * Declares a header contract: a click hook, two handler setters, a details getter and an image
 * resource id.
 */
package app.core2;

import app.listeners.GoalNameResultCallback;
import app.listeners.MultiResultHandler2;
import app.util2.ThemeColors;

public interface CardHeader {
    void onHeaderClick();

    void setSelection(MultiResultHandler2 s);

    void setDetails(GoalNameResultCallback s);

    ThemeColors getDetailsView();

    int getHeaderImageResId();
}
