package app.listeners;

import android.view.View;

import app.widget.ClickableItem;

/**
 * Kind 4 of ActionClickListener3, moved here line for line: nothing in the app creates it, and its
 * target type (a clickable item of another version) is not in the tree, so this file stays out of
 * the build.
 */
final class ActionClickListener3OtherKinds implements View.OnClickListener {
    public final Object target;

    ActionClickListener3OtherKinds(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
                ((ClickableItem) this.target).performAction();
    }
}
