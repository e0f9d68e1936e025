package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import androidx.viewbinding.ViewBinding;
import bundlereader.BundleReader;
import bundles.Bundles;
import kotlin.jvm.internal.Intrinsics;
import core.Pair;
import kotlin.Unit;
import lifecycle.Lifecycle;
import lifecycle.LifecycleOwner;
import savedstate.SavedStateRegistry;
import savedstate.impl.SavedStateRegistryImpl;

/**
 * Holds a pair used in three ways: layout and text view as a view binding, a registry with its
 * wrapper, or a photo callback with a flag. Each method casts first to what its constructor
 * stored.
 */
public final class SavedStateRegistryHolder implements ViewBinding {
    public final Object first;
    public final Object second;

    public SavedStateRegistryHolder(LinearLayout linearLayout, TextView textView) {
        this.first = linearLayout;
        this.second = textView;
    }

    public SavedStateRegistryHolder(SavedStateRegistryImpl registryImpl) {
        this.first = registryImpl;
        this.second = new SavedStateRegistry(registryImpl);
    }

    public SavedStateRegistryHolder(PhotoSelectionCallback photoSelectionCallback, Boolean bool) {
        this.second = photoSelectionCallback;
        // Order is reversed here: the flag goes into first and the callback into second.
        this.first = bool;
    }

    public void performRestore(Bundle bundle) {
        SavedStateRegistryImpl registryImpl = (SavedStateRegistryImpl) this.first;
        LifecycleOwner owner = registryImpl.owner;
        if (!registryImpl.attached) {
            registryImpl.performAttach();
        }
        // Restoring is allowed only before the owner reaches STARTED. At STARTED or later it
        // throws.
        if (owner.getLifecycle().state.compareTo(Lifecycle.State.STARTED) >= 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("performRestore cannot be called when owner is ");
            sb2.append(owner.getLifecycle().state);
            throw new IllegalStateException(sb2.toString().toString());
        } else if (!registryImpl.restored) {
            // A null bundle, or one without the key, leaves restoredState null. restored still
            // becomes true, so any second call throws.
            registryImpl.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : BundleReader.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            registryImpl.restored = true;
        } else {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
    }

    @Override // binding.ViewBinding
    public View getRoot() {
        // Valid only for the layout-and-text-view constructor.
        return (LinearLayout) this.first;
    }

    public void performSave(Bundle bundle) {
        SavedStateRegistryImpl registryImpl = (SavedStateRegistryImpl) this.first;
        Bundle savedState = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle2 = registryImpl.restoredState;
        // Restored entries whose keys are not registered are carried over. Provider output for the
        // same key overwrites them.
        if (bundle2 != null) {
            savedState.putAll(bundle2);
        }
        // Providers are read under the registry lock so the map cannot change while it is
        // iterated.
        synchronized (registryImpl.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registryImpl.components.entrySet()) {
                String str = (String) entry.getKey();
                Bundle providerState = ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState();
                Intrinsics.checkNotNullParameter(str, "key");
                savedState.putBundle(str, providerState);
            }
            Unit unitValue = Unit.INSTANCE;
        }
        // With no state at all, nothing is written, so the caller's bundle gets no empty entry.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}
