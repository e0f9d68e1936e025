/*
 * Dispatches a view click by kind, casting target to what that action needs: kind 0 opens a link
 * from the about screen, kind 1 opens the debug screen's offer picker, and any other kind calls
 * the close handler of a time entry holder's listener. A kind paired with the wrong target type
 * fails with ClassCastException when clicked.
 */
package app.listeners;

import android.view.View;

import app.ui4.TimeEntryHolder;
import app.util2.LinkOpener;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                int defaultCode = AboutActivity.DEFAULT_CODE;
                LinkOpener.openLink(2, aboutActivity);
                break;
            case 1:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) obj;
                int offerIndex = DebugPlusRelatedActivity.defaultOfferIndex;
                // The picker's choice goes to a DebugPlusDefaultResultListener bound to the same
                // activity.
                debugPlusRelatedActivity.showOfferPicker(new DebugPlusDefaultResultListener(debugPlusRelatedActivity));
                break;
            default:
                ((TimeEntryHolder) obj).listener.onCloseClick();
                break;
        }
    }
}
