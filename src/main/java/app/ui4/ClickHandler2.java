/*
 * Handles clicks for two unrelated actions chosen by the action code, and target's runtime type
 * has to match that code.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import net.dordaren.view.activities.UnitsActivity;

public final class ClickHandler2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ClickHandler2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        // Code 0 expects a TickOptionItem; every other code expects a MoreFragment, and a mismatch
        // throws ClassCastException.
        switch (action) {
            case 0: {
                TickOptionItem item = (TickOptionItem) target;
                item.listener.onEditClicked();
                break;
            }
            default: {

                MoreFragment fragment = (MoreFragment) target;

                Intent intent = new Intent(fragment.requireActivity(), UnitsActivity.class);
                // The result comes back to this fragment's onActivityResult with request code 102.
                fragment.startActivityForResult(intent, 102);
                ErrorReporter.logEvent("more_units_clicked");
            }
        }
    }
}
