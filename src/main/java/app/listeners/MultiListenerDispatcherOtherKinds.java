package app.listeners;

import android.os.SystemClock;
import android.view.View;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import java.util.ArrayList;

import app.callback.ActionCallback;
import app.ui4.TextScalePresenter;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.core.view.insets.SystemBarStateMonitor;

/**
 * Kinds that the release build had merged into MultiListenerDispatcher: the androidx insets
 * protection listener and a camera fetch step (the served libraries hold their own), and a reload
 * of an AI header view that has no such call in this version. Nothing in the app creates them, and
 * they read library internals kept private by the served library, so this file stays out of the
 * build.
 */
final class MultiListenerDispatcherOtherKinds implements CallbackToFutureAdapter.Resolver, ActionCallback, OnApplyWindowInsetsListener {
    public final Object target;

    MultiListenerDispatcherOtherKinds(Object target) {
        this.target = target;
    }

    @Override // app.callback.ActionCallback
    public void onAction() {
        ((TextScalePresenter) this.target).view.reload();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SystemBarStateMonitor state = (SystemBarStateMonitor) this.target;
        ArrayList<SystemBarStateMonitor.Callback> callbacks = state.mCallbacks;
        WindowInsetsCompat.Impl impl = insets.mImpl;
        Insets first = Insets.max(impl.getInsets(519), impl.getInsets(64));
        Insets second = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Callbacks are notified only when either inset value differs from the stored one.
        // Repeated identical insets therefore cause no callbacks.
        if (!first.equals(state.mInsets) || !second.equals(state.mInsetsIgnoringVisibility)) {
            state.mInsets = first;
            state.mInsetsIgnoringVisibility = second;
            // Iterates from the end, so callbacks run in reverse order of registration.
            for (int size = callbacks.size() - 1; size >= 0; size--) {
                callbacks.get(size).onInsetsChanged(first, second);
            }
        }
        // The insets are passed on unchanged.
        return insets;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        LiveDataObservable source = (LiveDataObservable) this.target;
        // Work runs on the executor and completes through completer. The return value is only a
        // label.
        CameraXExecutors.mainThreadExecutor().execute(new i0.a1_2(0, source, completer));
        // Label made of the source plus the current uptime, which tells calls apart.
        return source + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }
}
