/*
 * Lifecycle observer that links the platform back dispatcher to the androidx
 * OnBackPressedDispatcher. At the activity's ON_CREATE event it reads the activity's
 * OnBackInvokedDispatcher and hands it to the stored dispatcher. It ignores every other event.
 * CallbackRunnable kind 0 registers it.
 */
package app.compat;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;

public final class BackCallbackObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final OnBackPressedDispatcher callback;

    public BackCallbackObserver(
            OnBackPressedDispatcher backCallback,
            ComponentActivity baseActivity) {
        this.callback = backCallback;
        this.activity = baseActivity;
    }

    // Hands the activity's back dispatcher to the callback once the activity is created.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ignored = ComponentActivity.Z;
        // getOnBackInvokedDispatcher() is a platform call that exists from API 33 on.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            callback.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
    }
}
