/*
 * Forwards every checked-state change of a CompoundButton to the CheckListener held by the given
 * CheckedBinder, passing only the new state.
 */
package app.ui4;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final CheckedBinder binder;

    public CheckedChangeForwarder(CheckedBinder checkedBinder) {
        binder = checkedBinder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binder.checkListener.onCheckChanged(isChecked);
    }
}
