package app.listeners;

import android.view.View;

import app.ui3.ActionHolder;

/**
 * Kind 6 of ActivityClickListener4, moved here line for line: nothing in the app creates it, and
 * its target type (an action row of another version) is not in the tree, so this file stays out
 * of the build.
 */
final class ActivityClickListener4OtherKinds implements View.OnClickListener {
    public final Object target;

    ActivityClickListener4OtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            ((com.google.gson.internal.BackDialogAndTipCallbacks) (ActionHolder.Action) target).runAction();
    }
}
