/*
 * Presents a notification switch. bind shows the stored checked state only when notifications are
 * also enabled. Every state change goes through setChecked, which updates the view without
 * re-triggering its own listener and then notifies the SwitchListener. A CheckedChangeHandler
 * built with this item is the switch's listener between changes.
 */
package app.ui4;

import app.listeners.PinProtectedActivity;
import app.util2.NotificationHelper;
import androidx.appcompat.widget.SwitchCompat;

public final class SwitchItem
        extends SimpleViewPresenter<SwitchCompat, SwitchItem.SwitchModel> {

    public final NotificationPermissionRequest toggleStatus;
    public final SwitchListener listener;
    public final CheckedChangeHandler checkedListener;

    public SwitchItem(PinProtectedActivity activity, SwitchListener listener) {
        this.listener = listener;
        this.checkedListener = new CheckedChangeHandler(this);
        this.toggleStatus = new NotificationPermissionRequest(activity, true);
    }

    /**
     * Takes the screen's switch; its changes reach CheckedChangeHandler from the next bind on,
     * which sets the listener after each programmatic change.
     */
    public final void attach(SwitchCompat switchView) {
        setView(switchView);
    }

    public final void bind(SwitchModel model) {
        setData(model);
        boolean checked = model.checked;
        // A stored true still shows as unchecked when notifications are off; for example,
        // checked=true with notifications disabled gives false. fromUser is false, so only
        // onCheckedChanged fires.
        setChecked(checked && NotificationHelper.isNotificationsEnabled(view.getContext()), false);
    }

    public final void setChecked(boolean checked, boolean fromUser) {
        // The listener is removed around the view update so the programmatic change does not reach
        // checkedListener and loop back here.
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener(checkedListener);
        SwitchListener listener = this.listener;
        // onCheckedChanged fires on every call, even when the state did not change.
        // onCheckedUserChanged fires only when fromUser is true.
        listener.onCheckedChanged(checked);
        if (fromUser) {
            listener.onCheckedUserChanged(checked);
        }
    }

    public static final class SwitchModel {
        public final boolean checked;

        public SwitchModel(boolean checked) {
            this.checked = checked;
        }
    }

    public interface SwitchListener {
        void onCheckedChanged(boolean checked);

        void onCheckedUserChanged(boolean checked);
    }
}
