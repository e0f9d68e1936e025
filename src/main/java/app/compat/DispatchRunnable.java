/*
 * Runnable that does one of three jobs by kind. Kind 0 calls c0_2.a on the parameter;
 * CompatSupplier kind 0 uses it as the back dispatcher's fallback. Kind 1 syncs a dropdown's end
 * icon with whether its popup is showing. Any other kind calls a() on an ImageCapture.j.
 */
package app.compat;

import androidx.camera.core.ImageCapture;
import app.compat.c0_2;

public final class DispatchRunnable implements Runnable {
    public final Object param;
    public final int kind;

    public DispatchRunnable(int kind, Object param) {
        this.param = param;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // param must have the type that kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                c0_2.a((c0_2) param);
                return;
            case 1:
                com.google.android.material.textfield.DropdownMenuEndIconDelegate dropdown = (com.google.android.material.textfield.DropdownMenuEndIconDelegate) param;
                // The popup state is read once, so setEndIconChecked() and the stored
                // dropdownPopupDirty get the same value.
                boolean isPopupShowing = dropdown.autoCompleteTextView.isPopupShowing();
                dropdown.setEndIconChecked(isPopupShowing);
                dropdown.dropdownPopupDirty = isPopupShowing;
                return;
            default:
                ((ImageCapture.j) param).a();
                return;
        }
    }
}
