/*
 * Runnable whose action is chosen by kind; kind 0 re-enables the target floating action button,
 * and any other kind does nothing.
 */
package app.ui;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RunnableDelegate implements Runnable{
    public final Object target;
    public final int kind;

    public RunnableDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FloatingActionButton)target).setEnabled(true);
                break;
        }
    }

}
