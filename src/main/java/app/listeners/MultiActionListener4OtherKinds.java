package app.listeners;

import dialogs.AppDialog;

/**
 * A dialog-button kind that the release build had merged into MultiActionListener4: it dismisses a
 * popup through a dispatcher whose dialog holder is not in this version. Nothing in the app creates
 * it, so this file stays out of the build.
 */
final class MultiActionListener4OtherKinds implements AppDialog.DialogButtonCallback {
    public final Object target;

    MultiActionListener4OtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(AppDialog dialog) {
        DispatchingCallback parent = (DispatchingCallback) target;
        parent.dismissPopup();
    }
}
