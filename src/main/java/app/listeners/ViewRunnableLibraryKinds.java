package app.listeners;

import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Material's text-input relayout step, which the release build had merged into ViewRunnable as its
 * default kind. The served Material library holds its own; nothing in the app posts it, and it
 * reads TextInputLayout's editText, which the served library keeps package-private, so this file
 * stays out of the build.
 */
final class ViewRunnableLibraryKinds implements Runnable {
    public final int type;
    public final KeyEvent.Callback target;

    ViewRunnableLibraryKinds(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void run() {
        KeyEvent.Callback callback = this.target;
        switch (type) {
            default:
                ((TextInputLayout) callback).editText.requestLayout();
                return;
        }
    }
}
