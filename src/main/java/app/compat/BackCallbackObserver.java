package app.compat;

import android.window.OnBackInvokedDispatcher;

import app.compat.q0_2;
import app.compat.u_2;

/**
 * Gives the activity's back dispatcher to the callback once the activity is created.
 */
public final class BackCallbackObserver implements n6.k_2 {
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
    public final void m(n6.m_2 source, n6.j.a_2 event) {
        int ignored = u_2.Z;
        // All other lifecycle events are ignored.
        if (event == n6.j.a_2.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            callback.b(onBackInvokedDispatcher);
        }
    }
}
