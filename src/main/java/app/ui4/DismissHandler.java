/*
 * On dialog dismissal, refreshes exactly one of three ScreenState handlers, picked by the state's
 * flags. isLoading wins over isVisible, and the third handler runs when neither flag is set.
 */
package app.ui4;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final ScreenState sheet;

    public DismissHandler(ScreenState sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The flags are read at dismiss time, not when this handler was created.
        ScreenState state = sheet;
        if (state.isLoading) {
            state.onFirstClick.refresh();
        } else if (state.isVisible) {
            state.onSecondClick.refresh();
        } else {
            state.onThirdClick.refresh();
        }
    }
}
