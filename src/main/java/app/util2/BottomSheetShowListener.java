/*
 * When a bottom sheet dialog appears, looks up its sheet container and forces the sheet to open
 * fully expanded. Any exception, including a failed cast when the dialog is not a
 * BottomSheetDialog, goes to ErrorReporter instead of propagating.
 */
package app.util2;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dordaren.R;

import app.analytics.ErrorReporter;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface bottomSheetDialog) {
        try {
            BottomSheetDialog shownSheet = (BottomSheetDialog) bottomSheetDialog;
            FrameLayout bottomSheet = shownSheet.findViewById(R.id.design_bottom_sheet);
            // If the lookup finds no view, the sheet's state is left as it is.
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With skip-collapsed off, dragging down from expanded can still stop at the
                // collapsed height.
                bottomSheetBehavior.setSkipCollapsed(false);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

}
