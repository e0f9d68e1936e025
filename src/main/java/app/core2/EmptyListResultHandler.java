/*
 * Turns a list result into a has-items flag and forwards it to owner.listener.callback.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;

public final class EmptyListResultHandler implements ResultListener {

    public final EntriesPresenceCheck owner;

    public EmptyListResultHandler(EntriesPresenceCheck owner) {
        this.owner = owner;
    }


    @Override
    public final void onResult(Object result) {

        // XOR with true negates isEmpty, so an empty list gives false and a list with one or more
        // items gives true.
        boolean hasItems = true ^ ((List) result).isEmpty();
        owner.listener.callback.onResult(hasItems);
    }
}
