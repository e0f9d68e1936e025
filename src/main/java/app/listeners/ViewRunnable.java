/*
 * Runnable that, for type 0, shows the content view of the AI form screen; other types do nothing.
 */
package app.listeners;

import android.view.KeyEvent;


import net.dordaren.view.activities.FormAiActivity;
import ui.binding.RecyclerScreenBinding;

/**
 * Type 0 expects a FormAiActivity.
 */
public final class ViewRunnable implements Runnable {
    public final int type;
    /**
     * Typed as KeyEvent.Callback, which every Activity implements, so a screen can be stored here
     * and cast to FormAiActivity in run.
     */
    public final KeyEvent.Callback target;

    public ViewRunnable(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                BaseBindingActivity formAiActivity = (FormAiActivity) callback;
                int requestCode = FormAiActivity.DEFAULT_REQUEST;
                ((RecyclerScreenBinding) formAiActivity.binding).content.setVisibility(0);
                return;
        }
    }
}
