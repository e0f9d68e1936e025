package app.compat;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.compat.q0_2;
import app.compat.u_2;

/**
 * Gives the activity's back dispatcher to the callback once the activity is created.
 */
public final class BackCallbackObserver implements LifecycleEventObserver {
    public final u_2 activity;
    public final q0_2 callback;

    public BackCallbackObserver(
            q0_2 backCallback,
            u_2 baseActivity) {
        this.callback = backCallback;
        this.activity = baseActivity;
    }

    // Hands the activity's back dispatcher to the callback once the activity is created.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ignored = u_2.Z;
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            callback.b(onBackInvokedDispatcher);
        }
    }
}
