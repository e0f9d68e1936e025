package app.listeners;

import app.callback.ActionCallback;
import app.ui3.FormAdapter;

/**
 * The action kind of PhotoCallbacks, which nothing in this version of the app creates: it calls
 * onDeleteClicked on a FormAdapter listener, which this version's listener does not have. Moved
 * here line for line so that PhotoCallbacks compiles; this file stays out of the build.
 */
final class PhotoCallbacksOtherKinds implements ActionCallback {
    public final Object owner;

    PhotoCallbacksOtherKinds(Object owner) {
        this.owner = owner;
    }

    /**
     * Forwards to the adapter's listener as a delete click.
     */
    @Override
    public void onAction() {
        ((FormAdapter.Listener) ((FormAdapter) this.owner).listener).onDeleteClicked();
    }
}
