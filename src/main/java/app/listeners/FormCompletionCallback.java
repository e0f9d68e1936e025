package app.listeners;

import app.callback.ActionCallback;
import net.dordaren.view.activities.FormActivity;

/**
 * Each method reads the two fields as different types, so only one method fits a given instance.
 * Calling the other one throws ClassCastException.
 */
public final class FormCompletionCallback implements ActionCallback, d2.d4_2 {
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

    @Override
    public boolean b() {
        q1.z1_2.a_2 frameState = (q1.z1_2.a_2) this.state;
        q1.c_2 frameTime = (q1.c_2) this.runnable;
        if (!frameState.q) {
            frameState.j();
            long time = frameTime.a = q1.c_2.a(frameState.o, frameTime.a);
            frameState.q = !frameState.i(frameState.n, time + frameTime.b);
        }
        return frameState.q;
    }
}
