package app.ui4;

import app.callback.ActionCallback;
import app.util2.DelegatingResultHandler;

/**
 * The state of the enter-a-whole-number dialog: the allowed bounds, where the saved value goes
 * and what closes the dialog. The dialog's save and cancel texts read it when tapped.
 */
public final class RangeValidator {
    public int minValue;
    public int maxValue;
    /** Gets the entered value, or null for an empty or unreadable entry, then closes the dialog. */
    public DelegatingResultHandler onResultListener;
    /** Closes the dialog without a value. */
    public ActionCallback onCloseClicked;
}
