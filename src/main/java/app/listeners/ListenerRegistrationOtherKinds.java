package app.listeners;

import java.util.Objects;

import app.operations.Operation;
import app.operations.OperationListener;
import app.registry.ListenerSet;

/**
 * The listener-set role that the release build had merged into ListenerRegistration: removing an
 * operation listener from its set once the operation completes. The set and operation types are
 * not in this tree and nothing in the app creates this role, so this file stays out of the build.
 */
final class ListenerRegistrationOtherKinds {
    public final Object owner;
    public final Object registry;

    ListenerRegistrationOtherKinds(ListenerSet target, OperationListener owner) {
        this.owner = owner;
        // A null set fails here at construction rather than later at completion.
        Objects.requireNonNull(target);
        this.registry = target;
    }

    public void onCompleted(Operation operation) {
        ListenerSet target = (ListenerSet) this.registry;
        // When its operation completes, the owner listener is taken out of the set's listeners.
        target.listeners.remove((OperationListener) this.owner);
    }
}
