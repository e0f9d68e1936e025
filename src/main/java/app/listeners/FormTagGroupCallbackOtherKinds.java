package app.listeners;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import chain.ChainStep;
import dialogs.AppDialog;
import com.google.common.util.concurrent.ListenableFuture;
import ui.binding.FiveTextBinding;

/**
 * Two kinds that the release build had merged into FormTagGroupCallback: a future-chain step of a
 * library (the served libraries hold their own) and a dialog button whose target type, with its
 * confirm(), is not in this version. Nothing in the app creates them, so this file stays out of
 * the build.
 */
final class FormTagGroupCallbackOtherKinds implements AsyncFunction, AppDialog.DialogButtonCallback {
    public final Object app;

    FormTagGroupCallbackOtherKinds(Object app) {
        this.app = app;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Delegates to the chain step; a result that is not a PendingFuture fails the cast.
        return (ListenableFuture) ((ChainStep) this.app).transform(obj);
    }

    @Override
    public void onClick(AppDialog appDialog) {
        ((FiveTextBinding) this.app).confirm();
    }
}
