/*
 * Turns a permission result into a switch state. Granted checks the switch and also reports it as
 * a user change; denied unchecks it without the user-change report.
 */
package app.ui4;

public final class SwitchCallbackAdapter implements PermissionRequester.PermissionCallback {
    public final SwitchItem owner;

    public SwitchCallbackAdapter(SwitchItem owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        owner.setChecked(true, true);
    }

    @Override
    public void onDenied() {
        owner.setChecked(false, false);
    }
}
