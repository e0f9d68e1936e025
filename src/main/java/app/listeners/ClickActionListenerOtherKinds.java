package app.listeners;

import app.ui4.NavigationRowHolder;

/**
 * A kind of ClickActionListener that nothing in this version of the app creates: it names
 * NavigationRowHolder, a row holder of another version that the tree does not hold. Moved here
 * line for line so that the listener compiles; this file stays out of the build.
 */
final class ClickActionListenerOtherKinds {
    public final Object target;

    ClickActionListenerOtherKinds(Object target) {
        this.target = target;
    }

    public final void onClick(int type) {
        Object obj = this.target;
        switch (type) {
            case 1:
                ((NavigationRowHolder) obj).binder.adapter.owner.section.listener.onPrimaryClicked();
                break;
        }
    }
}
