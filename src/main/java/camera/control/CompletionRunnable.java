/*
 * Runs one of two deferred completions, chosen by kind. Kind 0 resolves a camera control state's
 * stored completer once a submitted options update finishes. Any other kind restores a fragment
 * view's saved state registry from the bundle kept on the fragment.
 */
package camera.control;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentViewLifecycleOwner;

public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CompletionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraControlState controlState = (CameraControlState) this.target;
                CallbackToFutureAdapter.Completer<Void> completer = controlState.completer;
                // A newer update or a deactivation may already have cancelled and cleared the
                // completer; then this run does nothing.
                if (completer != null) {
                    completer.set(null);
                    controlState.completer = null;
                }
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.target;
                FragmentViewLifecycleOwner host = fragment.mViewLifecycleOwner;
                Bundle bundle = fragment.mSavedViewRegistryState;
                host.mSavedStateRegistryController.performRestore(bundle);
                // Cleared after the restore so the saved bundle is applied only once.
                fragment.mSavedViewRegistryState = null;
                return;
            }
        }
    }
}
