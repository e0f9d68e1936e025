package app.listeners;

import app.callback.ActionCallback;
import net.dordaren.view.activities.FormActivity;

/**
 * The discard-changes answer of the form: runs the pending action, then closes the form without
 * saving. The animation frame step that the release build had merged in is in
 * FormCompletionCallbackLibraryKinds.
 */
public final class FormCompletionCallback implements ActionCallback {
    public final Object state;
    public final Object runnable;

    public FormCompletionCallback(Object obj, Object obj2) {
        this.state = obj;
        this.runnable = obj2;
    }

    @Override
    public void onAction() {
        SelectionResultHandler selectionResultHandler = (SelectionResultHandler) this.state;
        Runnable runnable = (Runnable) this.runnable;
        runnable.run();
        FormActivity formActivity = selectionResultHandler.activity;
        int i = FormActivity.UNUSED_ZERO;
        formActivity.finishWithoutSaving();
    }
}
