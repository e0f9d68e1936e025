/*
 * Reacts to a SwitchItem's switch being toggled by notifying its listener and then requesting the
 * toggle status through a callback adapter.
 */
package app.ui4;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final SwitchItem owner;

    public CheckedChangeHandler(SwitchItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SwitchItem item = this.owner;
        // Ignores the event, apart from logging it, until the item has both a view and data.
        if (item.view == null || item.data == null) {
            com.google.gson.internal.ErrorLogger.log("View or data is null. Should not happen!");
        } else if (z) {
            item.listener.onCheckedChanged(true);
            item.setChecked(false, false);
            item.toggleStatus.request(new SwitchCallbackAdapter(item));
        } else {
            item.setChecked(false, true);
        }
    }

}
