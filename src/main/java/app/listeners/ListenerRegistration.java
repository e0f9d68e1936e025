package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.binding.RootProvider;
import ui.binding.ScaleBinding;
import app.callbacks.CompletionListener;
import callback.CompletionCallback;
import app.operations.Operation;
import app.operations.OperationListener;
import app.registry.ListenerSet;
import net.dordaren.view.activities.OnboardingActivity;

/**
 * Each constructor stores different types in owner and registry. onCompleted needs the ListenerSet
 * constructor and getRoot the layout constructor.
 */
public final class ListenerRegistration implements CompletionListener, RootProvider {

// --- final fields ---
  public final Object owner;
// --- final fields ---
  public final Object registry;

    public ListenerRegistration(RelativeLayout owner, ScaleBinding target) {
        this.owner = owner;
        this.registry = target;
    }

    public ListenerRegistration(ListenerSet target, OperationListener owner) {
        this.owner = owner;
        // A null set fails here at construction rather than later at completion.
        Objects.requireNonNull(target);
        this.registry = target;
    }

    /**
     * Here registry holds the activity and owner holds the page callback.
     */
    public ListenerRegistration(OnboardingActivity owner, CompletionCallback pageCallback) {
        this.registry = owner;
        this.owner = pageCallback;
    }

    @Override
    public void onCompleted(Operation operation) {
        ListenerSet target = (ListenerSet) this.registry;
        // When its operation completes, the owner listener is taken out of the set's listeners.
        target.listeners.remove((OperationListener) this.owner);
    }

    @Override
    public View getRoot() {
        return (RelativeLayout) owner;
    }
}
