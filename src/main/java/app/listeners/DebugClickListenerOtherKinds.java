package app.listeners;

import android.view.View;

import app.ui4.NavigationRowHolder;

/**
 * The default kind of DebugClickListener, moved here line for line: nothing in the app creates it
 * (only kinds 0 and 1 are made), and its target type (a navigation row holder of another version)
 * is not in the tree, so this file stays out of the build.
 */
final class DebugClickListenerOtherKinds implements View.OnClickListener {
    public final Object target;

    DebugClickListenerOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            // Every type other than 0 and 1 expects a NavigationRowHolder.
                ((NavigationRowHolder) this.target).binder.adapter.owner.section.listener.onSecondaryClicked();
    }
}
