/*
 * Turns a click into one of three actions, chosen by the kind given at construction. The target is
 * stored as a plain Object and is cast inside onClick, so each kind must be paired with a target
 * of the matching type. A mismatched pair fails with a ClassCastException only when the click
 * arrives.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ui3.IconListAdapter;
import app.ui4.ToggleHolder;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class ClickDispatcher2 implements View.OnClickListener {

// --- final fields ---
  public final int kind;
// --- final fields ---
  public final Object target;

    public ClickDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 opens goal settings through the activity's launcher, 1 clears the search input,
        // and any other kind confirms a toggle.
        switch (kind) {
            case 0:
                WeightGoalDetailsActivity target0 = (WeightGoalDetailsActivity) target;
                // The intent goes through the activity's result launcher rather than
                // startActivity, so the settings screen's result comes back to the launcher's
                // registered callback.
                target0.resultLauncher.launch(new Intent(target0, WeightGoalSettingsActivity.class));
                return;
            case 1:
                ((IconListAdapter.SearchViewHolder) target).listItemIconsSearchBoxBinding.editText.setText(null);
                return;
            default:
                ((ToggleHolder) target).listener.onSaveClicked();
                return;
        }
    }
}
