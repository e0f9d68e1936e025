package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import ui.binding.ScaleBinding;
import callback.CompletionCallback;
import net.dordaren.view.activities.OnboardingActivity;

/**
 * Each constructor stores different types in owner and registry. getRoot needs the layout
 * constructor.
 */
public final class ListenerRegistration implements ViewBinding {

// --- final fields ---
  public final Object owner;
// --- final fields ---
  public final Object registry;

    public ListenerRegistration(RelativeLayout owner, ScaleBinding target) {
        this.owner = owner;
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
    public View getRoot() {
        return (RelativeLayout) owner;
    }
}
